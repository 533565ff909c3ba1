package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
/**
 * The "show more" row (type 11) under a collapsed list.
 */
public class DayTradeMoreEntity implements MultiItemEntity {
    private boolean expand;
    @Override
    public int getItemType() {
        return 11;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
