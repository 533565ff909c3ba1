package com.priroren.stock.data.entity;

/**
 * StrategyTrendEntity as the server sends it; the fields are named as in its JSON.
 */
public class StrategyTrendEntity {
    private String time;

    public String getTime() {
        return time;
    }
    private String value;

    public String getValue() {
        return value;
    }
    private String idxValue;

    public String getIdxValue() {
        return idxValue;
    }
}
