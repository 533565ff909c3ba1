package com.priroren.stock.data.entity;

import java.util.List;

/**
 * DynamicNewsData as the server sends it; the fields are named as in its JSON.
 */
public class DynamicNewsData {
    private List<NewsData> bannerList;
    private List<NewsData> newsDataList;

    public List<NewsData> getBannerList() {
        return bannerList;
    }

    public List<NewsData> getNewsDataList() {
        return newsDataList;
    }

    public static class NewsData {
        private String detailurl;
        private String img;
        private String tags;
        private String title;
        private String summary;
        private String site;
        private String time;
        private String t;

        public String getDetailurl() {
            return detailurl;
        }

        public String getImg() {
            return img;
        }

        public String getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getSite() {
            return site;
        }

        public String getTime() {
            return time;
        }
    
        /** The time stamp of the item, the paging key of the next request. */
        public String getT() {
            return t;
        }
    }
}
