package com.priroren.stock.data.entity;

import java.util.List;

/**
 * AllColumnsData as the server sends it; the fields are named as in its JSON.
 */
public class AllColumnsData {
    private List<AllColumnsData.DataBean> data;

    public List<AllColumnsData.DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public static class ListBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
            private boolean isHot;

            public boolean isIsHot() {
                return isHot;
            }
            private String roomStatus;

            public String getRoomStatus() {
                return roomStatus;
            }
            private String columnName;

            public String getColumnName() {
                return columnName;
            }
            private String newsCount;

            public String getNewsCount() {
                return newsCount;
            }
            private boolean isFollow;

            public boolean isIsFollow() {
                return isFollow;
            }
            private String columnID;

            public String getColumnID() {
                return columnID;
            }
            private String teamId;

            public String getTeamId() {
                return teamId;
            }
            private String roomId;

            public String getRoomId() {
                return roomId;
            }
            private String roomType;

            public String getRoomType() {
                return roomType;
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
        private String list;

        public String getList() {
            return list;
        }
    }
}
