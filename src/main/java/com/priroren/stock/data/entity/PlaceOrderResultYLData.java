package com.priroren.stock.data.entity;

/**
 * PlaceOrderResultYLData, as the responses and the screens that show it hold it (field names as in the JSON).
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
