/*
 * Holds one record that combines a user (id, name, logo, win ratio, month yield), a stock (code,
 * name, market, inner code) and a transaction (type, prices, share count, amount, fee, position,
 * flags and times) as 23 strings. Every value is stored as given, with no parsing, defaults or
 * checks, so each field stays null until its setter runs. Numbers and flags are text, so callers
 * must parse them and handle null or malformed values.
 */
package com.priroren.stock.data.entity;

public class StockGeniusData {

    /**
     * addTime is text in the source's format, and nothing here parses or compares it.
     */
    private String addTime;
    /**
     * clearFlag and createFlag are free text; nothing here limits them to fixed values or keeps
     * them in step.
     */
    private String clearFlag;
    private String createFlag;
    /**
     * fee is kept apart from totalPrice, and nothing here adds it in or checks it.
     */
    private String fee;
    private String historyID;// 记录：id
    private String innerCode;
    /**
     * listActionAmount is text like the rest, so a ratio must be parsed before use.
     */
    private String listActionAmount;// 操作仓位比例
    /**
     * listId and historyID are independent strings, and setting one never touches the other.
     */
    private String listId;
    private String monthYield;// 当月收益率
    private String position;// 当前仓位
    private String stockCode;// 股票代码
    private String stockMarket;// 所属交易所
    private String stockName;// 股票名称
    /**
     * totalPrice is not derived here: changing transactionAmount or a price leaves totalPrice as
     * it was, so set them together.
     */
    private String totalPrice;// 金额
    private String transactionAmount;// 成交股数
    /**
     * A second price string beside unitPrice, with no relation between the two kept.
     */
    private String transactionUnitPrice;
    /**
     * type and typeText are stored separately, so updating one does not update the other.
     */
    private String type;
    private String typeText;
    private String unitPrice;// 报价
    private String userId;// 用户id
    private String userLogo;// 用户头像
    private String userName;// 用户名称
    /**
     * winRatio and monthYield are stored as text, so parse them before comparing or sorting,
     * because string order differs from numeric order: "9" sorts after "10".
     */
    private String winRatio;// 胜率

    public String getAddTime() {
        return addTime;
    }

    public String getClearFlag() {
        return clearFlag;
    }

    public String getCreateFlag() {
        return createFlag;
    }

    public String getFee() {
        return fee;
    }

    public String getHistoryID() {
        return historyID;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getListActionAmount() {
        return listActionAmount;
    }

    public String getListId() {
        return listId;
    }

    public String getMonthYield() {
        return monthYield;
    }

    public String getPosition() {
        return position;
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

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public String getWinRatio() {
        return winRatio;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setClearFlag(String clearFlag) {
        this.clearFlag = clearFlag;
    }

    public void setCreateFlag(String createFlag) {
        this.createFlag = createFlag;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setHistoryID(String historyID) {
        this.historyID = historyID;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setListActionAmount(String listActionAmount) {
        this.listActionAmount = listActionAmount;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setMonthYield(String monthYield) {
        this.monthYield = monthYield;
    }

    public void setPosition(String position) {
        this.position = position;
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

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWinRatio(String winRatio) {
        this.winRatio = winRatio;
    }
}
