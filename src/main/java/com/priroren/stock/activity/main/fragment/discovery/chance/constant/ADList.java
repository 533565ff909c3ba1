/*
 * ArrayList that always reports item type 24, so the adapter shows the whole list as one row.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.constant;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class ADList<E> extends ArrayList<E> implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 24;
    }
}
