package com.priroren.stock.data.entity;

/**
 * FinanceHomeData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FinanceHomeData {
    public static class FinanceItem {
    }

    public static class KeyValue {
    }
}
