/*
 * Holds one fund holding as a flat record of strings, filled by Gson from a JSON object and read
 * back through plain getters and setters. Most fields carry a @SerializedName key, and several of
 * those keys differ from the Java field names, so the key decides where a value lands, not the
 * field name. Every value, numeric or not, is kept as a String, so callers must parse it
 * themselves and must handle null, which is what a field keeps when its key never arrives. No
 * method derives or checks anything; each accessor only reads or writes one field.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 持仓基金信息
 */

public class FundPositionBasic  {

    /**
     * Fields from here down to profitPerWan are each bound to the JSON key named in their
     * annotation. Where the key and the field name match, the annotation still fixes the key, so
     * renaming the field does not change the key that Gson reads.
     */
    @SerializedName("stockCode")
    private String stockCode ;

    @SerializedName("stockName")
    private String stockName;

    /**
     * Filled from the JSON key detailMarket. It is a separate value from market below, which comes
     * from the key market.
     */
    @SerializedName("detailMarket")
    private String stockMarket;

    /**
     * The key is accountID while the field and its accessors use accountId, so renaming the key
     * here breaks the mapping.
     */
    @SerializedName("accountID")
    private String accountId ;

    @SerializedName("userID")
    private String userID ;

    @SerializedName("market")
    private String market ;

    @SerializedName("listID")
    private String listID ;

    @SerializedName("innerCode")
    private String innerCode ;

    @SerializedName("position")
    private String position ;

    @SerializedName("lastAssets")
    private String lastAssets ;

    @SerializedName("unitPrice")
    private String unitPrice ;

    @SerializedName("unitMarketPrice")
    private String unitMarketPrice ;

    /**
     * Read from the key actionAmount and exposed through getPositionNum. A value sent under the
     * key positionNum would not reach this field.
     */
    @SerializedName("actionAmount")
    private String positionNum ;

    @SerializedName("marketTotalPrice")
    private String marketTotalPrice ;

    @SerializedName("totalPrice")
    private String totalPrice ;

    @SerializedName("buyUnitPrice")
    private String buyUnitPrice ;

    @SerializedName("sellUnitPrice")
    private String sellUnitPrice ;

    /**
     * The buy keys cross over in naming: totalBuy fills buyTotalPrice here, and totalBuyAmount
     * fills buyTotal below.
     */
    @SerializedName("totalBuy")
    private String buyTotalPrice ;

    @SerializedName("totalBuyAmount")
    private String buyTotal ;

    /**
     * Selling follows the same pattern: totalSell lands in sellTotalPrice and totalSellAmount in
     * sellTotal.
     */
    @SerializedName("totalSell")
    private String sellTotalPrice ;

    @SerializedName("totalSellAmount")
    private String sellTotal ;

    @SerializedName("todaySellAmount")
    private String todaySellAmount ;

    /**
     * Key and field names are swapped here: updownrate fills updown, and below, updown fills
     * updownNum. As a result, getUpdown returns the rate-keyed value.
     */
    @SerializedName("updownrate")
    private String updown ;

    @SerializedName("updown")
    private String updownNum ;

    @SerializedName("floatIncome")
    private String floatIncome ;

    @SerializedName("floatYield")
    private String floatYield ;

    @SerializedName("firstTradingTime")
    private String firstTradingTime ;

    @SerializedName("lastTradingTime")
    private String lastTradingTime ;

    @SerializedName("cycleDays")
    private String cycleDays ;

    /**
     * Read from the key wanFenIncome; profitPerWan is only the name used on the Java side.
     */
    @SerializedName("wanFenIncome")
    private String profitPerWan ;

    private String annualYield ;

    private String sevenDayRate ;

    private String sevenDayDate ;

    private String growthrate ;

    private String contestId ;

    /**
     * Starts as an empty ArrayList, so a position parsed without history data still gives an empty
     * list. setHistoryList replaces it with the caller's list object, and null can be stored that
     * way.
     */
    private List<HistoryData> historyList = new ArrayList<>();

    public String getAccountId() {
        return accountId;
    }

    public String getAnnualYield() {
        return annualYield;
    }

    public String getBuyTotal() {
        return buyTotal;
    }

    /**
     * Returns the value sent as totalBuy, while getBuyTotal returns the one sent as
     * totalBuyAmount.
     */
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

    public String getGrowthrate() {
        return growthrate;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this entity's
     * history.
     */
    public List<HistoryData> getHistoryList() {
        return historyList;
    }

    public String getInnerCode() {
        return innerCode;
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

    public String getPosition() {
        return position;
    }

    public String getPositionNum() {
        return positionNum;
    }

    public String getProfitPerWan() {
        return profitPerWan;
    }

    public String getSellTotal() {
        return sellTotal;
    }

    /**
     * Returns the value sent as totalSell, while getSellTotal returns the one sent as
     * totalSellAmount.
     */
    public String getSellTotalPrice() {
        return sellTotalPrice;
    }

    public String getSellUnitPrice() {
        return sellUnitPrice;
    }

    public String getSevenDayDate() {
        return sevenDayDate;
    }

    public String getSevenDayRate() {
        return sevenDayRate;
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
     * Returns the value from the JSON key updownrate, not the one from updown; getUpdownNum
     * returns that one.
     */
    public String getUpdown() {
        return updown;
    }

    /**
     * Returns the value from the JSON key updown.
     */
    public String getUpdownNum() {
        return updownNum;
    }

    public String getUserID() {
        return userID;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAnnualYield(String annualYield) {
        this.annualYield = annualYield;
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

    public void setGrowthrate(String growthrate) {
        this.growthrate = growthrate;
    }

    /**
     * Keeps the given reference without copying it, so later changes the caller makes to that list
     * show through getHistoryList.
     */
    public void setHistoryList(List<HistoryData> historyList) {
        this.historyList = historyList;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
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

    public void setProfitPerWan(String profitPerWan) {
        this.profitPerWan = profitPerWan;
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

    public void setSevenDayDate(String sevenDayDate) {
        this.sevenDayDate = sevenDayDate;
    }

    public void setSevenDayRate(String sevenDayRate) {
        this.sevenDayRate = sevenDayRate;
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
