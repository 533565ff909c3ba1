package com.priroren.stock.discovery.bean;

/**
 * One stock row of a theme's stock list: name, code, market, price and change rate as text.
 */
public class ListBaseBean {
    private String stockName;
    private String stockCode;
    private String innerCode;
    private String market;
    private String price;
    private String rate;

    public String getStockName() {
        return stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getMarket() {
        return market;
    }

    public String getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }
}
