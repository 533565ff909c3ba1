/*
 * Carries one holding of a trading account as bound from JSON by Gson: identifiers, market fields,
 * buy and sell totals, average costs, market value, floating profit and its rate, quantities,
 * trade times and a history list. Every money and quantity value is a String, and no field is
 * computed or cross-checked here, so callers parse and reconcile them. Several Java names differ
 * from their JSON keys, some crosswise, so the @SerializedName value, not the field name, tells
 * which key fills a field. The class extends TradePzBasicData and overrides the inherited
 * account-id getter and setter to use its own accountId field.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PositionBasic extends TradePzBasicData {
    /**
     * 沪股通（0 否 1是 ）  是否沪港通
     */
    @SerializedName("IsSHGT")
    private String IsSHGT;
    /**
     * 周期天数
     */
    @SerializedName("CycleDays")
    private String cycleDays; //天数

    /**
     * Backs the overridden getAccountId and setAccountId, so those accessors read and write this
     * field.
     */
    @SerializedName("AccountID")
    private String accountId;

    @SerializedName("StockName")
    private String stockName;

    @SerializedName("StockCode")
    private String stockCode;

    /**
     * 市场
     */
    @SerializedName("Market")
    private String market;


    /**
     * 证券市场
     */
    @SerializedName("detailMarket")
    private String stockMarket;


    /**
     * Trading times are Strings as received; nothing here parses or orders them.
     */
    @SerializedName("FirstTradingTime")
    private String firstTradingTime;
    /**
     * 总买金额,元
     */
    @SerializedName("TotalBuyAmount")
    private String buyTotal;
    /**
     * 总卖金额,元
     */
    @SerializedName("TotalSellAmount")
    private String sellTotal;
    /**
     * 平均建仓价
     */
    @SerializedName("BuyUnitPrice")
    private String buyUnitPrice;
    /**
     * 平均建仓成本
     */
    @SerializedName("TotalBuy")
    private String buyTotalPrice;

    /**
     * 最后交易时间
     */
    @SerializedName("LastTradingTime")
    private String lastTradingTime;

    /**
     * 当前市价总值
     */
    @SerializedName("MarketTotalPrice")
    private String marketTotalPrice;
    /**
     * 浮动盈亏
     */
    @SerializedName("FloatIncome")
    private String floatIncome;
    /**
     * 浮动盈亏比率
     */
    @SerializedName("FloatYield")
    private String floatYield;
    /**
     * Bound to JSON key TodaySellAmount and kept as a String.
     */
    @SerializedName("TodaySellAmount")
    private String todaySellAmount;
    /**
     * 平均成本
     */
    @SerializedName("UnitPrice")
    private String unitPrice;

    /**
     * 仓位市值  数量*当前价格
     * 	String 是 	仓位市值
     */
    @SerializedName("TotalPrice")
    private String totalPrice;
    /**
     * 涨跌幅  用于判断涨跌与颜色
     * String 是 	涨跌百分比
     */
    @SerializedName("updownrate")
    private String updown;
    /**
     * 涨跌额
     */
    @SerializedName("updown")
    private String updownNum;
    /**
     * 单位建仓成本  市值/数量
     * String 是 	单位建仓成本
     */
    @SerializedName("UnitMarketPrice")
    private String unitMarketPrice;
    /**
     * 当前价格
     */
    @SerializedName("SellUnitPrice")
    private String sellUnitPrice;
    /**
     * 总卖建仓成本  价格*数量
     */
    @SerializedName("TotalSell")
    private String sellTotalPrice;
    /**
     * 操作过程中股票数量
     */
    @SerializedName("ActionAmount")
    private String positionNum;
    private String actionAmount;
    /**
     * 持仓数量
     */
    @SerializedName("Position")
    private String position;
    /**
     * 上次总资产
     */
    @SerializedName("LastAssets")
    private String lastAssets;


    /**
     * innerCode and userID bind to the keys InnerCode and UserID and are stored as Strings.
     */
    @SerializedName("InnerCode")
    private String innerCode;

    @SerializedName("UserID")
    private String userID;

    /**
     * 朝代比赛ID
     */
    @SerializedName("ListID")
    private String listID;

    /**
     * 策略ID
     */
    private String contestId;
    /**
     * Starts as an empty ArrayList when constructed, so callers can add to it at once.
     * setHistoryList replaces the reference, and null is accepted.
     */
    private List<HistoryData> historyList = new ArrayList<>();

    @Override
    public String getAccountId() {
        return accountId;
    }

    /**
     * Returns the unannotated field; for the ActionAmount key, use getPositionNum.
     */
    public String getActionAmount() {
        return actionAmount;
    }

    /**
     * Value of key TotalBuyAmount. getBuyTotalPrice returns key TotalBuy, a different figure.
     */
    public String getBuyTotal() {
        return buyTotal;
    }

    public String getBuyTotalPrice() {
        return buyTotalPrice;
    }

    public String getBuyUnitPrice() {
        return buyUnitPrice;
    }

    public String getContestId() {
        return contestId;
    }

    public String getCycleDays() {
        return cycleDays;
    }

    public String getFirstTradingTime() {
        return firstTradingTime;
    }

    public String getFloatIncome() {
        return floatIncome;
    }

    public String getFloatYield() {
        return floatYield;
    }

    public List<HistoryData> getHistoryList() {
        return historyList;
    }

    public String getInnerCode() {
        return innerCode;
    }

    /**
     * Returns the raw String from key IsSHGT. Compare it as text, since it is never turned into a
     * boolean here.
     */
    public String getIsSHGT() {
        return IsSHGT;
    }

    public String getLastAssets() {
        return lastAssets;
    }

    public String getLastTradingTime() {
        return lastTradingTime;
    }

    public String getListID() {
        return listID;
    }

    public String getMarket() {
        return market;
    }

    public String getMarketTotalPrice() {
        return marketTotalPrice;
    }

    /**
     * Value of key Position, separate from positionNum, which holds key ActionAmount.
     */
    public String getPosition() {
        return position;
    }

    public String getPositionNum() {
        return positionNum;
    }

    /**
     * Value of key TotalSellAmount; key TotalSell is read by getSellTotalPrice.
     */
    public String getSellTotal() {
        return sellTotal;
    }

    public String getSellTotalPrice() {
        return sellTotalPrice;
    }

    public String getSellUnitPrice() {
        return sellUnitPrice;
    }

    public String getStockCode() {
        return stockCode;
    }

    /**
     * Value of key detailMarket, separate from getMarket, which returns key Market.
     */
    public String getStockMarket() {
        return stockMarket;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTodaySellAmount() {
        return todaySellAmount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUnitMarketPrice() {
        return unitMarketPrice;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    /**
     * Returns the value of key updownrate, the change rate, not the key named updown; the amount
     * of change comes from getUpdownNum.
     */
    public String getUpdown() {
        return updown;
    }

    /**
     * Returns the value of JSON key updown.
     */
    public String getUpdownNum() {
        return updownNum;
    }

    public String getUserID() {
        return userID;
    }

    @Override
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setActionAmount(String actionAmount) {
        this.actionAmount = actionAmount;
    }

    public void setBuyTotal(String buyTotal) {
        this.buyTotal = buyTotal;
    }

    public void setBuyTotalPrice(String buyTotalPrice) {
        this.buyTotalPrice = buyTotalPrice;
    }

    public void setBuyUnitPrice(String buyUnitPrice) {
        this.buyUnitPrice = buyUnitPrice;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public void setCycleDays(String cycleDays) {
        this.cycleDays = cycleDays;
    }

    public void setFirstTradingTime(String firstTradingTime) {
        this.firstTradingTime = firstTradingTime;
    }

    public void setFloatIncome(String floatIncome) {
        this.floatIncome = floatIncome;
    }

    public void setFloatYield(String floatYield) {
        this.floatYield = floatYield;
    }

    /**
     * Stores the given reference rather than copying its elements, so later changes to the passed
     * list show through this object.
     */
    public void setHistoryList(List<HistoryData> historyList) {
        this.historyList = historyList;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    /**
     * The field name differs from the parameter only in case, so the assignment needs no this
     * prefix.
     */
    public void setIsSHGT(String isSHGT) {
        IsSHGT = isSHGT;
    }

    public void setLastAssets(String lastAssets) {
        this.lastAssets = lastAssets;
    }

    public void setLastTradingTime(String lastTradingTime) {
        this.lastTradingTime = lastTradingTime;
    }

    public void setListID(String listID) {
        this.listID = listID;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketTotalPrice(String marketTotalPrice) {
        this.marketTotalPrice = marketTotalPrice;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionNum(String positionNum) {
        this.positionNum = positionNum;
    }

    public void setSellTotal(String sellTotal) {
        this.sellTotal = sellTotal;
    }

    public void setSellTotalPrice(String sellTotalPrice) {
        this.sellTotalPrice = sellTotalPrice;
    }

    public void setSellUnitPrice(String sellUnitPrice) {
        this.sellUnitPrice = sellUnitPrice;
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

    public void setTodaySellAmount(String todaySellAmount) {
        this.todaySellAmount = todaySellAmount;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitMarketPrice(String unitMarketPrice) {
        this.unitMarketPrice = unitMarketPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    public void setUpdownNum(String updownNum) {
        this.updownNum = updownNum;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
