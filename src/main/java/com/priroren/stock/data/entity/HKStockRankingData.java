package com.priroren.stock.data.entity;

import java.util.List;

/**
 * HKStockRankingData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class HKStockRankingData {
    private List<Object> lists;

    public List<Object> getLists() {
        return lists;
    }

    public static class ListsBeanX {
    }
}
