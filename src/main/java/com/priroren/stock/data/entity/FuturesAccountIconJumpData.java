package com.priroren.stock.data.entity;

/**
 * FuturesAccountIconJumpData as the server sends it; the fields are named as in its JSON.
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
