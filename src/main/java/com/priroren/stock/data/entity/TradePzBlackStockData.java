package com.priroren.stock.data.entity;

/**
 * TradePzBlackStockData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class TradePzBlackStockData {
    private String stockCode;
    private String stockName;

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

}
