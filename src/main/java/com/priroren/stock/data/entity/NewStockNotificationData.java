package com.priroren.stock.data.entity;

/**
 * NewStockNotificationData as the server sends it; the fields are named as in its JSON.
 */
public class NewStockNotificationData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String noticeContent;

        public String getNoticeContent() {
            return noticeContent;
        }
        private String summary;

        public String getSummary() {
            return summary;
        }
    }
}
