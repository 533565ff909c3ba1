package com.priroren.stock.data.entity;

import java.util.List;

/**
 * AnnouncementHSBean as the server sends it; the fields are named as in its JSON.
 */
public class AnnouncementHSBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;

        public String getDate() {
            return date;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        private String summary;

        public String getSummary() {
            return summary;
        }
    }
}
