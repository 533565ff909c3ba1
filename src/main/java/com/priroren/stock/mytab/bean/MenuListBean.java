/*
 * Multi-type list entry wrapping menu item entries from MyTabBean; the adapter uses itemType,
 * which stays 0 until set, to choose the row layout, and the list is kept by reference.
 */
package com.priroren.stock.mytab.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MenuListBean implements MultiItemEntity {

    private List<MyTabBean.ItemlistBean> itemListBeans;
    private int itemType;

    public List<MyTabBean.ItemlistBean> getItemListBeans() {
        return itemListBeans;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemListBeans(List<MyTabBean.ItemlistBean> itemListBeans) {
        this.itemListBeans = itemListBeans;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
