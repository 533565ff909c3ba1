package com.priroren.stock.data.entity;

import java.util.List;

/**
 * FamousTeacherViewpointData as the server sends it; the fields are named as in its JSON.
 */
public class FamousTeacherViewpointData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private boolean lastPosition;

        public boolean isLastPosition() {
            return lastPosition;
        }

        public void setLastPosition(boolean lastPosition) {
            this.lastPosition = lastPosition;
        }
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
        private boolean isFollow;

        public boolean isIsFollow() {
            return isFollow;
        }
        private String columnName;

        public String getColumnName() {
            return columnName;
        }
        private int teamId;

        public int getTeamId() {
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
        private String columnID;

        public String getColumnID() {
            return columnID;
        }
    }
}
