package com.priroren.stock.data.entity;

/**
 * EntranceData as the server sends it; the fields are named as in its JSON.
 */
public class EntranceData {
    public static class Menu {
        private int courseid;

        public int getCourseid() {
            return courseid;
        }
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
