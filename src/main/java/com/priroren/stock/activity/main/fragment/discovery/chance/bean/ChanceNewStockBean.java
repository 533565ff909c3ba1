/*
 * Holds one stock entry as plain data: code, name, inner code, market fields, two date strings, an
 * int hot marker and two further strings, each read and written only through its own getter and
 * setter. It does not implement MultiItemEntity and computes nothing.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.bean;

public class ChanceNewStockBean {

    /**
     * Both dates are raw strings, so ordering or comparing them needs parsing by the caller; unset
     * they are null.
     */
    private String endDate;
    private int innerCode;
    private String ipoDate;
    /**
     * An int, not a boolean, reading 0 when never set; this class defines no meaning for its
     * values.
     */
    private int isHot;
    /**
     * A String, so any numeric use needs parsing first.
     */
    private String leverage;
    private int market;
    private String marketCode;
    private String mianyong;
    private String stockCode;
    private String stockName;

    public String getEndDate() {
        return endDate;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public String getIpoDate() {
        return ipoDate;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getLeverage() {
        return leverage;
    }

    public int getMarket() {
        return market;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getMianyong() {
        return mianyong;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public void setIpoDate(String ipoDate) {
        this.ipoDate = ipoDate;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setMarket(int market) {
        this.market = market;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setMianyong(String mianyong) {
        this.mianyong = mianyong;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
