package com.priroren.stock.data.entity;

/**
 * UserAlertListData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class UserAlertListData {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {
    }
}
