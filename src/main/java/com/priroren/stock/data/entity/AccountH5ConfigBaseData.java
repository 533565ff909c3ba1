package com.priroren.stock.data.entity;

/**
 * AccountH5ConfigBaseData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class AccountH5ConfigBaseData {
    private String data;

    public String getData() {
        return data;
    }

}
