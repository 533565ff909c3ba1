package com.priroren.stock.data.entity;

/**
 * OpenAccountBaseData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class OpenAccountBaseData {
    public String AccountActions;
    private String data;
    private String res;

    public String getData() {
        return data;
    }

    public String getRes() {
        return res;
    }

}
