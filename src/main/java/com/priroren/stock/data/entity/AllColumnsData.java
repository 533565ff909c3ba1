/*
 * Holds the column categories: data is a list of DataBean, each with a category name, a String id
 * and a list of ListBean columns. Each ListBean implements MultiItemEntity with a fixed item type
 * of 1001, while AllColumnsNameData reports 1000, so a category name entry and its columns can sit
 * in one multi-item list and still be told apart.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * AllColumnsData as the server sends it; the fields are named as in its JSON.
 */
public class AllColumnsData {
    /**
     * Null when not set.
     */
    private List<AllColumnsData.DataBean> data;

    public List<AllColumnsData.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public static class ListBean implements MultiItemEntity {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
            /**
             * isHot and isFollow read false when not set; their getters keep the isIs prefix.
             */
            private boolean isHot;

            public boolean isIsHot() {
                return isHot;
            }
            private int roomStatus;

            public int getRoomStatus() {
                return roomStatus;
            }
            private String columnName;

            public String getColumnName() {
                return columnName;
            }
            private int newsCount;

            public int getNewsCount() {
                return newsCount;
            }
            private boolean isFollow;

            public boolean isIsFollow() {
                return isFollow;
            }
            /**
             * An int, while the category id is a String.
             */
            private int columnID;

            public int getColumnID() {
                return columnID;
            }
            private int teamId;

            public int getTeamId() {
                return teamId;
            }
            /**
             * A long, unlike the other numeric ids, which are int.
             */
            private long roomId;

            public long getRoomId() {
                return roomId;
            }
            private int roomType;

            public int getRoomType() {
                return roomType;
            }

            @Override
            public int getItemType() {
                // Constant; every column reports 1001 whatever its roomType or roomStatus.
                return 1001;
            }
        }
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
        private String categoryId;

        public String getCategoryId() {
            return categoryId;
        }
        /**
         * Null when the category has no list set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }
}
