/*
 * Holds one position record and adapts it to the AbsShareDayTradeEntity interface. Most methods
 * with the ASDT suffix return a field directly, turn a "1" flag into a boolean, or convert an int
 * to text. The rest pass this object to static functions in ShareTradeDefaultsKt and return what
 * they compute. isHistoryPositionASDT answers true for every instance.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.quotes.model.ShareTradeDefaultsKt;

public class ShareInfoBean implements AbsShareDayTradeEntity {

    /**
     * Prices, amounts and percentages are kept as the text they arrive in; only innerCode and
     * transID are ints, and isSevenDayHidingShare is a boolean.
     */
    private String leverage;
    private String profitPercent;
    private String profit;
    private String isshort;
    private String cost;
    private String symbol;
    private String available;
    private String lastPrice;
    private int innerCode;
    private String quantity;
    private String marketValue;
    private String stockName;
    private String market;
    private String isdlp;
    private int transID;
    private String avgBuyPrice;
    private String avgSellPrice;
    private String detailedMarket;
    private String posDay;
    /**
     * 是否命中7日锁仓
     */
    private boolean isSevenDayHidingShare;

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public String getProfitPercent() {
        return profitPercent;
    }

    public void setProfitPercent(String profitPercent) {
        this.profitPercent = profitPercent;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getIsshort() {
        return isshort;
    }

    public void setIsshort(String isshort) {
        this.isshort = isshort;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getIsdlp() {
        return isdlp;
    }

    public void setIsdlp(String isdlp) {
        this.isdlp = isdlp;
    }

    public int getTransID() {
        return transID;
    }

    public void setTransID(int transID) {
        this.transID = transID;
    }

    public String getAvgBuyPrice() {
        return avgBuyPrice;
    }

    public void setAvgBuyPrice(String avgBuyPrice) {
        this.avgBuyPrice = avgBuyPrice;
    }

    public String getAvgSellPrice() {
        return avgSellPrice;
    }

    public void setAvgSellPrice(String avgSellPrice) {
        this.avgSellPrice = avgSellPrice;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public void setPosDay(String posDay) {
        this.posDay = posDay;
    }

    public String getPosDay() {
        return posDay;
    }

    @Override
    public String stockCodeASDT() {
        // The interface's stock code comes from symbol.
        return symbol;
    }

    @Override
    public String stockNameASDT() {
        return stockName;
    }

    @Override
    public String leverageMultipleASDT() {
        return leverage;
    }

    /**
     * Cost as seen through the interface is avgBuyPrice, not the cost field; the two are set
     * separately and can differ.
     */
    @Override
    public String costASDT() {
        return avgBuyPrice;
    }

    /**
     * The current price seen through the interface is avgSellPrice, not lastPrice.
     */
    @Override
    public String currentPriceASDT() {
        return avgSellPrice;
    }

    /**
     * Only the exact string "1" gives true; null, "0", "true" and " 1" all give false, and calling
     * equals on the literal means a null isdlp needs no check.
     */
    @Override
    public boolean isDlpASDT() {
        return "1".equals(isdlp);
    }

    @Override
    public boolean isShortASDT() {
        return "1".equals(isshort);
    }

    @Override
    public String marketASDT() {
        return market;
    }

    /**
     * An unset innerCode gives "0" rather than null or an empty string; 600000 becomes "600000".
     */
    @Override
    public String innerCodeASDT() {
        return String.valueOf(innerCode);
    }

    @Override
    public String transIdASDT() {
        return String.valueOf(transID);
    }

    /**
     * Trade time is posDay, passed through unparsed.
     */
    @Override
    public String tradeTimeASDT() {
        return posDay;
    }

    @Override
    public String incomeRateASDT() {
        return profitPercent;
    }

    /**
     * The field is read only through this interface method; its setter is named
     * setSevenDayHidingShare, without the "is".
     */
    @Override
    public boolean isSevenDayHidingShareASDT() {
        return isSevenDayHidingShare;
    }

    public void setSevenDayHidingShare(boolean isSevenDayHidingShare) {
        this.isSevenDayHidingShare = isSevenDayHidingShare;
    }

    /**
     * Passes this object to ShareTradeDefaultsKt.dlpValueASDT and returns its result unchanged, so
     * the logic lives there, not here.
     */
    @Override
    public int dlpValueASDT() {
        return ShareTradeDefaultsKt.dlpValueASDT(this);
    }

    @Override
    public String incomeASDT() {
        return ShareTradeDefaultsKt.incomeASDT(this);
    }

    @Override
    public boolean isFuturesASDT() {
        return ShareTradeDefaultsKt.isFuturesASDT(this);
    }

    /**
     * Hard-coded true for this type, whatever the fields hold.
     */
    @Override
    public boolean isHistoryPositionASDT() {
        return true;
    }

    /**
     * shareTitle and titleTypeASDT likewise return whatever ShareTradeDefaultsKt computes for this
     * object.
     */
    @Override
    public String shareTitle() {
        return ShareTradeDefaultsKt.shareTitle(this);
    }

    @Override
    public int titleTypeASDT() {
        return ShareTradeDefaultsKt.titleTypeASDT(this);
    }

}
