/*
 * Holds one list of market stocks behind a single getter.
 */
package com.priroren.stock.quotes.model;

import java.util.List;
public class MarketETFInnerList {
    private List<MarketStock> lists;

    public List<MarketStock> getLists() {
        return lists;
    }
}
