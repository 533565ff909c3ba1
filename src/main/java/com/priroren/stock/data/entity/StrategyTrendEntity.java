package com.priroren.stock.data.entity;

/**
 * StrategyTrendEntity, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class StrategyTrendEntity {
    private String time;

    public String getTime() {
        return time;
    }

}
