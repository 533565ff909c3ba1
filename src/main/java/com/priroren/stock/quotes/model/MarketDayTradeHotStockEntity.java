/*
 * Wraps just the hot stock list so it can be served through ListResponse. getList returns the same
 * list object as getDLPhotlist, which is null until set.
 */
package com.priroren.stock.quotes.model;

import com.priroren.stock.discovery.base.ListResponse;

import java.util.List;

public class MarketDayTradeHotStockEntity implements ListResponse {
    @Override
    public List<?> getList() {
        return DLPhotlist;
    }

    private List<MarketDLPhotlist> DLPhotlist;

    public List<MarketDLPhotlist> getDLPhotlist() {
        return DLPhotlist;
    }

    public void setDLPhotlist(List<MarketDLPhotlist> DLPhotlist) {
        this.DLPhotlist = DLPhotlist;
    }
}
