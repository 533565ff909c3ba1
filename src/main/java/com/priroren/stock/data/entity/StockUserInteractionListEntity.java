/*
 * One row of the interaction list: stock identity and market, trade side, a short flag, price
 * change, content text, chart points, hold and trade times, margin, quantity, user id, leverage
 * and isDlp. Nearly every value is a string kept as received; isShort, qty and isDlp are ints that
 * read 0 when unset. Two booleans, isBest and isBottom, start false and are changed only through
 * their setters. isBest is the only input to getItemType, which picks between two adapter view
 * types.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StockUserInteractionListEntity implements MultiItemEntity {

    /**
     * The view type a row reports when isBest is set; every other row reports 20, so the adapter
     * needs layouts for both values.
     */
    public static final int ITEM_TYPE_FIRST = 11;

    private String stockCode;
    private String detailedMarket;
    private String innerCode;
    private String moneyType;
    private String stockName;
    private String normalBsType;
    private String bsType;
    /**
     * 多空
     * */
    private int isShort;
    /**
     * The price change fields are strings as received, not parsed or sign-checked here.
     */
    private String upDownRate;
    private String upDown;
    private String bsContent;
    /**
     * 图例
     * */
    private List<DiscoveryChartEntity> lineData;

    /**
     * Hold and trade time fields are plain strings; nothing here parses or orders them.
     */
    private String holdTime;
    private String firsTradeTime;
    private String lastTradeTime;
    private String updateTime;
    private String sureMoney;
    /**
     * An int quantity; it reads 0 when unset.
     */
    private int qty;
    private String userId;

    private String leverage;
    /**
     * An int that reads 0 when unset; nothing in this class reads it.
     */
    private  int isDlp;

    /**
     * Defaults to false, so a row reports type 20 until setBest(true) is called.
     */
    private boolean isBest = false;

    /**
     * Not read by getItemType; it only holds what setBottom stores for callers to query through
     * isBottom().
     */
    private boolean isBottom = false;

    /**
     * Returns this so the call can be chained, unlike setBottom, which returns void.
     */
    public StockUserInteractionListEntity setBest(boolean best) {
        isBest = best;
        return this;
    }

    public boolean isBottom() {
        return isBottom;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getNormalBsType() {
        return normalBsType;
    }

    public void setNormalBsType(String normalBsType) {
        this.normalBsType = normalBsType;
    }

    public String getBsType() {
        return bsType;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }

    public int getIsShort() {
        return isShort;
    }

    public void setIsShort(int isShort) {
        this.isShort = isShort;
    }

    public String getUpDownRate() {
        return upDownRate;
    }

    public void setUpDownRate(String upDownRate) {
        this.upDownRate = upDownRate;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public List<DiscoveryChartEntity> getLineData() {
        return lineData;
    }

    public void setLineData(List<DiscoveryChartEntity> lineData) {
        this.lineData = lineData;
    }

    public String getBsContent() {
        return bsContent;
    }

    public void setBsContent(String bsContent) {
        this.bsContent = bsContent;
    }

    public String getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(String holdTime) {
        this.holdTime = holdTime;
    }

    public String getFirsTradeTime() {
        return firsTradeTime;
    }

    public void setFirsTradeTime(String firsTradeTime) {
        this.firsTradeTime = firsTradeTime;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSureMoney() {
        return sureMoney;
    }

    public void setSureMoney(String sureMoney) {
        this.sureMoney = sureMoney;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public int getIsDlp() {
        return isDlp;
    }

    public void setIsDlp(int isDlp) {
        this.isDlp = isDlp;
    }

    @Override
    public int getItemType() {
        // Chooses ITEM_TYPE_FIRST (11) when isBest is true and 20 otherwise; no other field
        // affects the view type.
        return isBest ? ITEM_TYPE_FIRST : 20 ;
    }
}
