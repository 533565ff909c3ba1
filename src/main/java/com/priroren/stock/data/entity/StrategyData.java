package com.priroren.stock.data.entity;

import java.util.List;

/**
 * StrategyData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class StrategyData {
    private List<StrategyData.Strategy> data;

    public List<StrategyData.Strategy> getData() {
        return data;
    }

    public static class Strategy {
    }
}
