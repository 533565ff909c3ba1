package com.priroren.stock.quotes.model;

import java.util.List;
/**
 * One stock list of a market page: its type, whether the quotes are delayed, and the stocks.
 */
public class MarketInnerStockEntity {
    private int type;
    private boolean delay;
    private List<MarketStock> list;

    public int getType() {
        return type;
    }

    public boolean isDelay() {
        return delay;
    }

    public List<MarketStock> getList() {
        return list;
    }
}
