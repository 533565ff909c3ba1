/*
 * Models a page of column news: data holds the news rows, a total follow count, and begin and end
 * time stamps as longs. Each NewsListBean carries a column name and image, title, summary,
 * formatted time, VIP and follow flags, visibility, team and column ids, a live-room object and an
 * H5 link. It reports item type 1000 so a multi-type adapter can tell it apart.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * FamousTeacherDynamicData as the server sends it; the fields are named as in its JSON.
 */
public class FamousTeacherDynamicData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewsListBean> newsList;

        public List<NewsListBean> getNewsList() {
            return newsList;
        }
        private int totalFollowCount;

        public int getTotalFollowCount() {
            return totalFollowCount;
        }
        /**
         * The begin and end stamps are longs and read 0 when the reply omits them.
         */
        private long beginTimestamp;

        public long getBeginTimestamp() {
            return beginTimestamp;
        }
        private long endTimestamp;

        public long getEndTimestamp() {
            return endTimestamp;
        }


        public static class NewsListBean implements MultiItemEntity {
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
            /**
             * The getter is isIsVip because the field itself is named isVip.
             */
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
            private int userVisible;

            public int getUserVisible() {
                return userVisible;
            }
            /**
             * liveRoomInfo is a nested object that stays null when the item has no live-room data.
             */
            private LiveRoomInfoData liveRoomInfo;

            public LiveRoomInfoData getLiveRoomInfo() {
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
            private int specialColumnID;

            public int getSpecialColumnID() {
                return specialColumnID;
            }

            @Override
            public int getItemType() {
                // Type 1000 keeps these rows apart from FamousTeacherListData's identical rows,
                // which return 1001, if both feed one adapter.
                return 1000;
            }
        }
    }
}
