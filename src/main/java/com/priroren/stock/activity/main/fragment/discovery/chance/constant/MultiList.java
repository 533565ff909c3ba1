/*
 * ArrayList whose item type is fixed once in the constructor, so one class can stand for several
 * row types chosen by the caller.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.constant;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class MultiList<E> extends ArrayList<E> implements MultiItemEntity {

    private int itemType;
    public MultiList(int itemType){
        this.itemType = itemType;
    }
    @Override
    public int getItemType() {
        return itemType;
    }


}
