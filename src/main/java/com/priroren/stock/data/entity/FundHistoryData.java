/*
 * Describes one fund history entry as text fields filled from JSON, with a getter for each field
 * and a setter for most. No value is parsed or checked here, so amounts, prices, fees and times
 * reach callers exactly as the server sent them. Most annotations repeat their field's name, which
 * pins each key against any naming policy on the Gson instance. Only listId, read from "listID",
 * and stockMarket, read from "market", are bound to keys that differ from their names.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 功能：基金历史委托实体类
 */
public class FundHistoryData {

    /**
     * accountID 交易账户
     * addTime 委托申请时间
     * amountOfSettlement 结算金额
     * delegateAmount 委托份额
     * delegateID 委托订单id
     * delegateUnitPrice 真实委托价格
     * fee 费用
     * historyID 历史委托id
     * historyTime 更新时间
     * innerCode 基金代码
     * listId 列表ID
     * marketName 市场名称
     * newFundName 新基金名称
     * newStockNo 新基金代码
     * newStockNum 新基金数量
     * newStockPrice 新基金单价
     * oldFundName 旧基金名称
     * secAccount 资产账号
     * stockCode 基金代码
     * transactionAmount 成交数量
     * transactionUnitPrice 成交价格
     * type 类型
     */
    @SerializedName("listID") private String listId;
    /**
     * secAccount and marketName carry no annotation, so their keys come from the field names under
     * the Gson instance's naming policy.
     */
    private String secAccount;
    private String marketName;
    @SerializedName("stockCode") private String stockCode;
    @SerializedName("type") private String type;
    @SerializedName("stateName") private String stateName;
    @SerializedName("oldFundName") private String oldFundName;
    @SerializedName("newFundName") private String newFundName;
    @SerializedName("accountID") private String accountID;
    @SerializedName("innerCode") private String innerCode;
    @SerializedName("historyID") private String historyID;
    /**
     * delegateID, delegateAmount and delegateUnitPrice are unannotated, so renaming any of them
     * also changes the JSON key it binds to.
     */
    private String delegateID;
    /**
     * clearFlag and type are strings, not booleans or enums. Checks on them are string
     * comparisons, and an unexpected value passes through unchanged.
     */
    @SerializedName("clearFlag") private String clearFlag;
    @SerializedName("amountOfSettlement") private String amountOfSettlement;
    private String delegateAmount;
    @SerializedName("fee") private String fee;
    private String delegateUnitPrice;
    /**
     * historyTime and addTime are unparsed strings. Sorting by them sorts text, which matches time
     * order only if every value has the same fixed-width format.
     */
    @SerializedName("historyTime") private String historyTime;
    @SerializedName("addTime") private String addTime;
    /**
     * newStockNo, newStockNum and newStockPrice have no annotation and bind by their field names.
     */
    private String newStockNo;
    private String newStockNum;
    private String newStockPrice;
    @SerializedName("transactionAmount") private String transactionAmount;
    @SerializedName("transactionUnitPrice") private String transactionUnitPrice;
    @SerializedName("stockName") private String stockName;
    /**
     * Reads the key "market". Gson also writes this field under "market" when serializing, so
     * hand-built JSON must use that key.
     */
    @SerializedName("market") private String stockMarket;
    /**
     * totalPrice and amountOfSettlement are kept side by side as text; nothing here computes one
     * from the other.
     */
    @SerializedName("totalPrice") private String totalPrice;
    @SerializedName("typeText") private String typeText;
    /**
     * The four buy fields have getters but no setters. Outside reflective deserialization they
     * keep whatever the JSON supplied, or null when the key is absent.
     */
    private String buyStockName;
    private String buyStockCode;
    private String buyMarket;
    private String buyInnerCode;


    public String getAccountID() {
        return accountID;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAmountOfSettlement() {
        return amountOfSettlement;
    }

    /**
     * Returns the buy inner code as deserialized. Because there is no setter, a test has to build
     * the object from JSON to give this field a value.
     */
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

    public String getClearFlag() {
        return clearFlag;
    }

    public String getDelegateAmount() {
        return delegateAmount;
    }

    public String getDelegateID() {
        return delegateID;
    }

    public String getDelegateUnitPrice() {
        return delegateUnitPrice;
    }

    public String getFee() {
        return fee;
    }

    public String getHistoryID() {
        return historyID;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public String getInnerCode() {
        return innerCode;
    }

    /**
     * Returns the value read from the key "listID"; the getter name spells Id but the key spells
     * ID.
     */
    public String getListId() {
        return listId;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getNewFundName() {
        return newFundName;
    }

    public String getNewStockNo() {
        return newStockNo;
    }

    public String getNewStockNum() {
        return newStockNum;
    }

    public String getNewStockPrice() {
        return newStockPrice;
    }

    public String getOldFundName() {
        return oldFundName;
    }

    public String getSecAccount() {
        return secAccount;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStockCode() {
        return stockCode;
    }

    /**
     * Returns the value of the key "market". marketName is a separate field with its own key.
     */
    public String getStockMarket() {
        return stockMarket;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionUnitPrice() {
        return transactionUnitPrice;
    }

    /**
     * Returns type as raw text, and typeText is held separately. The class keeps no link between
     * them, so setting one leaves the other unchanged.
     */
    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAmountOfSettlement(String amountOfSettlement) {
        this.amountOfSettlement = amountOfSettlement;
    }

    public void setClearFlag(String clearFlag) {
        this.clearFlag = clearFlag;
    }

    public void setDelegateAmount(String delegateAmount) {
        this.delegateAmount = delegateAmount;
    }

    public void setDelegateID(String delegateID) {
        this.delegateID = delegateID;
    }

    public void setDelegateUnitPrice(String delegateUnitPrice) {
        this.delegateUnitPrice = delegateUnitPrice;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setHistoryID(String historyID) {
        this.historyID = historyID;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    /**
     * Sets the field behind the "listID" key, so a later Gson serialization writes the value under
     * that key.
     */
    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setNewFundName(String newFundName) {
        this.newFundName = newFundName;
    }

    public void setNewStockNo(String newStockNo) {
        this.newStockNo = newStockNo;
    }

    public void setNewStockNum(String newStockNum) {
        this.newStockNum = newStockNum;
    }

    public void setNewStockPrice(String newStockPrice) {
        this.newStockPrice = newStockPrice;
    }

    public void setOldFundName(String oldFundName) {
        this.oldFundName = oldFundName;
    }

    public void setSecAccount(String secAccount) {
        this.secAccount = secAccount;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    /**
     * Sets the field that Gson writes under the key "market".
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

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionUnitPrice(String transactionUnitPrice) {
        this.transactionUnitPrice = transactionUnitPrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }
}
