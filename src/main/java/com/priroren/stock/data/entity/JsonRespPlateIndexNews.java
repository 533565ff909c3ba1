/*
 * Holds a page of news items as plain mutable objects: the outer holder has an int code, a message
 * and a DataBean. The DataBean carries paging figures, a time range, the lowest and highest item
 * ids, a banner string and the list of NewsListBean entries. Each entry is a flat record of
 * Strings, ints and booleans that the setters store and the getters return unchanged. Nothing here
 * checks that the list size, the counts or the id bounds agree with each other.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespPlateIndexNews {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * These are stored as given; nothing checks that newsList.size() matches totalRecordCount
         * or that totalPageCount fits it.
         */
        private int totalRecordCount;
        /**
         * Two longs stored without checks, so a caller cannot rely on beginTimestamp being at most
         * endTimestamp from this class alone.
         */
        private long beginTimestamp;
        private long endTimestamp;
        private int totalPageCount;
        /**
         * The bounds are ints stored separately from the list, so they are not recomputed when
         * newsList changes.
         */
        private int minNewsID;
        private int maxNewsID;
        private String bannerUrl;
        private List<NewsListBean> newsList;

        public int getTotalRecordCount() {
            return totalRecordCount;
        }

        public long getBeginTimestamp() {
            return beginTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public int getMinNewsID() {
            return minNewsID;
        }

        public int getMaxNewsID() {
            return maxNewsID;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        /**
         * Returns the stored reference, which is null before setNewsList is called, so iterating
         * it needs a null check.
         */
        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setTotalRecordCount(int totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }

        public void setBeginTimestamp(long beginTimestamp) {
            this.beginTimestamp = beginTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public void setMinNewsID(int minNewsID) {
            this.minNewsID = minNewsID;
        }

        public void setMaxNewsID(int maxNewsID) {
            this.maxNewsID = maxNewsID;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        /**
         * Static nested, so entries can be built on their own and added to a list before
         * setNewsList is called.
         */
        public static class NewsListBean {

            /**
             * An int id, so a missing value reads as 0.
             */
            private int newsID;
            private String title;
            private String pdfUrl;
            /**
             * The boolean fields default to false when never set, so an unset flag looks the same
             * as an explicit false.
             */
            private boolean isTop;
            /**
             * Held as a String together with formatPublicTime below; neither is parsed or checked
             * against the other here.
             */
            private String publishTime;
            private boolean isVip;
            private String summary;
            private String marketCode;
            private String h5Url;
            private String newsFeedName;
            private String coverImg;
            private String orgName;
            private String hotSubjectName;
            private String hotSubjectUrl;
            private String formatPublicTime;
            private boolean isFollow;
            /**
             * Kept as a plain String, so any structure inside it must be parsed by the caller.
             */
            private String liveRoomInfo;
            private String iconUrl;
            private String specialColumnImgUrl;
            private String specialColumnName;
            /**
             * The int ids and type codes below all default to 0 when unset, and no range is
             * checked on them.
             */
            private int specialColumnID;
            private int subjectId;
            private int dailyNewsType;
            private int userVisible;
            private String themeName;
            private int teamId;

            public int getNewsID() {
                return newsID;
            }

            public String getTitle() {
                return title;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }

            /**
             * The getter is named isIsTop so that standard bean introspection maps it and setIsTop
             * to the same property, isTop; the same pattern holds for isIsVip and isIsFollow.
             */
            public boolean isIsTop() {
                return isTop;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public String getSummary() {
                return summary;
            }

            public String getMarketCode() {
                return marketCode;
            }

            public String getH5Url() {
                return h5Url;
            }

            public String getNewsFeedName() {
                return newsFeedName;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getOrgName() {
                return orgName;
            }

            public String getHotSubjectName() {
                return hotSubjectName;
            }

            public String getHotSubjectUrl() {
                return hotSubjectUrl;
            }

            public String getFormatPublicTime() {
                return formatPublicTime;
            }

            /**
             * Returns false until setIsFollow(true) is called, since the field is a primitive
             * boolean.
             */
            public boolean isIsFollow() {
                return isFollow;
            }

            public String getLiveRoomInfo() {
                return liveRoomInfo;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getSpecialColumnImgUrl() {
                return specialColumnImgUrl;
            }

            public String getSpecialColumnName() {
                return specialColumnName;
            }

            public int getSpecialColumnID() {
                return specialColumnID;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public int getDailyNewsType() {
                return dailyNewsType;
            }

            public int getUserVisible() {
                return userVisible;
            }

            public String getThemeName() {
                return themeName;
            }

            public int getTeamId() {
                return teamId;
            }

            public void setNewsID(int newsID) {
                this.newsID = newsID;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPdfUrl(String pdfUrl) {
                this.pdfUrl = pdfUrl;
            }

            public void setIsTop(boolean isTop) {
                this.isTop = isTop;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setMarketCode(String marketCode) {
                this.marketCode = marketCode;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setNewsFeedName(String newsFeedName) {
                this.newsFeedName = newsFeedName;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public void setHotSubjectName(String hotSubjectName) {
                this.hotSubjectName = hotSubjectName;
            }

            public void setHotSubjectUrl(String hotSubjectUrl) {
                this.hotSubjectUrl = hotSubjectUrl;
            }

            public void setFormatPublicTime(String formatPublicTime) {
                this.formatPublicTime = formatPublicTime;
            }

            public void setIsFollow(boolean isFollow) {
                this.isFollow = isFollow;
            }

            public void setLiveRoomInfo(String liveRoomInfo) {
                this.liveRoomInfo = liveRoomInfo;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setSpecialColumnImgUrl(String specialColumnImgUrl) {
                this.specialColumnImgUrl = specialColumnImgUrl;
            }

            public void setSpecialColumnName(String specialColumnName) {
                this.specialColumnName = specialColumnName;
            }

            public void setSpecialColumnID(int specialColumnID) {
                this.specialColumnID = specialColumnID;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setDailyNewsType(int dailyNewsType) {
                this.dailyNewsType = dailyNewsType;
            }

            public void setUserVisible(int userVisible) {
                this.userVisible = userVisible;
            }

            public void setThemeName(String themeName) {
                this.themeName = themeName;
            }

            public void setTeamId(int teamId) {
                this.teamId = teamId;
            }
        }
    }
}
