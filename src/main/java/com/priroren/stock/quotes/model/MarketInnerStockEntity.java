package com.priroren.stock.quotes.model;

import com.priroren.stock.discovery.base.ListResponse;

import java.util.List;
/**
 * One stock list of a market page: its type, whether the quotes are delayed, and the stocks.
 */
public class MarketInnerStockEntity implements ListResponse {
    private int type;
    private boolean delay;
    private List<MarketStock> list;

    public int getType() {
        return type;
    }

    public boolean isDelay() {
        return delay;
    }

    @Override
    public List<MarketStock> getList() {
        return list;
    }
}
