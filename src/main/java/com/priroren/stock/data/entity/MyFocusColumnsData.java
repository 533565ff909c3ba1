/*
 * Holds followed columns grouped two levels deep. The outer object carries code, isOk, message and
 * totalFollowCount. Each DataBean is one category with its id, name and a list of ListBean. Each
 * ListBean is one column with follow, news-count, hot and room fields. Only ListBean implements
 * MultiItemEntity, so the category level has no item type of its own for a multi-type adapter.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 按栏目分类分组的关注栏目列表
 * {
 * code: 错误码
 * data: 所有栏目分类
 * isOk: 操作是否成功
 * message: 操作结果描述
 * totalFollowCount: 总关注栏目数量
 * }
 */

public class MyFocusColumnsData {

    private int code;
    private boolean isOk;
    private String message;
    /**
     * A stored number, not a count of the list contents: nothing here checks it against the
     * ListBean entries, so the two can differ if either changes alone. For example, two categories
     * holding 3 and 2 columns contain 5 entries whatever value this field has.
     */
    private int totalFollowCount;
    /**
     * data and each DataBean's list are null until set, so code walking the tree has to check both
     * levels.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTotalFollowCount() {
        return totalFollowCount;
    }

    public void setTotalFollowCount(int totalFollowCount) {
        this.totalFollowCount = totalFollowCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it is created without an outer instance, as new
     * MyFocusColumnsData.DataBean().
     */
    public static class DataBean {

        private int categoryId;
        private String categoryName;
        private List<ListBean> list;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Referenced as MyFocusColumnsData.DataBean.ListBean. It repeats categoryId and
         * categoryName from its enclosing DataBean with no link between them, so an entry may name
         * a different category than the group it sits in.
         */
        public static class ListBean implements MultiItemEntity {

            private String imgUrl;
            private int teamId;
            private String columnName;
            private String summary;
            private String categoryName;
            private int categoryId;
            private int columnID;
            private boolean isFollow;
            private int newsCount;
            private boolean isHot;
            private int roomId;
            private String roomName;

            public int getRoomStatus() {
                return roomStatus;
            }

            public void setRoomStatus(int roomStatus) {
                this.roomStatus = roomStatus;
            }

            public int getRoomType() {
                return roomType;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            /**
             * Declared after their accessors, which Java permits; both read 0 until set.
             */
            private int roomStatus;
            private int roomType;

            public int getRoomId() {
                return roomId;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getTeamId() {
                return teamId;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }

            public String getColumnName() {
                return columnName;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public int getColumnID() {
                return columnID;
            }

            public void setColumnID(int columnID) {
                this.columnID = columnID;
            }

            public boolean isIsFollow() {
                return isFollow;
            }

            public void setIsFollow(boolean isFollow) {
                this.isFollow = isFollow;
            }

            public int getNewsCount() {
                return newsCount;
            }

            public void setNewsCount(int newsCount) {
                this.newsCount = newsCount;
            }

            public boolean isIsHot() {
                return isHot;
            }

            public void setIsHot(boolean isHot) {
                this.isHot = isHot;
            }

            /**
             * Returns the fixed value 1001 regardless of the fields, unlike the 1000 from
             * MyAttentionHorizontalData.DataBean, even though both classes hold the same fields.
             */
            @Override
            public int getItemType() {
                return 1001;
            }

        }
    }
}
