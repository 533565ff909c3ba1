package com.priroren.stock.data.entity;

/**
 * FuturesAccountIconJumpData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class FuturesAccountIconJumpData {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

}
