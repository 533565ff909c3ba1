package com.priroren.stock.data.entity;

/**
 * Base of the rows of the trade lists (positions, orders, conditional orders): the row kind for
 * the list (itemType) and the trade kind of the row (tradeItemType, e.g. 1000 an order, 1001 a
 * position).
 */
public class TradeStock {
    private int itemType;
    private int tradeItemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getTradeItemType() {
        return tradeItemType;
    }

    public void setTradeItemType(int tradeItemType) {
        this.tradeItemType = tradeItemType;
    }
}
