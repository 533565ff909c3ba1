/*
 * Pairs a briefinfo string with a list of MarketETFInnerList items, so each hot ETF group carries
 * its own text and rows.
 */
package com.priroren.stock.quotes.model;

import java.util.List;

public class MarketETFInnerEntity {
    private String briefinfo;
    private List<MarketETFInnerList> lists;

    public String getBriefinfo() {
        return briefinfo;
    }

    public List<MarketETFInnerList> getLists() {
        return lists;
    }

    public void setBriefinfo(String briefinfo) {
        this.briefinfo = briefinfo;
    }

    public void setLists(List<MarketETFInnerList> lists) {
        this.lists = lists;
    }
}
