/*
 * Holds a response's action, result code and message, with a getter and a setter for each.
 */
package com.teldavan.library.data.model;

/**
 * Common status of a response: action, result code (0 is success) and message.
 */
public class CommonData {

    private String action;
    /**
     * It starts at -1 rather than 0, so an object whose code was never set does not read as
     * success.
     */
    private int resultCode = -1;
    private String message;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
