/*
 * Plain holder for the exchange-rate reply, filled from JSON through its setters and read back
 * through its getters.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * Reply of the exchange-rate request: code 0 with data is cached whole (TjzCache.saveExchangeRate).
 */
public class ExchangeRateBean {

    private int code;
    private String message;
    /**
     * Kept as an untyped fastjson JSONObject, so its entries are read by key rather than through
     * typed fields.
     */
    private JSONObject data;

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

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
