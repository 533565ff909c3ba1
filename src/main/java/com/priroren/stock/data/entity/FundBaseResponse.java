package com.priroren.stock.data.entity;

/**
 * FundBaseResponse, as the responses and the screens that show it hold it (field names as in the JSON).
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
