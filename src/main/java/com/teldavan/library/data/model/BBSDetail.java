/*
 * Holds a forum topic together with a page of its posts. topicInfo describes the topic and data
 * lists the posts. Only a post's like flag and like count have setters, so a screen can change
 * them in place after the user likes or unlikes a post; every other field can only be read through
 * this class.
 */
package com.teldavan.library.data.model;

import java.util.List;

/**
 * A forum topic with a page of its posts.
 */
public class BBSDetail {

    private TopicInfoBean topicInfo;
    /**
     * It has no default, so it is null until something sets it.
     */
    private List<DataBean> data;

    public TopicInfoBean getTopicInfo() {
        return topicInfo;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** The topic itself. */
    public static class TopicInfoBean {
        private int id;
        private String title;
        private String describe;
        private String banner;
        private String listBackground;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getBanner() {
            return banner;
        }

        public String getListBackground() {
            return listBackground;
        }
    }

    /** One post of the topic; like is 1 when the user liked it. */
    public static class DataBean {
        private int bbsId;
        private String title;
        private String addTime;
        private String thumbnail;
        /**
         * like and likeNum are set separately, so a caller toggling a like has to update both to
         * keep the count in line with the flag.
         */
        private int like;
        private int likeNum;
        private int replyNum;
        private int levelStatus;

        public int getBbsId() {
            return bbsId;
        }

        public String getTitle() {
            return title;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public int getLevelStatus() {
            return levelStatus;
        }
    }
}
