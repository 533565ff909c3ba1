/*
 * Holds the values for one stock row of a list, mostly as strings, and implements the
 * MultiItemEntity interface so a multi-type list adapter can ask each item which view kind it is.
 * Only the isFooter flag decides that kind: getItemType maps it to one of the two constants, and
 * the separate type field plays no part. Each field has a plain getter and setter. Only setDate
 * and setFooter return the instance, so a footer row can be built in one chained expression.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StrategyStock  implements MultiItemEntity {

    /**
     * View-kind numbers returned by getItemType; any adapter layout registration must use these
     * same two values, 5 for an ordinary row and 6 for the footer.
     */
    public static final int ITEM_TYPE = 5;
    public static final int ITEM_TYPE_FOOTER = 6;

    /**
     * Independent of getItemType: setting type to 6, for example, still yields ITEM_TYPE unless
     * isFooter is also true.
     */
    private int type;
    private int delay;
    private String innerCode;
    private String stockCode;
    private String market;
    private String stockName;
    private String date;
    private String position;
    /**
     * Rates and prices are held as received strings with no parsing or formatting here, so callers
     * must convert them before any arithmetic or comparison.
     */
    private String totalReturnRate;
    private String totalUpDownRate;
    private String upDownRate;
    private String returnRate;
    private String nowPrice;
    private String pickPrice;
    private String todayReturnRate;
    private String tradingCode;
    private int isSelf;
    /**
     * Starts false, so every new instance is an ordinary row until setFooter(true) is called.
     */
    private boolean isFooter = false;

    public String getDate() {
        return date;
    }

    public int getDelay() {
        return delay;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public int getIsSelf() {
        return isSelf;
    }

    /**
     * Reads only isFooter: true gives ITEM_TYPE_FOOTER (6), false gives ITEM_TYPE (5).
     */
    @Override
    public int getItemType() {
        return isFooter ? ITEM_TYPE_FOOTER : ITEM_TYPE;
    }

    public String getMarket() {
        return market;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getPickPrice() {
        return pickPrice;
    }

    public String getPosition() {
        return position;
    }

    public String getReturnRate() {
        return returnRate;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getTodayReturnRate() {
        return todayReturnRate;
    }

    public String getTotalReturnRate() {
        return totalReturnRate;
    }

    public String getTotalUpDownRate() {
        return totalUpDownRate;
    }

    public String getTradingCode() {
        return tradingCode;
    }

    public int getType() {
        return type;
    }

    public String getUpDownRate() {
        return upDownRate;
    }

    public boolean isFooter() {
        return isFooter;
    }

    /**
     * Returns this so it chains with setFooter, e.g. new
     * StrategyStock().setFooter(true).setDate(d); the void setters cannot appear in such a chain.
     */
    public StrategyStock setDate(String date) {
        this.date = date;
        return this;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * Changes the value getItemType reports, so calling it on an item already shown in a list
     * changes which view kind the adapter picks for that item.
     */
    public StrategyStock setFooter(boolean footer) {
        isFooter = footer;
        return this;
    }

    public void setInnerCode(final String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsSelf(final int isSelf) {
        this.isSelf = isSelf;
    }

    public void setMarket(final String market) {
        this.market = market;
    }

    public void setNowPrice(final String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setPickPrice(final String pickPrice) {
        this.pickPrice = pickPrice;
    }

    public void setPosition(final String position) {
        this.position = position;
    }

    public void setReturnRate(final String returnRate) {
        this.returnRate = returnRate;
    }

    public void setStockCode(final String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(final String stockName) {
        this.stockName = stockName;
    }

    public void setTodayReturnRate(final String todayReturnRate) {
        this.todayReturnRate = todayReturnRate;
    }

    public void setTotalReturnRate(final String totalReturnRate) {
        this.totalReturnRate = totalReturnRate;
    }

    public void setTotalUpDownRate(final String totalUpDownRate) {
        this.totalUpDownRate = totalUpDownRate;
    }

    public void setTradingCode(final String tradingCode) {
        this.tradingCode = tradingCode;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public void setUpDownRate(final String upDownRate) {
        this.upDownRate = upDownRate;
    }
}
