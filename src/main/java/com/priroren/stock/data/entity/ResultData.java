package com.priroren.stock.data.entity;

/**
 * ResultData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class ResultData {
    private String message;
    private int res;

    public String getMessage() {
        return message;
    }

    public int getRes() {
        return res;
    }

}
