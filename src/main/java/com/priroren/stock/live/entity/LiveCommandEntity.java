package com.priroren.stock.live.entity;

/**
 * Response of sending a live-room pass phrase: res 1 is success, otherwise message says why.
 */
public class LiveCommandEntity {
    private String message;
    private int res;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
