package com.priroren.stock.data.entity;

/**
 * TradePzBlackStockData as the server sends it; the fields are named as in its JSON.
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
