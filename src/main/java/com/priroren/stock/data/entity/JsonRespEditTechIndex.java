package com.priroren.stock.data.entity;

/**
 * The answer to saving the indicator settings: code 0 on success, with the saved state as data.
 */
public class JsonRespEditTechIndex {

    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
