/*
 * Wraps the profile tab's menu entries as one list item: the whole entry list sits in a single
 * MultiItemEntity, whose fixed type picks the grid row's layout in the list adapter.
 */
package com.priroren.stock.mytab.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu entries of the profile tab (icon, title, link), shown as one grid row of type 106.
 */
public class MenuEntryBean implements MultiItemEntity {
    public static final int ITEM_TYPE = 106;

    /**
     * Starts as an empty list, so getData is not null unless the field is replaced with null.
     */
    private List<DataBean> data = new ArrayList<>();

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String iconUrl;
        private String jumpUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
