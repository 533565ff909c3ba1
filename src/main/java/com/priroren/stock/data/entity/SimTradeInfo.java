package com.priroren.stock.data.entity;

/**
 * SimTradeInfo, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class SimTradeInfo {
    public String This;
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
