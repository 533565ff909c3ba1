package com.priroren.stock.data.entity;

/**
 * PlaceOrderResultYLData as the server sends it; the fields are named as in its JSON.
 */
public class PlaceOrderResultYLData {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
