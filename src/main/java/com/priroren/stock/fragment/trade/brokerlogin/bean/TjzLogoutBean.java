/*
 * Holds a logout reply of code, message and isOk flag with no nested data; values are returned
 * unchanged, with code defaulting to 0, isOk to false and message to null.
 */
package com.priroren.stock.fragment.trade.brokerlogin.bean;

public class TjzLogoutBean {

    private String message;
    private boolean isOk;
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }
}
