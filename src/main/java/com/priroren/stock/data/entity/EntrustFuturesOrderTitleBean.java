package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A group header of the futures order list, which expands to its orders; itemType picks the
 * header row of the list.
 */
public class EntrustFuturesOrderTitleBean extends AbstractExpandableItem<FuturesTradePositionLisData.DataBean.OrderListtBean>
        implements MultiItemEntity {
    private final String title;
    private final int itemType;

    public EntrustFuturesOrderTitleBean(String title, int itemType) {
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
