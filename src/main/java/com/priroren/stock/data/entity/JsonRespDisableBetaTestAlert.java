package com.priroren.stock.data.entity;

/**
 * The answer of the server to a single action: code 0 on success, a message otherwise.
 */
public class JsonRespDisableBetaTestAlert {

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
