package com.priroren.stock.data.entity;

/**
 * WxLoginInfo, as the responses and the screens that show it hold it (field names as in the JSON).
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
