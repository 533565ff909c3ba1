package com.priroren.stock.data.entity;

/**
 * TradePzDetailsData as the server sends it; the fields are named as in its JSON.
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
