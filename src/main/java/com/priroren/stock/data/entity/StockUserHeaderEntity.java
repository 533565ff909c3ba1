package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * StockUserHeaderEntity as the server sends it; the fields are named as in its JSON.
 */
public class StockUserHeaderEntity implements MultiItemEntity {
    private boolean hasMore;
    private boolean hasSeperateLine;
    private int item_type;
    private String title;

    public StockUserHeaderEntity(String title, boolean hasMore, int item_type, boolean hasSeperateLine) {
        this.title = title;
        this.hasMore = hasMore;
        this.item_type = item_type;
        this.hasSeperateLine = hasSeperateLine;
    }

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


    /** Headers are the adapter's type 0 (rv_item_stock_user_header); item_type routes their clicks. */
    @Override
    public int getItemType() {
        return 0;
    }
}
