/*
 * Holds one reply with an int code, a boolean isOk, a message and a DataBean that carries a link
 * String plus a list of entries, each made of an int id, a title and a link String. Getters and
 * setters only read and overwrite fields, and nothing is derived.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespHotNews {

    private int code;
    private DataBean data;
    private boolean isOk;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Because the getter is named isIsOk, bean-style introspection reports this boolean property
     * as isOk, which matches setIsOk.
     */
    public boolean isIsOk() {
        return isOk;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String moreNewsUrl;
        /**
         * Stored and returned by reference, and a null list stays null, so callers iterating
         * newsList must check it first.
         */
        private List<NewsListBean> newsList;

        public String getMoreNewsUrl() {
            return moreNewsUrl;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setMoreNewsUrl(String moreNewsUrl) {
            this.moreNewsUrl = moreNewsUrl;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        public static class NewsListBean {

            private String newDetailsUrl;
            /**
             * Primitive int, so an entry whose id was never set reads as 0.
             */
            private int newsId;
            private String newsTitle;

            public String getNewDetailsUrl() {
                return newDetailsUrl;
            }

            public int getNewsId() {
                return newsId;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public void setNewDetailsUrl(String newDetailsUrl) {
                this.newDetailsUrl = newDetailsUrl;
            }

            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public void setNewsTitle(String newsTitle) {
                this.newsTitle = newsTitle;
            }
        }
    }
}
