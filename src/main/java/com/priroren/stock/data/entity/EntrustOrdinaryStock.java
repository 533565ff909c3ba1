/*
 * Holds one ordinary order row in the same shape as the intraday order entity. Gson deserializes
 * it, and it is read through getters and setters. Annotated fields take capitalised server keys,
 * while the unannotated ones bind by their exact field names, so pairs like userID/userId and
 * stockMarket/market are separate values. getItemType returns the constant 11111111, which differs
 * from the 1000 returned by the intraday entity, so a multi-item adapter can route these rows to
 * their own view type. Unlike the intraday class, it carries no spread and no first/last position
 * flags.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 描述: 美股普通委托实体
 */
public class EntrustOrdinaryStock implements MultiItemEntity {
    // 市场代码
    @SerializedName("Market")
    private String stockMarket;
    // 股票代码
    @SerializedName("StockCode")
    private String stockCode;
    /**
     * Time values arrive and stay as strings. No date parsing happens in this class, so format
     * checks and null handling fall to callers.
     */
    @SerializedName("BelongTime")
    private String belongTime;
    @SerializedName("ExtensionTime")
    private String extensionTime;
    // 状态
    @SerializedName("State")
    private String state;
    // 状态名称
    @SerializedName("StateName")
    private String stateName;
    // 状态文本
    @SerializedName("StateText")
    private String stateText;
    @SerializedName("DelegateState")
    private String delegateState;
    @SerializedName("IsCancel")
    private String isCancel;
    @SerializedName("Type")
    private String type;
    @SerializedName("TypeText")
    private String typeText;
    // 股票名称
    @SerializedName("StockName")
    private String stockName;
    // 委托ID
    @SerializedName("DelegateID")
    private String delegateID;
    // 委托时间
    @SerializedName("DelegateTime")
    private String delegateTime;
    // 用户ID
    @SerializedName("UserID")
    private String userID;
    // 委托数量
    @SerializedName("DelegateAmount")
    private String delegateAmount;
    // 委托类型
    @SerializedName("DelegateType")
    private String delegateType;
    // 委托单价
    @SerializedName("DelegateUnitPrice")
    private String delegateUnitPrice;
    // 市场代码
    @SerializedName("ExchangeCode")
    private String exchangeCode;
    /**
     * Amounts and prices are strings, not numbers. A missing key leaves null, and malformed text
     * is only found when a caller parses it.
     */
    @SerializedName("TransactionAmount")
    private String transactionAmount;
    @SerializedName("TransactionUnitPrice")
    private String transactionUnitPrice;
    // 帐号
    @SerializedName("AccountID")
    private String accountID;
    // 内部代码
    @SerializedName("InnerCode")
    private String innerCode;
    @SerializedName("DelegateTotalPrice")
    private String delegateTotalPrice;

    //YYYYMMDD 盘前、盘中、盘后
    private String beforetradingstatus;
    /**
     * Unannotated fields: Gson fills these from keys spelled exactly like the field names, case
     * included.
     */
    private String dealAmount;//成交金额
    private String contestName;
    private String isdlp;
    /**
     * Not the same field as userID: this reads the key "userId", while userID reads "UserID".
     */
    private String userId;
    /**
     * Reads the key "market"; the "Market" key goes to stockMarket instead.
     */
    private String market;
    /**
     * Bound by the key "marketCode" and independent of exchangeCode, which reads "ExchangeCode".
     */
    private String marketCode;
    //是否是孖展交易
    private String isshort = "0";

    /**
     * 撤单原因,0：其他原因，不需要提示用户，1：非撤单时段(不含不存在该交易时段)，2：该委托正在撤单处理中,3:非交易商品(不含不存在的商品) ,4:交易暂停
     */
    private String withdrawCate;
    //执行价
    private String execPrice;
    //最新价
    private String newPrice;
    /**
     * Every instance reports the same constant. It must stay distinct from the type values of
     * other rows in the same adapter, or rows of different classes would share a layout.
     */
    @Override
    public int getItemType() {
        return 11111111;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getBeforetradingstatus() {
        return beforetradingstatus;
    }

    public String getBelongTime() {
        return belongTime;
    }

    public String getContestName() {
        return contestName;
    }

    public String getDealAmount() {
        return dealAmount;
    }

    public String getDelegateAmount() {
        return delegateAmount;
    }

    public String getDelegateID() {
        return delegateID;
    }

    public String getDelegateState() {
        return delegateState;
    }

    public String getDelegateTime() {
        return delegateTime;
    }

    public String getDelegateTotalPrice() {
        return delegateTotalPrice;
    }

    public String getDelegateType() {
        return delegateType;
    }

    public String getDelegateUnitPrice() {
        return delegateUnitPrice;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public String getExecPrice() {
        return execPrice;
    }

    public String getExtensionTime() {
        return extensionTime;
    }

    public String getInnerCode() {
        return innerCode;
    }

    /**
     * Raw string, unlike getIsdlp; no boolean conversion is applied to the cancel flag.
     */
    public String getIsCancel() {
        return isCancel;
    }

    /**
     * True only for the exact string "1"; null or any other text gives false. The literal-first
     * equals avoids a NullPointerException on a null field.
     */
    public boolean getIsdlp()
    {
        return "1".equals(isdlp);
    }

    public String getMarket() {
        return market;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStateText() {
        return stateText;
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

    public String getUserID() {
        return userID;
    }

    /**
     * Lower-case userId, filled from the "userId" key; see getUserID for the "UserID" value.
     */
    public String getUserId() {
        return userId;
    }

    public String getWithdrawCate() {
        return withdrawCate;
    }

    /**
     * Never null despite the boxed return type. The field's "0" default makes it false until
     * setIsshort or the JSON supplies "1".
     */
    public Boolean isShort()
    {
        return "1".equals(isshort);
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setBeforetradingstatus(String beforetradingstatus) {
        this.beforetradingstatus = beforetradingstatus;
    }

    public void setBelongTime(String belongTime) {
        this.belongTime = belongTime;
    }

    public void setContestName(String contestName) {
        this.contestName = contestName;
    }

    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    public void setDelegateAmount(String delegateAmount) {
        this.delegateAmount = delegateAmount;
    }

    public void setDelegateID(String delegateID) {
        this.delegateID = delegateID;
    }

    public void setDelegateState(String delegateState) {
        this.delegateState = delegateState;
    }

    public void setDelegateTime(String delegateTime) {
        this.delegateTime = delegateTime;
    }

    public void setDelegateTotalPrice(String delegateTotalPrice) {
        this.delegateTotalPrice = delegateTotalPrice;
    }

    public void setDelegateType(String delegateType) {
        this.delegateType = delegateType;
    }

    public void setDelegateUnitPrice(String delegateUnitPrice) {
        this.delegateUnitPrice = delegateUnitPrice;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public void setExecPrice(String execPrice) {
        this.execPrice = execPrice;
    }

    public void setExtensionTime(String extensionTime) {
        this.extensionTime = extensionTime;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    /**
     * Stores the flag text unchanged; only getIsdlp decides what counts as true.
     */
    public void setIsdlp(String isdlp) {
        this.isdlp = isdlp;
    }

    /**
     * Overwrites the "0" default; null is allowed and reads back as not short.
     */
    public void setIsshort(String isshort) {
        this.isshort = isshort;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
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

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Writes the lower-case userId field only; userID is left as it was.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The reason code is stored unchecked; values outside the documented 0 to 4 list are kept as
     * they are.
     */
    public void setWithdrawCate(String withdrawCate) {
        this.withdrawCate = withdrawCate;
    }
}
