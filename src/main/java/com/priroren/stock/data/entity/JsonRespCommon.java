package com.priroren.stock.data.entity;

/**
 * The common answer of the user services: res 1 on success, with a message.
 */
public class JsonRespCommon {

    private int res;
    private String message;

    public int getRes() {
        return res;
    }

    public String getMessage() {
        return message;
    }
}
