/*
 * Holds the day-trade ranking as a list of MarketDayTradeStock rows under the key rankinglist,
 * which is null until set.
 */
package com.priroren.stock.quotes.model;

import java.util.List;

public class MarketDayTradeStockEntity {
    private List<MarketDayTradeStock> rankinglist;

    public List<MarketDayTradeStock> getRankinglist() {
        return rankinglist;
    }

    public void setRankinglist(List<MarketDayTradeStock> rankinglist) {
        this.rankinglist = rankinglist;
    }
}
