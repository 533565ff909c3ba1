/*
 * Holds one recommended stock row for a multi-type list, with quote strings, recommendation text
 * and tags. Its item type is not stored; each call computes it from detailedMarket through
 * StockMarketUtil, so the row layout follows whatever market is currently set.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.manager.StockMarketUtil;

/**
 * 热门股票推荐
 */
public class StockHotUserStockEntity implements MultiItemEntity {
    /**
     * All quote values, including price, change and rate, are Strings, so their formatting is kept
     * but any math needs parsing; innerCode is also a String in this class.
     */
    private String stockCode;
    private String stockName;
    private String detailedMarket;//详细market
    /**
     * position is a primitive int that reads 0 until set.
     */
    private int position;
    private String price;
    private String upDown;
    private String upDownRate;
    private String maxInDayStr;
    private String recReason;//推荐理由
    private String eventTag;
    private String introlInfo;
    private String rateTitle;
    private String leverage;
    private String innerCode;


    public String getDetailedMarket() {
        return detailedMarket;
    }

    public String getEventTag() {
        return eventTag;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIntrolInfo() {
        return introlInfo;
    }

    /**
     * Returns 8 when StockMarketUtil.isStandardQuoteType accepts detailedMarket and 3 otherwise.
     * Nothing is cached, so a later setDetailedMarket changes the result on the next call; set the
     * market before the adapter asks for the type.
     */
    @Override
    public int getItemType() {
        return StockMarketUtil.isStandardQuoteType(detailedMarket)?8:3;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getMaxInDayStr() {
        return maxInDayStr;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getRateTitle() {
        return rateTitle;
    }

    public String getRecReason() {
        return recReason;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getUpDown() {
        return upDown;
    }

    public String getUpDownRate() {
        return upDownRate;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIntrolInfo(String introlInfo) {
        this.introlInfo = introlInfo;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setMaxInDayStr(String maxInDayStr) {
        this.maxInDayStr = maxInDayStr;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRateTitle(String rateTitle) {
        this.rateTitle = rateTitle;
    }

    public void setRecReason(String recReason) {
        this.recReason = recReason;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public void setUpDownRate(String upDownRate) {
        this.upDownRate = upDownRate;
    }
}
