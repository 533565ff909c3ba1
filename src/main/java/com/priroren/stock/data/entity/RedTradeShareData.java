package com.priroren.stock.data.entity;

/**
 * RedTradeShareData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class RedTradeShareData {
    private String shareInfo;

    public String getShareInfo() {
        return shareInfo;
    }

}
