package com.priroren.stock.data.entity;

/**
 * RedTradeShareData as the server sends it; the fields are named as in its JSON.
 */
public class RedTradeShareData {
    private ShareInfoBean shareInfo;

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

}
