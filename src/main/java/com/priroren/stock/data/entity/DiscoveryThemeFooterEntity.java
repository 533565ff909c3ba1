/*
 * Marks a footer row in a multi-type list. It holds no data and always reports item type -1.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * description：特殊专题footer
 */
public class DiscoveryThemeFooterEntity implements MultiItemEntity {

    public static final int ITEM_TYPE = -1;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
