/*
 * Holds three mutable values with plain getters and setters; stockNum is an int defaulting to 0
 * while stockNumText is a separate String set on its own, so nothing keeps the two consistent.
 */
package com.priroren.stock.data.entity;

/**
 * filename: NewStockData<br></br>
 * Home page - new stock calendar request back data<br></br>
 */
public class NewStockData {
    private int stockNum;
    private String stockNumText;
    private String warmtips;

    public int getStockNum() {
        return stockNum;
    }

    public String getStockNumText() {
        return stockNumText;
    }

    public String getWarmtips() {
        return warmtips;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public void setStockNumText(String stockNumText) {
        this.stockNumText = stockNumText;
    }

    public void setWarmtips(String warmtips) {
        this.warmtips = warmtips;
    }
}
