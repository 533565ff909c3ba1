package com.priroren.stock.data.entity;

/**
 * SimTradeInfo as the server sends it; the fields are named as in its JSON.
 */
public class SimTradeInfo {
    private String avaliable;
    private String maxBuy;
    private String maxSell;

    public String getAvaliable() {
        return avaliable;
    }

    public String getMaxBuy() {
        return maxBuy;
    }

    public String getMaxSell() {
        return maxSell;
    }

}
