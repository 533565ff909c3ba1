/*
 * Holds a stock's share-capital changes. data wraps a DataBean whose list has one ListBean per
 * change, with its date, change number, stock number and reason. Both numbers are Strings stored
 * unparsed, and nothing here checks that a changeNum agrees with the stockNum of neighbouring
 * entries.
 */
package com.priroren.stock.quotes.brief_intro.stock_change.bean;

import java.util.List;
/**
 * The share-capital changes of a stock.
 */
public class StockChangeBean {
    private DataBean data;
    public static class DataBean {
        private List<ListBean> list;
        public static class ListBean {
            private String date;
            /**
             * Text as set; any sign stays in the string for the caller to read.
             */
            private String changeNum;
            private String stockNum;
            private String reason;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getChangeNum() {
                return changeNum;
            }

            public void setChangeNum(String changeNum) {
                this.changeNum = changeNum;
            }

            public String getStockNum() {
                return stockNum;
            }

            public void setStockNum(String stockNum) {
                this.stockNum = stockNum;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }

        /**
         * The stored list, not a copy; null until setList is called.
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
