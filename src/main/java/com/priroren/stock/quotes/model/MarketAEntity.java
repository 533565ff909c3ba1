/*
 * Parsed A-share market page with getters only. It holds two plain lists of market stocks for hot
 * concepts and hot industries, plus six ranked lists that each arrive as a MarketInnerStockEntity
 * carrying its own type and delay flag.
 */
package com.priroren.stock.quotes.model;

import java.util.List;
/**
 * The A-share market page: indexes, hot concepts and industries, and its ranked lists.
 */
public class MarketAEntity {
    /**
     * Index quotes use their own MarketIndexInfo type, unlike the stock lists below.
     */
    private List<MarketIndexInfo> indexinfo;
    private List<MarketStock> hotconcepts;
    private List<MarketStock> hotindustries;
    /**
     * The six ranked lists come as up/down pairs for AH, turnover and five-minute moves; each is a
     * separate object and is null if absent from the data.
     */
    private MarketInnerStockEntity ahuplist;
    private MarketInnerStockEntity ahdownlist;
    private MarketInnerStockEntity turnOverUpList;
    private MarketInnerStockEntity turnOverDownList;
    private MarketInnerStockEntity fiveMinUpList;
    private MarketInnerStockEntity fiveMinDownList;

    public List<MarketIndexInfo> getIndexinfo() {
        return indexinfo;
    }

    public List<MarketStock> getHotconcepts() {
        return hotconcepts;
    }

    public List<MarketStock> getHotindustries() {
        return hotindustries;
    }

    public MarketInnerStockEntity getAhuplist() {
        return ahuplist;
    }

    public MarketInnerStockEntity getAhdownlist() {
        return ahdownlist;
    }

    public MarketInnerStockEntity getTurnOverUpList() {
        return turnOverUpList;
    }

    public MarketInnerStockEntity getTurnOverDownList() {
        return turnOverDownList;
    }

    public MarketInnerStockEntity getFiveMinUpList() {
        return fiveMinUpList;
    }

    public MarketInnerStockEntity getFiveMinDownList() {
        return fiveMinDownList;
    }
}
