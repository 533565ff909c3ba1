package com.priroren.stock.data.entity;

/**
 * ResultData as the server sends it; the fields are named as in its JSON.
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
