/*
 * Wraps a list response: code, isOk and message describe the outcome, and data holds DataBean
 * entries carrying column, category, follow and room details. DataBean implements the adapter
 * library's MultiItemEntity, so its entries can be placed directly in a multi-type list. Apart
 * from getItemType, every DataBean member is a plain field with accessors. isLastPosition defaults
 * to false and changes only through its setter.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyAttentionHorizontalData {

    private int code;
    /**
     * isOk and code are set independently and nothing here derives one from the other, so each
     * caller decides which one to test.
     */
    private boolean isOk;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The boolean getters are named isIsOk, isIsFollow and isIsHot; JavaBeans-style introspection
     * therefore reports properties named isOk, isFollow and isHot from them.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The same column and room fields appear in MyFocusColumnsData.DataBean.ListBean, but the two
     * classes share no type and report different item types, so a change to one class is not
     * reflected in the other.
     */
    public static class DataBean implements MultiItemEntity {

        private String imgUrl;//栏目图片
        private int teamId;
        private String columnName;//栏目名称
        private String summary;//摘要
        private String categoryName;//栏目分类名称
        private int categoryId;//栏目分类ID
        private int columnID;//栏目ID
        private boolean isFollow;//是否已关注该栏目
        private int newsCount;//该栏目下的资讯总数
        private boolean isHot;//是否是热门栏目
        private String roomName;
        private int roomId;

        public boolean isLastPosition() {
            return isLastPosition;
        }

        public void setLastPosition(boolean lastPosition) {
            isLastPosition = lastPosition;
        }

        /**
         * Defaults to false and changes only through setLastPosition; its accessors drop the is
         * prefix, unlike isIsFollow and isIsHot.
         */
        private boolean isLastPosition;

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
         * Declared after their accessors, which Java allows; both read 0 until set.
         */
        private int roomStatus;
        private int roomType;

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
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
         * Returns the fixed value 1000 for every instance, whatever its fields hold;
         * MyFocusColumnsNameData returns the same value, so an adapter that picks layouts by item
         * type treats the two alike.
         */
        @Override
        public int getItemType() {
            return 1000;
        }
    }
}
