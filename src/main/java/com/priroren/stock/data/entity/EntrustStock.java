/*
 * Holds one row of an order list, extending TradeStock and deserialized by Gson, with getters and
 * setters for every field. Annotated fields read capitalised server keys. The others, including
 * options-style fields such as orderType, bsType, filled and canCancel, bind by exact field name.
 * The no-argument constructor passes 1000 to the inherited setTradeItemType. getItemType, however,
 * returns a separate itemType field, so rows report view type 0 unless setItemType is called
 * before they reach a multi-item adapter. The flag strings isdlp and isshort become booleans by
 * comparing with "1".
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 描述:委托列表实体
 */
public class EntrustStock extends TradeStock implements MultiItemEntity {
    /**
     * A state code kept as a String. Compare it with equals against the string state values rather
     * than with ==.
     */
    public static final String ENTRUST_ORDER_STATE_DELETE = "6";
    // 市场代码
    @SerializedName("Market")
    private String stockMarket;
    // 股票代码
    @SerializedName("StockCode")
    private String stockCode;
    /**
     * Time fields hold the raw JSON text; nothing in this class parses or validates them.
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
     * Numeric values are strings here, as elsewhere in the class. A missing key leaves null, and
     * callers must parse before doing arithmetic.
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

    /**
     * YYYYMMDD 盘前、盘中、盘后
     */
    private String beforetradingstatus;
    /**
     * Unannotated: Gson binds this and the following fields by their exact, case-sensitive names.
     */
    private String dealAmount;// 成交金额
    private String contestName;
    private String isdlp;
    /**
     * Separate from userID: this one reads "userId" and that one reads "UserID", and each has its
     * own accessor pair.
     */
    private String userId;
    /**
     * Reads the lower-case "market" key; the capitalised "Market" key fills stockMarket.
     */
    private String market;
    private String marketCode;
    /**
     * 是否是孖展交易
     */
    private String isshort = "0";
    /**
     * 是否为第一个
     */
    public boolean isFirstPosition;
    /**
     * 是否为最后一个
     */
    public boolean isLastPosition;

    /**
     * The getter sits above the field it returns. Java allows a method to reference a field
     * declared later, so moving either is harmless.
     */
    public String getIsCanceling() {
        return isCanceling;
    }

    public void setIsCanceling(String isCanceling) {
        this.isCanceling = isCanceling;
    }

    /**
     * 是否取消订单中
     */
    private String isCanceling;
    /**
     * 委托数量
     */
    private String quantity;
    /**
     * 委托价格
     */
    private String price;
    /**
     * 类型名称
     */
    private String statusName;

    /**
     * 撤单原因,0：其他原因，不需要提示用户，1：非撤单时段(不含不存在该交易时段)，2：该委托正在撤单处理中,3:非交易商品(不含不存在的商品) ,4:交易暂停
     */
    private String withdrawCate;
    /**
     * 执行价
     */
    private String execPrice;
    /**
     * 最新价
     */
    private String newPrice;
    /**
     * 委托状态，(Options)（-1:提交中 0:等待开盘 2:交易中 5:终结）
     */
    private String orderType;
    /**
     * 笔记
     */
    private String note;
    /**
     * 买卖类型
     */
    private String bsType;
    /**
     * 买卖名称
     */
    private String bsName;
    /**
     * 最新价
     */
    private String lastPrice;
    /**
     * 是否可以取消
     */
    private String canCancel;
    /**
     * 成交数量
     */
    private String filled;
    /**
     * 类型
     */

    @Override
    public int getItemType() {
        // Returns the itemType field, not the value the constructor passes to setTradeItemType, so
        // it is 0 until setItemType assigns something else.
        return itemType;
    }

    /**
     * Defaults to 0; setItemType is the only method here that changes it.
     */
    private int itemType;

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

    public String getBsName() {
        return bsName;
    }

    public String getBsType() {
        return bsType;
    }

    /**
     * Raw string, not a boolean. Unlike getIsdlp there is no "1" check, so callers decide how to
     * read it.
     */
    public String getCanCancel() {
        return canCancel;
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

    /**
     * Filled quantity as text, kept apart from quantity, which holds the ordered amount.
     */
    public String getFilled() {
        return filled;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIsCancel() {
        return isCancel;
    }

    /**
     * Only the exact string "1" yields true; null, empty or any other value yields false without
     * throwing.
     */
    public boolean getIsdlp() {
        return "1".equals(isdlp);
    }

    /**
     * lastPrice and newPrice are both documented as the latest price, but they are separate fields
     * read from different keys. This one returns lastPrice only.
     */
    public String getLastPrice() {
        return lastPrice;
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

    public String getNote() {
        return note;
    }

    /**
     * Despite the name, the field's Javadoc lists order-state codes (-1, 0, 2, 5); the string is
     * returned unchanged.
     */
    public String getOrderType() {
        return orderType;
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

    public String getUserId() {
        return userId;
    }

    public String getWithdrawCate() {
        return withdrawCate;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Boxed Boolean that is never null; the "0" default keeps it false until "1" is set.
     */
    public Boolean isShort() {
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

    public void setBsName(String bsName) {
        this.bsName = bsName;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }

    public void setCanCancel(String canCancel) {
        this.canCancel = canCancel;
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

    public void setFilled(String filled) {
        this.filled = filled;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    public void setIsdlp(String isdlp) {
        this.isdlp = isdlp;
    }

    public void setIsshort(String isshort) {
        this.isshort = isshort;
    }

    /**
     * The only way to change the value getItemType reports. It does not touch the inherited trade
     * item type set in the constructor.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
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

    /**
     * Note text is stored as given, with no trimming or length check.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * price is separate from delegateUnitPrice, which reads the "DelegateUnitPrice" key; setting
     * one leaves the other unchanged.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * quantity reads the "quantity" key and is independent of delegateAmount, which comes from
     * "DelegateAmount".
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    public void setStatusName(String statusName) {
        this.statusName = statusName;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores the cancel-reason code unchecked; codes outside the documented list pass through.
     */
    public void setWithdrawCate(String withdrawCate) {
        this.withdrawCate = withdrawCate;
    }

    /**
     * Gson uses this no-argument constructor when it creates rows, so the setTradeItemType(1000)
     * call applies to parsed rows as well as ones built in code. It does not touch itemType.
     */
    public EntrustStock() {
        setTradeItemType(1000);
    }
}
