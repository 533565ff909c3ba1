/*
 * Holds a stock's split and combination events. data wraps a DataBean whose list has one ListBean
 * per event, with its detail text, announce date and ex date. Dates are Strings as set and are
 * never parsed, so ordering or comparing them is up to the caller.
 */
package com.priroren.stock.quotes.brief_intro.split_stock.bean;

import java.util.List;
/**
 * The splits and combinations of a stock.
 */
public class SplitStockBean {
    private DataBean data;
    public static class DataBean {
        private List<ListBean> list;
        public static class ListBean {
            private String detail;
            private String announceDate;
            /**
             * Kept apart from announceDate; nothing here checks their order.
             */
            private String exDate;

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getAnnounceDate() {
                return announceDate;
            }

            public void setAnnounceDate(String announceDate) {
                this.announceDate = announceDate;
            }

            public String getExDate() {
                return exDate;
            }

            public void setExDate(String exDate) {
                this.exDate = exDate;
            }
        }

        /**
         * Returns the stored list itself; null when unset.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
