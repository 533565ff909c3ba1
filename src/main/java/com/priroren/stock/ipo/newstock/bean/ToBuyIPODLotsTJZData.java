/*
 * Same shape as ToBuyIPODLotsData: public isSelected, title and lots fields, and a fixed adapter
 * view type of 1000.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ToBuyIPODLotsTJZData implements MultiItemEntity {
    public boolean isSelected;
    public String title;
    public int lots;

    @Override
    public int getItemType() {
        return 1000;
    }
}
