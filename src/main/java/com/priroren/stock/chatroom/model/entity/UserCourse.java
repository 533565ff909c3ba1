/*
 * Gson target for the user's course page. buyCourse, liveList and watchLive share the Item shape,
 * while recommendRecord uses VideoEntity. Each list is null when its key is absent, and watchMore
 * is text compared with "1".
 */
package com.priroren.stock.chatroom.model.entity;

import java.util.List;

/**
 * The user's courses: bought courses, live rooms, watched lives (watchMore "1" when there are
 * more) and recommended replays.
 */
public class UserCourse {
    private List<Item> buyCourse;
    private List<Item> liveList;
    private List<Item> watchLive;
    private List<VideoEntity> recommendRecord;
    /**
     * A missing key leaves this null, which compares unequal to "1", the same as a "0".
     */
    private String watchMore;

    public List<Item> getBuyCourse() {
        return buyCourse;
    }

    public List<Item> getLiveList() {
        return liveList;
    }

    public List<Item> getWatchLive() {
        return watchLive;
    }

    public List<VideoEntity> getRecommendRecord() {
        return recommendRecord;
    }

    public String getWatchMore() {
        return watchMore;
    }

    /** One course or live room of the user (liveState "1" while live). */
    public static class Item {
        private String liveId;
        private String liveName;
        private String liveTitle;
        /**
         * Kept as text, so the live check is a string match with "1", not a number test.
         */
        private String liveState;
        private String showLiveText;
        private String userId;
        private String userName;
        private String userLogoUrl;
        private String courseName;
        /**
         * courseEndTime and expireText stay as server text; no date parsing happens here.
         */
        private String courseEndTime;
        private String expireText;
        private String tip;
        /**
         * Gson matches fields by name, so renaming lable, or any other field in these entities,
         * stops the matching JSON key from being read.
         */
        private String lable;

        public String getLiveId() {
            return liveId;
        }

        public String getLiveName() {
            return liveName;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getLiveState() {
            return liveState;
        }

        public String getShowLiveText() {
            return showLiveText;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserLogoUrl() {
            return userLogoUrl;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseEndTime() {
            return courseEndTime;
        }

        public String getExpireText() {
            return expireText;
        }

        public String getTip() {
            return tip;
        }

        public String getLable() {
            return lable;
        }
    }
}
