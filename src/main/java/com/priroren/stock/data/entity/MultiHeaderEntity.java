/*
 * Describes one header row for a multi-type list, identified to the adapter library through
 * getItemType, which returns item_type. The constructor chosen sets the row kind. The two-argument
 * one fixes item_type to ITEM_TYPE, the three-argument one takes it from the caller, and the
 * four-argument one adds tab types and titles but leaves title null.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class MultiHeaderEntity implements MultiItemEntity {
    public static final int ITEM_TYPE_WITH_TAB = 100;
    public static final int ITEM_TYPE_WITH_TAB_SORT = 101;
    public static final int ITEM_TYPE = 0;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int[] types;
    private ArrayList<CustomTabEntity> titles;
    private String params_1;
    private int item_type;

    @Override
    public int getItemType() {
        return item_type;
    }

    public MultiHeaderEntity(String title, int type) {
        this.title = title;
        this.type = type;
        this.item_type = ITEM_TYPE;
    }

    public MultiHeaderEntity(String title, int type, int item_type) {
        this.title = title;
        this.type = type;
        this.item_type = item_type;
    }

    public ArrayList<CustomTabEntity> getTitles() {
        return titles;
    }

    /**
     * 带标签页标题的头部
     * @param item_type
     * @param type
     * @param types
     * @param titles
     */
    public MultiHeaderEntity(int item_type, int type, int[] types, ArrayList<CustomTabEntity> titles) {
        // types and titles are stored as given, with no copy and no check that their lengths
        // match; neither has a setter, so this constructor is the only way to set them.
        this.item_type = item_type;
        this.types = types;
        this.titles = titles;
        this.type = type;
    }

    public String getParams_1() {
        return this.params_1;
    }

    public int[] getTypes() {
        return types;
    }

    public void setParams_1(String params_1) {
        this.params_1 = params_1;
    }
}
