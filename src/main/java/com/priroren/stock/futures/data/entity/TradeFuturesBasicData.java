/*
 * Holds the common envelope of a futures response: a status code and message that Gson reads from
 * either of two JSON keys, an untyped data payload, and H5 URL, refresh and token strings, with no
 * logic beyond getters and setters.
 */
package com.priroren.stock.futures.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 期货 请求返回的基本类
 */

public class TradeFuturesBasicData implements Serializable {
    /**
     *  资讯H5
     */
    private String h5Url;

    /**
     *  返回状态码
     */
    @SerializedName(value = "error_no", alternate = "code")
    private int code = -1;

    /**
     *  返回状态提示信息
     */
    @SerializedName(value = "error_info", alternate = "message")
    private String message;

    private String autoRefresh;

    private String tradeToken;

    /**
     * Typed Object, so Gson fills it with its generic maps, lists, strings, doubles or booleans,
     * which readers must cast or re-parse.
     */
    private Object data;

    public String getAutoRefresh() {
        return autoRefresh;
    }

    /**
     * Starts at -1, so a body lacking both error_no and code yields -1 rather than 0, because Gson
     * runs the implicit no-arg constructor and its field initializers.
     */
    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getMessage() {
        return message;
    }

    public String getTradeToken() {
        return tradeToken;
    }

    public void setAutoRefresh(String autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTradeToken(String tradeToken) {
        this.tradeToken = tradeToken;
    }
}
