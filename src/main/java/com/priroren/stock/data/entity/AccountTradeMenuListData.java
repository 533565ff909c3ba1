package com.priroren.stock.data.entity;

/**
 * AccountTradeMenuListData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class AccountTradeMenuListData {
    public static class DataBean {
    }
}
