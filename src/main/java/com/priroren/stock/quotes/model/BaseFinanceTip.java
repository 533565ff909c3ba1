package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
/**
 * The tip row (type 15) shown between the brief rows and the basic data.
 */
public class BaseFinanceTip implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 15;
    }
}
