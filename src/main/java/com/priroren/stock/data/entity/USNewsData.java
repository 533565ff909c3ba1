/*
 * Holds a list of filing entries (DataBean) and a descUrl beside them. Each entry carries its
 * year, company, source, title, link and two time strings, all as text.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * USNewsData as the server sends it; the fields are named as in its JSON.
 */
public class USNewsData {
    /**
     * Stays null when nothing fills it, so a caller must check it before iterating.
     */
    private List<DataBean> data;
    private String descUrl;

    public List<DataBean> getData() {
        return data;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public static class DataBean {
        private String year;

        public String getYear() {
            return year;
        }
        private String updateTime;

        public String getUpdateTime() {
            return updateTime;
        }
        private String fromName;

        public String getFromName() {
            return fromName;
        }
        private String fromType;

        public String getFromType() {
            return fromType;
        }
        private String companyName;

        public String getCompanyName() {
            return companyName;
        }
        private String filingID;

        public String getFilingID() {
            return filingID;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        private String url;

        public String getUrl() {
            return url;
        }
        /**
         * formatTime sits beside updateTime, and the class derives neither one from the other.
         */
        private String formatTime;

        public String getFormatTime() {
            return formatTime;
        }
    }
}
