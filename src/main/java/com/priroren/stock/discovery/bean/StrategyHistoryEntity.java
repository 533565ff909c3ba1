/*
 * Pairs a date string with the StrategyStock list recorded for it. Both fields start null and
 * change only through the setters, with no parsing or checks.
 */
package com.priroren.stock.discovery.bean;

import com.priroren.stock.data.entity.StrategyStock;

import java.util.List;

public class StrategyHistoryEntity {
    private String date;
    private List<StrategyStock> stockList;

    public String getDate() {
        return date;
    }

    public List<StrategyStock> getStockList() {
        return stockList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStockList(List<StrategyStock> stockList) {
        this.stockList = stockList;
    }
}
