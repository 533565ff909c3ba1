/*
 * Maps one JSON record of a stock's clearing history onto fields through Gson. @SerializedName
 * lets the server's PascalCase keys such as "StockCode" land in camelCase fields. Every field is a
 * String, including amounts, income, yield and trading times, so any arithmetic or date handling
 * has to parse them where they are used. The class has no logic of its own.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 已清仓、清仓中、未开始的数据
 */
public class ClearStock {

    /**
     * Each annotation fixes the wire key independently of the Java field name. A field can be
     * renamed freely, but the quoted key must match the server exactly, including case.
     */
    @SerializedName("AccountID")
    private String accountID;
    @SerializedName("ClearHistoryID")
    private String clearHistoryID;
    @SerializedName("ListID")
    private String listID;
    @SerializedName("StockCode")
    private String stockCode;
    @SerializedName("StockName")
    private String stockName;
    /**
     * Settlement amounts for buy and sell are held apart from BuyTransactionAmount and
     * SellTransactionAmount below; the class neither relates nor totals them.
     */
    @SerializedName("BuyAmountOfSettlement")
    private String buyAmountOfSettlement;
    @SerializedName("SellAmountOfSettlement")
    private String sellAmountOfSettlement;
    /**
     * Kept as text exactly as received; a missing key leaves it null rather than zero.
     */
    @SerializedName("Income")
    private String income;
    /**
     * 收益率
     */
    @SerializedName("Yield")
    private String yield;
    @SerializedName("InnerCode")
    private String innerCode;
    /**
     * TotalPrice is stored unparsed, like the amount fields, so a value such as "1,234.50" arrives
     * with whatever formatting the server used.
     */
    @SerializedName("TotalPrice")
    private String totalPrice;
    @SerializedName("BuyTransactionAmount")
    private String buyTransactionAmount;
    @SerializedName("SellTransactionAmount")
    private String sellTransactionAmount;
    /**
     * Both trading times are raw strings; their format is whatever the server sends, and nothing
     * here parses or compares them.
     */
    @SerializedName("FirstTradingTime")
    private String firstTradingTime;
    @SerializedName("LastTradingTime")
    private String lastTradingTime;
    /**
     * Flag is a String, so any check against it must be a string comparison rather than a numeric
     * one.
     */
    @SerializedName("Flag")
    private String flag;
    @SerializedName("PlanID")
    private String planID;
    /**
     * 操作总量
     */
    @SerializedName("ActionAmount")
    private String actionAmount;
    /**
     * 操作描述
     */
    @SerializedName("PlanInfo")
    private String planInfo;
    /**
     * The JSON key is "Market", but the field and its accessors use stockMarket, so searching the
     * code for the wire key will not find getStockMarket by name.
     */
    @SerializedName("Market")
    private String stockMarket;

    /**
     * CourseID and BtnText are read the same way as the trading fields; the class gives them no
     * special handling.
     */
    @SerializedName("CourseID")
    private String courseID;
    @SerializedName("BtnText")
    private String btnText;

    /**
     * Getters and setters are ordered alphabetically rather than by field, and each touches only
     * its own field.
     */
    public String getAccountID() {
        return accountID;
    }

    public String getActionAmount() {
        return actionAmount;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getBuyAmountOfSettlement() {
        return buyAmountOfSettlement;
    }

    public String getBuyTransactionAmount() {
        return buyTransactionAmount;
    }

    public String getClearHistoryID() {
        return clearHistoryID;
    }

    public String getCourseID() {
        return courseID;
    }

    public String getFirstTradingTime() {
        return firstTradingTime;
    }

    public String getFlag() {
        return flag;
    }

    public String getIncome() {
        return income;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getLastTradingTime() {
        return lastTradingTime;
    }

    public String getListID() {
        return listID;
    }

    public String getPlanID() {
        return planID;
    }

    public String getPlanInfo() {
        return planInfo;
    }

    public String getSellAmountOfSettlement() {
        return sellAmountOfSettlement;
    }

    public String getSellTransactionAmount() {
        return sellTransactionAmount;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getYield() {
        return yield;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setActionAmount(String actionAmount) {
        this.actionAmount = actionAmount;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setBuyAmountOfSettlement(String buyAmountOfSettlement) {
        this.buyAmountOfSettlement = buyAmountOfSettlement;
    }

    public void setBuyTransactionAmount(String buyTransactionAmount) {
        this.buyTransactionAmount = buyTransactionAmount;
    }

    public void setClearHistoryID(String clearHistoryID) {
        this.clearHistoryID = clearHistoryID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setFirstTradingTime(String firstTradingTime) {
        this.firstTradingTime = firstTradingTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setLastTradingTime(String lastTradingTime) {
        this.lastTradingTime = lastTradingTime;
    }

    public void setListID(String listID) {
        this.listID = listID;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public void setPlanInfo(String planInfo) {
        this.planInfo = planInfo;
    }

    public void setSellAmountOfSettlement(String sellAmountOfSettlement) {
        this.sellAmountOfSettlement = sellAmountOfSettlement;
    }

    public void setSellTransactionAmount(String sellTransactionAmount) {
        this.sellTransactionAmount = sellTransactionAmount;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    /**
     * Writes the field that Gson reads and writes under the key "Market".
     */
    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }
}
