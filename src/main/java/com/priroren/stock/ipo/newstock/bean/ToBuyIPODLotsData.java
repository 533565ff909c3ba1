/*
 * List item for a lot choice: public mutable selection flag, title and lot count, always view type
 * 1000.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ToBuyIPODLotsData implements MultiItemEntity {
    public boolean isSelected;
    public String title;
    public int lots;

    @Override
    public int getItemType() {
        return 1000;
    }
}
