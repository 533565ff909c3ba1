package com.priroren.stock.data.entity;

/**
 * TradeStock, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class TradeStock {
    private int itemType;
    private int tradeItemType;

    public int getItemType() {
        return itemType;
    }

    public int getTradeItemType() {
        return tradeItemType;
    }

}
