package com.priroren.stock.quotes.model;

import java.util.List;
/**
 * A hot list of a market page, by type.
 */
public class MarketHotlists {
    private int type;
    private List<MarketStock> lists;

    public int getType() {
        return type;
    }

    public List<MarketStock> getLists() {
        return lists;
    }
}
