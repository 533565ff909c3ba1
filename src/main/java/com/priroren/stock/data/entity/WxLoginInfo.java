package com.priroren.stock.data.entity;

/**
 * WxLoginInfo as the server sends it; the fields are named as in its JSON.
 */
public class WxLoginInfo {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

}
