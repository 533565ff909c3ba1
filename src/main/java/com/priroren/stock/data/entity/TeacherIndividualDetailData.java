/*
 * Wraps an integer code, a message, a boolean isOk and one DataBean payload. The payload's fields
 * cover a category, a column, a room with id, name and status, an image URL, a summary, a news
 * count, and follow and hot flags. Accessors read and write the fields directly without checks, so
 * unset references stay null, ints 0 and booleans false.
 */
package com.priroren.stock.data.entity;

public class TeacherIndividualDetailData {

    private int code;
    private DataBean data;
    private String message;
    /**
     * The getter is named isIsOk, so JavaBeans introspection reports the property as isOk,
     * matching the field; renaming that method breaks the match for bean-based tools.
     */
    private boolean isOk;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    /**
     * Static nested payload, so it can be created without an enclosing TeacherIndividualDetailData
     * instance.
     */
    public static class DataBean {
        private int categoryId;
        private String categoryName;
        private int columnID;
        private String columnName;
        private String imgUrl;
        /**
         * isFollow and isHot default to false when never set, so false cannot tell a real false
         * from an absent value; their getters isIsFollow and isIsHot map to properties isFollow
         * and isHot.
         */
        private boolean isFollow;
        private boolean isHot;
        private int newsCount;
        private int roomId;
        private String roomName;
        /**
         * roomStatus is an int defaulting to 0; the class only stores it and attaches no meaning
         * to its values.
         */
        private int roomStatus;
        private String summary;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getColumnID() {
            return columnID;
        }

        public String getColumnName() {
            return columnName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getNewsCount() {
            return newsCount;
        }

        public int getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public String getSummary() {
            return summary;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        public boolean isIsHot() {
            return isHot;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setColumnID(int columnID) {
            this.columnID = columnID;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsHot(boolean isHot) {
            this.isHot = isHot;
        }

        public void setNewsCount(int newsCount) {
            this.newsCount = newsCount;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRoomStatus(int roomStatus) {
            this.roomStatus = roomStatus;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
