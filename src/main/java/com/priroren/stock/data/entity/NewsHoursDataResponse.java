/*
 * Holds a reply of one date and a list of Hours items. Each Hours item has its own date, id,
 * title, summary, d1 and t1 texts, an isRed int, a linktext and a LinkBean that carries link text,
 * categy, url and weixin. LinkBean is a sibling static class of Hours, not nested in it, even
 * though Hours refers to it.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * NewsHoursDataResponse as the server sends it; the fields are named as in its JSON.
 */
public class NewsHoursDataResponse {
    private List<Hours> dataList;
    private String date;

    public List<Hours> getDataList() {
        return dataList;
    }

    public String getDate() {
        return date;
    }

    public static class Hours {
        /**
         * Each item has its own date, separate from the outer date. setDate is the only setter in
         * Hours, so a caller can overwrite the date item by item.
         */
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
        private String d1;

        public String getD1() {
            return d1;
        }
        private String id;

        public String getId() {
            return id;
        }
        private String summary;

        public String getSummary() {
            return summary;
        }
        private LinkBean link;

        public LinkBean getLink() {
            return link;
        }
        /**
         * An int, not a boolean, so the value is kept as sent and a missing key reads as 0.
         */
        private int isRed;

        public int getIsRed() {
            return isRed;
        }
        private String t1;

        public String getT1() {
            return t1;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        /**
         * Hours carries linktext both directly and inside link. The two are read separately, and
         * nothing here keeps them equal.
         */
        private String linktext;

        public String getLinktext() {
            return linktext;
        }
    }

    /** What a news item links to: its text, the kind (categy), the url and a WeChat id. */
    public static class LinkBean {
        private String linktext;
        /**
         * Read as sent, and 0 when the key is missing.
         */
        private int categy;
        private String url;
        private String weixin;

        public String getLinktext() {
            return linktext;
        }

        public int getCategy() {
            return categy;
        }

        public String getUrl() {
            return url;
        }

        public String getWeixin() {
            return weixin;
        }
    }
}
