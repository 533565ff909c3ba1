package com.priroren.stock.data.entity;

/**
 * WxUserInfo as the server sends it; the fields are named as in its JSON.
 */
public class WxUserInfo {
    private int code;
    private String message;
    private UserData userInfo;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public UserData getUserInfo() {
        return userInfo;
    }

}
