package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * AllColumnsNameData as the server sends it; the fields are named as in its JSON.
 */
public class AllColumnsNameData implements MultiItemEntity {
    public String categoryId;
    public boolean isSelected;
    public String name;

    @Override
    public int getItemType() {
        return 1000;
    }
}
