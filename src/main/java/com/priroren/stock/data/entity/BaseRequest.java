package com.priroren.stock.data.entity;

/**
 * BaseRequest, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class BaseRequest {
    private String data;

    public String getData() {
        return data;
    }

}
