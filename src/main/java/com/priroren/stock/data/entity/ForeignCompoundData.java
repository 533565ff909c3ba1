/*
 * Holds one foreign trade position record on top of ForeignTradeRecord, with account, price, yield
 * and timing values all kept as strings. Most fields have a plain getter and setter. The stock
 * identity fields at the end have getters only, so this class never assigns them itself. The only
 * constructor takes the hint text, so every caller must supply one, and every other field declared
 * here starts as null until it is set.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

public class ForeignCompoundData  extends ForeignTradeRecord {

        private String accountID;     // 资金账户号
        private String actionAmount;  // 累计交易金额
        /**
         * Prices are stored as strings, so callers must parse them before doing any arithmetic; a
         * null value means the field was never set.
         */
        private String avgBuyPrice;
        private String avgSellPrice;
        private String firstTradingTime; // 首次交易日期
        private String floatYield;    // 当前浮动收益
        private String lastTradingTime;  // 最后交易日期
        /**
         * The annotation pins the serialized key to listID, so renaming the Java field later does
         * not change the JSON key it reads.
         */
        @SerializedName("listID")
        private String listID;          // 当前持仓ID
        private String listType;         // 数据类型
        private String nowUnitPrice;
        private String percent;       // 投资比例: 2.00%
        private String posDay;         // 建仓天数
        private String profit;           // 累计总收益
        private String profitPercent;
        private String timeName;
        private String userID;
        private String hint;

    /**
     * This is the sole constructor. No no-argument constructor is declared, so code that builds
     * instances must pass a hint, which is stored exactly as given, even when it is null.
     */
    public ForeignCompoundData(String hint) {
        this.hint = hint;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getActionAmount() {
        return actionAmount;
    }

    public String getAvgBuyPrice() {
        return avgBuyPrice;
    }

    public String getAvgSellPrice() {
        return avgSellPrice;
    }

    public String getFirstTradingTime() {
        return firstTradingTime;
    }

    public String getFloatYield() {
        return floatYield;
    }

    public String getHint() {
        return hint;
    }

    public String getLastTradingTime() {
        return lastTradingTime;
    }

    public String getListID() {
        return listID;
    }

    public String getListType() {
        return listType;
    }

    public String getNowUnitPrice() {
        return nowUnitPrice;
    }

    public String getPercent() {
        return percent;
    }

    public String getPosDay() {
        return posDay;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfitPercent() {
        return profitPercent;
    }

    public String getTimeName() {
        return timeName;
    }

    public String getUserID() {
        return userID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setActionAmount(String actionAmount) {
        this.actionAmount = actionAmount;
    }

    public void setAvgBuyPrice(String avgBuyPrice) {
        this.avgBuyPrice = avgBuyPrice;
    }

    public void setAvgSellPrice(String avgSellPrice) {
        this.avgSellPrice = avgSellPrice;
    }

    public void setFirstTradingTime(String firstTradingTime) {
        this.firstTradingTime = firstTradingTime;
    }

    public void setFloatYield(String floatYield) {
        this.floatYield = floatYield;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLastTradingTime(String lastTradingTime) {
        this.lastTradingTime = lastTradingTime;
    }

    public void setListID(String listID) {
        this.listID = listID;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setNowUnitPrice(String nowUnitPrice) {
        this.nowUnitPrice = nowUnitPrice;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPosDay(String posDay) {
        this.posDay = posDay;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitPercent(String profitPercent) {
        this.profitPercent = profitPercent;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
    /**
     * These stock identity fields come after the setters and have getters only. No method here
     * writes them, so they stay null unless they are filled without going through this class's
     * methods.
     */
    private String stockName;

    public String getStockName() {
        return stockName;
    }
    private String market;

    public String getMarket() {
        return market;
    }
    private String detailedMarket;

    public String getDetailedMarket() {
        return detailedMarket;
    }
    private String stockCode;

    public String getStockCode() {
        return stockCode;
    }
    /**
     * innerCode is held as a String here, while DLPhotlistBean and both history beans keep
     * innerCode as an int.
     */
    private String innerCode;

    public String getInnerCode() {
        return innerCode;
    }
}
