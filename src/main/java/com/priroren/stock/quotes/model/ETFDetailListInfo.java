package com.priroren.stock.quotes.model;

import java.util.List;
/**
 * The detail sections of an ETF.
 */
public class ETFDetailListInfo {
    private List<ETFDetailEntity> newlist;

    public List<ETFDetailEntity> getNewlist() {
        return newlist;
    }
}
