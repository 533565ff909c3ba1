package com.priroren.stock.data.entity;

/**
 * DynamicTradeData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class DynamicTradeData {
    public static class ListBean {
    }
}
