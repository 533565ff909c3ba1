/*
 * Holds one trade-history record as Gson fills it from a JSON reply, on top of whatever
 * TradePzBasicData contributes. Fields tagged @SerializedName take their value from the
 * capitalised JSON key named in the tag. Untagged fields are matched by their own Java name under
 * Gson's default naming, or are set through the setters. Every value, amounts and prices included,
 * is kept as a String, so any arithmetic or comparison has to parse it first and handle null,
 * which a field holds when its key is absent. The getters and setters only read and write the
 * fields.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

public class HistoryData extends TradePzBasicData{
    /**
     * Transaction amount and unit price come from the tagged JSON keys. The delegate pair below
     * has no tag, so under default naming Gson looks for the keys delegateAmount and
     * delegateUnitPrice instead.
     */
    @SerializedName("TransactionAmount")
    private String transactionAmount;
    @SerializedName("TransactionUnitPrice")
    private String transactionUnitPrice;
    private String delegateAmount;
    private String delegateUnitPrice;

    @SerializedName("Type")
    private String type;
    @SerializedName("TypeText")
    private String typeText;
    @SerializedName("StateName")
    private String stateName;
    /**
     * The JSON key Market lands in a field named stockMarket. Renaming the Java field keeps the
     * mapping as long as the tag stays, but editing the tag breaks it. marketName has no key tag
     * of its own.
     */
    @SerializedName("Market")
    private String stockMarket;
    private String marketName;
    @SerializedName("StockCode")
    private String stockCode;
    @SerializedName("StockName")
    private String stockName;
    @SerializedName("Fee")
    private String fee;
    @SerializedName("ClearFlag")
    private String clearFlag;
    @SerializedName("AmountOfSettlement")
    private String amountOfSettlement;
    /**
     * 最后总额
     */
    @SerializedName("TotalPrice")
    private String totalPrice;
    @SerializedName("AccountID")
    private String accountID;
    private String secAccount;

    /**
     * These three new-stock fields carry no tag, so they are filled only when the JSON uses
     * exactly these names or when a caller sets them.
     */
    private String newStockNo;
    private String newStockPrice;
    private String newStockNum;

    /**
     * ListID, HistoryID, HistoryTime and AddTime arrive as raw strings. Nothing here parses the
     * times or checks the IDs, so format handling falls to the caller.
     */
    @SerializedName("ListID")
    private String listId;
    @SerializedName("HistoryID")
    private String historyID;
    @SerializedName("HistoryTime")
    private String historyTime;
    @SerializedName("AddTime")
    private String addTime;
    /**
     * 股票代码内码
     */
    @SerializedName("InnerCode")
    private String innerCode;

    /**
     * This field is lower-case and untagged, so Gson matches it only to a key spelled
     * beforetradingstatus exactly. Its getter and setter keep the same spelling.
     */
    private String beforetradingstatus;


    public String getNewStockNo() {
        return newStockNo;
    }

    public String getNewStockPrice() {
        return newStockPrice;
    }

    public String getNewStockNum() {
        return newStockNum;
    }

    public String getInnerCode() {
        return innerCode;
    }

    /**
     * Each getter returns the stored String as it is, which is null when the reply lacked the key.
     */
    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionUnitPrice() {
        return transactionUnitPrice;
    }

    public String getDelegateAmount() {
        return delegateAmount;
    }

    public String getDelegateUnitPrice() {
        return delegateUnitPrice;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getFee() {
        return fee;
    }

    public String getClearFlag() {
        return clearFlag;
    }

    public String getAmountOfSettlement() {
        return amountOfSettlement;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getSecAccount() {
        return secAccount;
    }

    public String getListId() {
        return listId;
    }

    public String getHistoryID() {
        return historyID;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getBeforetradingstatus() {
        return beforetradingstatus;
    }

    /**
     * Setters assign without validation or trimming, so any string, null included, replaces the
     * previous value.
     */
    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionUnitPrice(String transactionUnitPrice) {
        this.transactionUnitPrice = transactionUnitPrice;
    }

    public void setDelegateAmount(String delegateAmount) {
        this.delegateAmount = delegateAmount;
    }

    public void setDelegateUnitPrice(String delegateUnitPrice) {
        this.delegateUnitPrice = delegateUnitPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setClearFlag(String clearFlag) {
        this.clearFlag = clearFlag;
    }

    public void setAmountOfSettlement(String amountOfSettlement) {
        this.amountOfSettlement = amountOfSettlement;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setSecAccount(String secAccount) {
        this.secAccount = secAccount;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setHistoryID(String historyID) {
        this.historyID = historyID;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setBeforetradingstatus(String beforetradingstatus) {
        this.beforetradingstatus = beforetradingstatus;
    }

    public void setNewStockNo(String newStockNo) {
        this.newStockNo = newStockNo;
    }

    public void setNewStockPrice(String newStockPrice) {
        this.newStockPrice = newStockPrice;
    }

    public void setNewStockNum(String newStockNum) {
        this.newStockNum = newStockNum;
    }
}
