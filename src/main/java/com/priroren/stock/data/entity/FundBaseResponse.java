package com.priroren.stock.data.entity;

/**
 * FundBaseResponse as the server sends it; the fields are named as in its JSON.
 */
public class FundBaseResponse {
    private String action;
    private int code;
    private String message;
    private int result;

    public String getAction() {
        return action;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

}
