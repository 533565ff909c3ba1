/*
 * Holds a response with a code, a message and a list of DataBean entries. Each entry carries a
 * company, a posting date, a documents URL, a String isCanView and a boolean isShow. Setters store
 * values as given and getters return them. Unset fields read as null, false or 0. Every entry
 * reports view type 1000 to the list adapter.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SubscriptionData {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity {

        private String isCanView;
        /**
         * Primitive boolean, so it reads false until setShow(true) is called.
         */
        private boolean isShow;
        private String documentsUrl;
        private String company;
        private String postingDate;

        /**
         * Returns the raw String rather than a boolean; interpreting its text is left to the
         * caller, and null means it was never set.
         */
        public String isCanView() {
            return isCanView;
        }

        public void setCanView(String canView) {
            isCanView = canView;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public String getDocumentsUrl() {
            return documentsUrl;
        }

        public void setDocumentsUrl(String documentsUrl) {
            this.documentsUrl = documentsUrl;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getPostingDate() {
            return postingDate;
        }

        public void setPostingDate(String postingDate) {
            this.postingDate = postingDate;
        }

        /**
         * Fixed 1000 for every entry, so the adapter uses one layout for all of them.
         */
        @Override
        public int getItemType() {
            return 1000;
        }
    }
}
