package com.priroren.stock.data.entity;

import java.util.List;

/**
 * DayHotStockData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class DayHotStockData {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    public static class DataBean {
    }
}
