/*
 * Describes one row of fund trade history as plain string properties. It has separate code, name
 * and market fields for the fund being bought, alongside the record's own stockCode, stockName and
 * market. There is no constructor logic or validation, so every field starts as null until
 * something assigns it. getTypeTextShow is the only accessor that derives a value, turning
 * typeText into a buy or sell label. Unlike FundTradeDetailResponse it extends nothing and has no
 * conversion flag, so conversion orders keep their raw typeText label here.
 */
package com.priroren.stock.data.entity;

public class FundTradeRecord {
    private String accountID;
    private String belongTime;
    private String buyInnerCode; //基金买入Code
    private String buyMarket;
    private String buyStockCode; //基金买入代码
    private String buyStockName; //基金买入名字
    /**
     * Amounts, prices and counts from here on are strings, so callers parse them and must handle
     * null or non-numeric text themselves.
     */
    private String delegateAmount;
    private String delegateID;
    private String delegateTime;
    private String delegateTotalPrice;
    private String delegateUnitPrice;
    private String historyID;
    private String innerCode;
    private String isCancel;
    private String market;
    private String positionNum;
    /**
     * state holds the raw state value and stateName its text; the two are set separately, and
     * nothing here keeps them in step.
     */
    private String state;
    private String stateName;
    private String stockCode;
    private String stockName;
    private String transactionAmount;
    private String transactionUnitPrice;
    private String type;
    private String typeText;
    private String userID;

    public String getAccountID() {
        return accountID;
    }

    public String getBelongTime() {
        return belongTime;
    }

    public String getBuyInnerCode() {
        return buyInnerCode;
    }

    public String getBuyMarket() {
        return buyMarket;
    }

    public String getBuyStockCode() {
        return buyStockCode;
    }

    public String getBuyStockName() {
        return buyStockName;
    }

    public String getDelegateAmount() {
        return delegateAmount;
    }

    public String getDelegateID() {
        return delegateID;
    }

    public String getDelegateTime() {
        return delegateTime;
    }

    public String getDelegateTotalPrice() {
        return delegateTotalPrice;
    }

    public String getDelegateUnitPrice() {
        return delegateUnitPrice;
    }

    public String getHistoryID() {
        return historyID;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIsCancel() {
        return isCancel;
    }

    public String getMarket() {
        return market;
    }

    public String getPositionNum() {
        return positionNum;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionUnitPrice() {
        return transactionUnitPrice;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    /**
     * Checks typeText against 申购, 赎回 and 认购 in that order. The first and third both give 买入, 赎回
     * gives 卖出, and any other value, null included, is returned as is.
     */
    public String getTypeTextShow() {
        if ("申购".equals(typeText)){
            return "买入";
        } else if ("赎回".equals(typeText)){
            return "卖出";
        } else if ("认购".equals(typeText)){
            return "买入";
        }
        return typeText;
    }

    public String getUserID() {
        return userID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setBelongTime(String belongTime) {
        this.belongTime = belongTime;
    }

    public void setBuyInnerCode(String buyInnerCode) {
        this.buyInnerCode = buyInnerCode;
    }

    public void setBuyMarket(String buyMarket) {
        this.buyMarket = buyMarket;
    }

    public void setBuyStockCode(String buyStockCode) {
        this.buyStockCode = buyStockCode;
    }

    public void setBuyStockName(String buyStockName) {
        this.buyStockName = buyStockName;
    }

    public void setDelegateAmount(String delegateAmount) {
        this.delegateAmount = delegateAmount;
    }

    public void setDelegateID(String delegateID) {
        this.delegateID = delegateID;
    }

    public void setDelegateTime(String delegateTime) {
        this.delegateTime = delegateTime;
    }

    public void setDelegateTotalPrice(String delegateTotalPrice) {
        this.delegateTotalPrice = delegateTotalPrice;
    }

    public void setDelegateUnitPrice(String delegateUnitPrice) {
        this.delegateUnitPrice = delegateUnitPrice;
    }

    public void setHistoryID(String historyID) {
        this.historyID = historyID;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPositionNum(String positionNum) {
        this.positionNum = positionNum;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionUnitPrice(String transactionUnitPrice) {
        this.transactionUnitPrice = transactionUnitPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The label from getTypeTextShow is computed on every call and not cached, so changing
     * typeText here changes what it returns next.
     */
    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
