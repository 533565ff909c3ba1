/*
 * List item for a multi-type adapter that carries ad link entries; the adapter reads itemType to
 * pick a layout, and it stays 0 until set.
 */
package com.priroren.stock.mytab.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.entity.ADLinkData;

import java.util.List;

public class ActivityCenterBean implements MultiItemEntity {

    private List<ADLinkData> beans;

    private int itemType;

    public List<ADLinkData> getBeans() {
        return beans;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setBeans(List<ADLinkData> beans) {
        this.beans = beans;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
