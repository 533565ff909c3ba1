package com.priroren.stock.data.entity;

/**
 * StockUserHeaderEntity, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class StockUserHeaderEntity {
    private boolean hasMore;
    private boolean hasSeperateLine;
    private int item_type;
    private String title;

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isHasSeperateLine() {
        return hasSeperateLine;
    }

    public int getItem_type() {
        return item_type;
    }

    public String getTitle() {
        return title;
    }

}
