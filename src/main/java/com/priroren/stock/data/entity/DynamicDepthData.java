package com.priroren.stock.data.entity;

/**
 * DynamicDepthData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class DynamicDepthData {
    private String data;

    public String getData() {
        return data;
    }

    public static class Banner {
    }

    public static class Items {
    }
}
