package com.priroren.stock.data.entity;

/**
 * WxUserInfo, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class WxUserInfo {
    private int code;
    private String message;
    private String userInfo;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUserInfo() {
        return userInfo;
    }

}
