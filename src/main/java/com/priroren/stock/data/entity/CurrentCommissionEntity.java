/*
 * Holds one order record as Gson reads it: names, symbol, market, prices, quantities, status and
 * times, all strings, plus one boolean. Four fields accept two spellings of their JSON key through
 * @SerializedName alternates, so camelCase and all-lowercase payloads both fill them. Accessors
 * only store and return values, with no parsing or checks.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

public class CurrentCommissionEntity {


    /**
     * Either dlpbsName or dlpBsName fills this field; if both keys appear, the one later in the
     * JSON wins, and serialising writes dlpbsName.
     */
    @SerializedName(alternate = "dlpBsName", value = "dlpbsName")

    private String dlpbsName;
    /**
     * 成交数量
     */

    private String filled;

    /**
     * stockName and symbol have no annotation, so under default naming only those exact keys
     * match; Gson compares keys case-sensitively, so stockname would be ignored.
     */
    private String stockName;
    private String symbol;

    /**
     * 是否做空
     */
    @SerializedName(alternate = "isShort", value = "isshort")
    private String isshort;

    /**
     * 是否dlp
     */
    @SerializedName(alternate = "isDlp", value = "isdlp")
    private String isdlp;

    /**
     * 盘前盘后交易成交状态
     */
    @SerializedName(alternate = "beforeTradingStatus", value = "beforetradingstatus")
    private String beforetradingstatus;
    private String note;

    private String market;

    private String detailedMarket;

    /**
     * The getter shares the field's name, which Java allows because methods and fields live in
     * separate namespaces; the JSON key is isFinishOrder and a missing key leaves false.
     */
    public boolean isFinishOrder() {
        return isFinishOrder;
    }

    public void setFinishOrder(boolean finishOrder) {
        isFinishOrder = finishOrder;
    }

    private boolean isFinishOrder;

    /**
     * Unlike isFinishOrder this flag is a string, so compare it with equals and expect null when
     * the key is absent.
     */
    public String getIsCanceling() {
        return isCanceling;
    }

    public void setIsCanceling(String isCanceling) {
        this.isCanceling = isCanceling;
    }

    private String isCanceling;


    /**
     * Like isdlp and beforetradingstatus, this returns whichever of the lowercase or camelCase key
     * was read; serialising uses the lowercase one.
     */
    public String getIsshort() {
        return isshort;
    }

    public void setIsshort(String isshort) {
        this.isshort = isshort;
    }

    public String getIsdlp() {
        return isdlp;
    }

    public void setIsdlp(String isdlp) {
        this.isdlp = isdlp;
    }

    public String getBeforetradingstatus() {
        return beforetradingstatus;
    }

    public void setBeforetradingstatus(String beforetradingstatus) {
        this.beforetradingstatus = beforetradingstatus;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDlpbsName() {
        return dlpbsName;
    }

    public void setDlpbsName(String dlpbsName) {
        this.dlpbsName = dlpbsName;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Quantities are strings: with quantity "500" and filled "300", new
     * BigDecimal("500").subtract(new BigDecimal("300")) gives 200; null or non-numeric text
     * throws, so check first.
     */
    public String getFilled() {
        return filled;
    }

    public void setFilled(String filled) {
        this.filled = filled;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    private String orderType;

    /**
     * 买入/卖出
     */
    private String bsType;


    /**
     * 成交价
     */
    private String lastPrice;
    /**
     * 状态名称
     */
    private String statusName;
    /**
     * 委托时间
     */
    private String orderTime;
    /**
     * 原始委托时间
     */
    private String orderTimeRaw;

    /**
     * 委托编号
     */
    private String orderNo;
    /**
     * 买入/卖出
     */
    private String bsName;
    /**
     * 委托数量
     */
    private String quantity;

    /**
     * 委托码
     */
    private String clOrdID;

    /**
     * 委托价格
     */
    private String price;

    /**
     * 成交均价
     */
    private String execPrice;

    /**
     * 状态
     */
    private String orderStatus;

    public String getBsName() {
        return bsName;
    }

    public void setBsName(String bsName) {
        this.bsName = bsName;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }




    /**
     * 买入/卖出
     */
    public String getBsType() {
        return bsType;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }



    /**
     * 成交价
     */
    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }


    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    /**
     * orderTime and orderTimeRaw are set independently; no conversion between them happens in this
     * class.
     */
    public String getOrderTimeRaw() {
        return orderTimeRaw;
    }

    public void setOrderTimeRaw(String orderTimeRaw) {
        this.orderTimeRaw = orderTimeRaw;
    }

    /**
     * 委托单号
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Mapped only from the exact key clOrdID; a differently cased key such as clordid won't match
     * under Gson's default naming.
     */
    public String getClOrdID() {
        return clOrdID;
    }

    public void setClOrdID(String clOrdID) {
        this.clOrdID = clOrdID;
    }


    private String innerCode;

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }


    /**
     * execPrice, lastPrice and price are independent strings; none is derived from another here,
     * so each holds only what its own key or setter supplied.
     */
    public String getExecPrice() {
        return execPrice;
    }

    public void setExecPrice(String execPrice) {
        this.execPrice = execPrice;
    }

    /**
     * orderStatus and statusName are stored separately; nothing here keeps them consistent, so
     * updating one leaves the other unchanged.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
