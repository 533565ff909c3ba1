/*
 * Holds a generic server reply: a numeric result code, a success flag and text fields for message,
 * action, info and zone code. Each field has a getter and a setter, so the object can also be
 * filled in locally.
 */
package com.priroren.stock.data.entity;

/**
 * CommonData as the server sends it; the fields are named as in its JSON.
 */
public class CommonData {
    private String action;
    private String info;
    private String message;
    /**
     * An int left out of the reply stays 0 and successBoo stays false, so a missing flag reads as
     * failure.
     */
    private int resultCode;
    private boolean successBoo;
    private String zoneCode;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public boolean isSuccessBoo() {
        return successBoo;
    }

    public void setSuccessBoo(boolean successBoo) {
        this.successBoo = successBoo;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

}
