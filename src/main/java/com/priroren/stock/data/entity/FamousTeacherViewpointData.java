/*
 * Holds a reply whose data list carries one DataBean per row. Each bean is a MultiItemEntity for a
 * multi-type list adapter and always reports view type 1000, so all its rows share one layout.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * FamousTeacherViewpointData as the server sends it; the fields are named as in its JSON.
 */
public class FamousTeacherViewpointData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private boolean lastPosition;

        public boolean isLastPosition() {
            return lastPosition;
        }

        /**
         * This is the only setter here, so code can flag the final row after the data is filled
         * in; if nobody sets it, it stays false.
         */
        public void setLastPosition(boolean lastPosition) {
            this.lastPosition = lastPosition;
        }
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
        /**
         * The field is named isHot, so its boolean getter comes out as isIsHot; isFollow below
         * follows the same pattern.
         */
        private boolean isHot;

        public boolean isIsHot() {
            return isHot;
        }
        private int roomStatus;

        public int getRoomStatus() {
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
        /**
         * Unlike teamId and columnID, this is a long, so room ids beyond the int range fit.
         */
        private long roomId;

        public long getRoomId() {
            return roomId;
        }
        private int roomType;

        public int getRoomType() {
            return roomType;
        }
        private int columnID;

        public int getColumnID() {
            return columnID;
        }

        @Override
        public int getItemType() {
            return 1000;
        }
    }
}
