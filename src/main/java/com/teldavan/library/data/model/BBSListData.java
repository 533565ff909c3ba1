/*
 * Holds a page of forum topics, each with its id, title, description, list background and level
 * status, all of them read-only here.
 */
package com.teldavan.library.data.model;

import java.util.List;

/**
 * A page of forum topics.
 */
public class BBSListData {

    /**
     * It has no default, so it stays null until something sets it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One topic of the list. */
    public static class DataBean {
        private int id;
        private String title;
        private String describe;
        private String listBackground;
        private int levelStatus;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getListBackground() {
            return listBackground;
        }

        public int getLevelStatus() {
            return levelStatus;
        }
    }
}
