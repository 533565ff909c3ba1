package com.priroren.stock.data.entity;

/**
 * FamousTeacherDynamicData as the server sends it; the fields are named as in its JSON.
 */
public class FamousTeacherDynamicData {
    private String data;

    public String getData() {
        return data;
    }

    public static class DataBean {

        public static class NewsListBean {
            private String specialColumnImgUrl;

            public String getSpecialColumnImgUrl() {
                return specialColumnImgUrl;
            }
            private String newsFeedName;

            public String getNewsFeedName() {
                return newsFeedName;
            }
            private String formatPublicTime;

            public String getFormatPublicTime() {
                return formatPublicTime;
            }
            private boolean isVip;

            public boolean isIsVip() {
                return isVip;
            }
            private String title;

            public String getTitle() {
                return title;
            }
            private String summary;

            public String getSummary() {
                return summary;
            }
            private boolean follow;

            public boolean isFollow() {
                return follow;
            }
            private String userVisible;

            public String getUserVisible() {
                return userVisible;
            }
            private String liveRoomInfo;

            public String getLiveRoomInfo() {
                return liveRoomInfo;
            }
            private String h5Url;

            public String getH5Url() {
                return h5Url;
            }
            private int teamId;

            public int getTeamId() {
                return teamId;
            }
            private String specialColumnID;

            public String getSpecialColumnID() {
                return specialColumnID;
            }
        }
    }
}
