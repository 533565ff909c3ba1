/*
 * Names one stock for an alert: its inner code, code, market and name, all kept as Strings, each
 * with a getter and a setter.
 */
package com.priroren.stock.data.entity;

/**
 * AlertData as the server sends it; the fields are named as in its JSON.
 */
public class AlertData {
    /**
     * Any of these reads null until it is set.
     */
    private String innerCode;
    private String stockCode;
    private String stockMarket;
    private String stockName;

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    /**
     * Returns the value stored by setStockMarket.
     */
    public String getStockMarket() {
        return stockMarket;
    }
}
