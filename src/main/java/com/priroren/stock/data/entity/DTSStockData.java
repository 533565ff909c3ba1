package com.priroren.stock.data.entity;

/**
 * DTSStockData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class DTSStockData {
    private String innerCode;
    private String market;
    private String stockName;
    private String symbol;

    public String getInnerCode() {
        return innerCode;
    }

    public String getMarket() {
        return market;
    }

    public String getStockName() {
        return stockName;
    }

    public String getSymbol() {
        return symbol;
    }

}
