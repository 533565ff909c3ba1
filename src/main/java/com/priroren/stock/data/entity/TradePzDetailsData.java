package com.priroren.stock.data.entity;

/**
 * TradePzDetailsData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class TradePzDetailsData {
    private String amount;
    private String balance;
    private String brief;
    private String direction;
    private String tradeTime;

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getBrief() {
        return brief;
    }

    public String getDirection() {
        return direction;
    }

    public String getTradeTime() {
        return tradeTime;
    }

}
