package com.priroren.stock.data.entity;

/**
 * JsonRespWsType as the server sends it; the fields are named as in its JSON.
 */
public class JsonRespWsType {
    private int code;
    private String type;

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

}
