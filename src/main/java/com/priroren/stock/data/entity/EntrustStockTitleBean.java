package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A group header of the order list ("进行中的委托(n)"), which expands to its orders; itemType picks
 * the header row of the list.
 */
public class EntrustStockTitleBean extends AbstractExpandableItem<EntrustStock> implements MultiItemEntity {
    private final String title;
    private final int itemType;

    public EntrustStockTitleBean(String title, int itemType) {
        this.title = title;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
