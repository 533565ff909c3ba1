package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * StockUserBEntity as the server sends it; the fields are named as in its JSON.
 */
public class StockUserBEntity implements MultiItemEntity {
    private String detailedMarket;
    private String innerCode;
    private boolean kong;
    private String profit;
    private String stockCode;
    private String stockName;

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public boolean isKong() {
        return kong;
    }

    public String getProfit() {
        return profit;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    /** Marks the row as the bearish (true) or bullish one; returns this row. */
    public StockUserBEntity setKong(boolean kong) {
        this.kong = kong;
        return this;
    }

    /** The bullish/bearish margin row of the lists: item type 1. */
    @Override
    public int getItemType() {
        return 1;
    }
}
