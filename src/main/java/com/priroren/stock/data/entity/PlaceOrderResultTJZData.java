package com.priroren.stock.data.entity;

/**
 * PlaceOrderResultTJZData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class PlaceOrderResultTJZData {
    public String For;
    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
    }
}
