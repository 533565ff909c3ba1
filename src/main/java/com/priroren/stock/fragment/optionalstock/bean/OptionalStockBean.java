/*
 * Plain data holder for a response of an integer res, a message and a list of DataBean entries.
 * Each DataBean carries title, tname and linkname strings plus two nested HKDataBean objects,
 * openAccount and deposit, and each HKDataBean adds a linkUrl to the same three strings. Setters
 * store what they receive with no validation, defaulting or copying. Any field read before it is
 * set comes back null, or 0 for res, and getData returns the same list reference that setData was
 * given.
 */
package com.priroren.stock.fragment.optionalstock.bean;

import java.util.List;

public class OptionalStockBean {

    private int res;
    private String message;
    /**
     * Null until setData runs, so callers that iterate it must check for null first; an empty list
     * is stored and returned as is.
     */
    private List<DataBean> data;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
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

    /**
     * One entry of data. openAccount and deposit are independent HKDataBean references, each null
     * until its setter is called, so callers must check both separately.
     */
    public static class DataBean {

        private String title;
        private String tname;
        private String linkname;
        private HKDataBean openAccount;
        private HKDataBean deposit;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getLinkname() {
            return linkname;
        }

        public void setLinkname(String linkname) {
            this.linkname = linkname;
        }

        public HKDataBean getOpenAccount() {
            return openAccount;
        }

        public void setOpenAccount(HKDataBean openAccount) {
            this.openAccount = openAccount;
        }

        public HKDataBean getDeposit() {
            return deposit;
        }

        public void setDeposit(HKDataBean deposit) {
            this.deposit = deposit;
        }
    }

    /**
     * Has the same title, tname and linkname fields as DataBean plus linkUrl, but is not related
     * to DataBean by type, and it holds no nested objects of its own.
     */
    public static class HKDataBean {

        private String linkUrl;
        private String linkname;
        private String title;
        private String tname;

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getLinkname() {
            return linkname;
        }

        public void setLinkname(String linkname) {
            this.linkname = linkname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }
    }
}
