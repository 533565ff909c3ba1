/*
 * Holds the reply to a device deletion: a status code, a message and an ok flag. The caller counts
 * a deletion as done only when the code is 0 and the flag is true.
 */
package com.priroren.stock.fragment.trade.tjzaccount.device.bean;

public class TjzDeviceDeleteBean {

    private int code;
    private String message;
    private boolean isOk;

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
