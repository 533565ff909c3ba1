package com.priroren.stock.data.entity;

import java.util.List;

/**
 * USNewsData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class USNewsData {
    private List<Object> data;
    private String descUrl;

    public List<Object> getData() {
        return data;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public static class DataBean {
    }
}
