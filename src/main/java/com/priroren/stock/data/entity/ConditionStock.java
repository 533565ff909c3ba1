/*
 * Models one condition order as a trade-list item, on top of the fields inherited from TradeStock.
 * Gson maps several capitalised JSON keys onto fields through SerializedName. The no-argument
 * constructor forces the inherited trade item type to 2. The override of setTradeItemType keeps
 * that value fixed, while getItemType serves a separately settable itemType to a multi-item
 * adapter. Market data has two fields: getMarket and setMarket work on stockMarket, while the
 * plain market field is read only by toString. The constructors that take a data type hold extra
 * display values for typed rows.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Carries two distinct item types: the inherited trade item type fixed at 2, and itemType returned
 * by getItemType for the adapter.
 */
public class ConditionStock extends TradeStock implements MultiItemEntity {

    private String beforetradingstatus;
    private String bsname;
    private String bstype;
    private String conditionId;
    private String conditionPrice;
    private String conditionQty;
    private String conditionStatus;
    private String conditionStatusName;
    private String conditionType;
    /**
     * Gson fills this field from the JSON key "InnerCode", not "innerCode".
     */
    @SerializedName("InnerCode")
    private String innerCode;
    /**
     * Public mutable flags with no accessors; callers set and read them directly, and nothing in
     * this class uses them.
     */
    public boolean isFirstPosition;
    public boolean isLastPosition;
    /**
     * Raw string flag; isShort() treats only the exact text "1" as true.
     */
    private String isShort;
    /**
     * Public and returned by getItemType; defaults to 0 unless setItemType or a direct assignment
     * changes it.
     */
    public int itemType;
    /**
     * Written only when JSON holds the key "market"; getMarket and setMarket use stockMarket
     * instead, so this field and getMarket() can differ.
     */
    private String market;
    private String nowprice;
    private String priceType;
    @SerializedName("StockCode")
    private String stockCode;

    /**
     * Filled from the JSON key "Market"; this is the field behind getMarket, setMarket,
     * setStockMarket and geStockMarket.
     */
    @SerializedName("Market")
    private String stockMarket;
    @SerializedName("StockName")
    private String stockName;
    private String symbol;
    /**
     * Initialised to an empty string, so getTypeOrder returns "" rather than null unless null is
     * set explicitly.
     */
    private String typeOrder = "";
    private int dataType;
    private String hisCountTxt;

    /**
     * Gson uses a no-argument constructor when one exists, so parsed instances also pass through
     * here; the call reaches the override below, which always sends 2 up to TradeStock.
     */
    public ConditionStock() {
        setTradeItemType(2);
    }

    /**
     * Unlike the no-argument constructor, this one and the next do not call setTradeItemType, so
     * the inherited type stays at whatever TradeStock sets by default.
     */
    public ConditionStock(int dataType, String hisCountTxt){
        this.dataType = dataType;
        this.hisCountTxt = hisCountTxt;
    }

    public ConditionStock(int dataType){
        this.dataType = dataType;
    }


    public  String geStockMarket() {
        return stockMarket;
    }

    public String getBeforetradingstatus() {
        return beforetradingstatus;
    }

    public String getBsname() {
        return bsname;
    }

    public String getBstype() {
        return bstype;
    }

    public String getConditionId() {
        return conditionId;
    }

    public String getConditionPrice() {
        return conditionPrice;
    }

    public String getConditionQty() {
        return conditionQty;
    }

    public String getConditionStatus() {
        return conditionStatus;
    }

    public String getConditionStatusName() {
        return conditionStatusName;
    }

    public String getConditionType() {
        return conditionType;
    }

    public int getDataType() {
        return dataType;
    }

    public String getHisCountTxt() {
        return hisCountTxt;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIsShort() {
        return isShort;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns stockMarket, the field filled from the JSON key "Market", not the market field.
     */
    public String getMarket() {
       return stockMarket;
    }

    public String getNowprice() {
        return nowprice;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    /**
     * Null-safe because the call is made on the literal: null, "0", "true" or any text other than
     * "1" gives false.
     */
    public boolean isShort() {
        return "1".equals(isShort);
    }

    public void setBeforetradingstatus(String beforetradingstatus) {
        this.beforetradingstatus = beforetradingstatus;
    }

    public void setBsname(String bsname) {
        this.bsname = bsname;
    }

    public void setBstype(String bstype) {
        this.bstype = bstype;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public void setConditionPrice(String conditionPrice) {
        this.conditionPrice = conditionPrice;
    }

    public void setConditionQty(String conditionQty) {
        this.conditionQty = conditionQty;
    }

    public void setConditionStatus(String conditionStatus) {
        this.conditionStatus = conditionStatus;
    }

    public void setConditionStatusName(String conditionStatusName) {
        this.conditionStatusName = conditionStatusName;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setHisCountTxt(String hisCountTxt) {
        this.hisCountTxt = hisCountTxt;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsShort(String isShort) {
        this.isShort = isShort;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMarket(String market) {
        this.stockMarket = market;
    }

    public void setNowprice(String nowprice) {
        this.nowprice = nowprice;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }


    /**
     * Ignores its argument and always passes 2 to the superclass, so calling setTradeItemType(5)
     * still leaves the trade item type at 2.
     */
    @Override
    public void setTradeItemType(int tradeItemType) {
        super.setTradeItemType(2);

    }

    public void setTypeOrder(String typeOrder) {
        this.typeOrder = typeOrder;
    }

    /**
     * Prints a subset of the fields and shows market and stockMarket separately, so the two market
     * values can be compared in logs.
     */
    @Override
    public String toString() {
        return "ConditionStock{" +
                "conditionId='" + conditionId + '\'' +
                ", market='" + market + '\'' +
                ", symbol='" + symbol + '\'' +
                ", nowprice='" + nowprice + '\'' +
                ", conditionType='" + conditionType + '\'' +
                ", isShort='" + isShort + '\'' +
                ", innerCode='" + innerCode + '\'' +
                ", stockName='" + stockName + '\'' +
                ", stockmarket='" + stockMarket + '\'' +
                ", conditionPrice='" + conditionPrice + '\'' +
                ", conditionQty='" + conditionQty + '\'' +
                '}';
    }
}
