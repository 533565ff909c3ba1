package com.priroren.stock.mytab.bean;

/**
 * Answer to binding or unbinding WeChat; code 1 means done, otherwise message says why not.
 */
public class BindWxBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
