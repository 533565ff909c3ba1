package com.priroren.stock.data.entity;

/**
 * JsonRespWsType, as the responses and the screens that show it hold it (field names as in the JSON).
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
