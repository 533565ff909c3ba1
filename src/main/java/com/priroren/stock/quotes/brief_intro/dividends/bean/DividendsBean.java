/*
 * Holds a stock's dividends response, nested as data, then list, then one ListBean per row.
 * Accessors neither check nor default any value, so each level can be null until set.
 */
package com.priroren.stock.quotes.brief_intro.dividends.bean;

import java.util.List;
/**
 * The dividends of a stock.
 */
public class DividendsBean {
    private DataBean data;
    public static class DataBean {
        /**
         * Null until set. setList keeps the caller's list itself, not a copy.
         */
        private List<ListBean> list;
        public static class ListBean {
            /**
             * Year, scheme and date are plain strings, so this class checks and parses none of
             * them.
             */
            private String year;
            private String scheme;
            private String date;

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public String getScheme() {
                return scheme;
            }

            public void setScheme(String scheme) {
                this.scheme = scheme;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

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
