package com.priroren.stock.mytab.bean;

/**
 * Answer to claiming a task's points; code "1" means the points were given.
 */
public class GetInterBean {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
