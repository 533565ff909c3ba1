/*
 * Groups the ETF market data into two lists: hot entries as MarketETFInnerEntity and typed stock
 * groups as MarketInnerStockEntity. The getters return the stored lists as they are.
 */
package com.priroren.stock.quotes.model;

import java.util.List;

public class MarketETFEntity {
    private List<MarketETFInnerEntity> hotlists;
    private List<MarketInnerStockEntity> typelists;

    public List<MarketETFInnerEntity> getHotlists() {
        return hotlists;
    }

    public List<MarketInnerStockEntity> getTypelists() {
        return typelists;
    }

    public void setHotlists(List<MarketETFInnerEntity> hotlists) {
        this.hotlists = hotlists;
    }

    public void setTypelists(List<MarketInnerStockEntity> typelists) {
        this.typelists = typelists;
    }
}
