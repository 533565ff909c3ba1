/*
 * Models a response holding a status code, a message and a list of DataBean entries. Each DataBean
 * has a symbol, a preClose value, a count and a list of price points that pair nowPrice with a
 * long time. All values are plain stored fields with getters and setters.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class MarketIndexTimeData {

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

    public static class DataBean {
        /**
         * message is a public field with no accessor, unlike the private fields beside it, so it
         * is read and written directly.
         */
        public String message;
        private String symbol;
        private double preClose;
        /**
         * count is stored as given, and nothing here keeps it equal to the size of list.
         */
        private int count;
        private List<ListBean> list;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public double getPreClose() {
            return preClose;
        }

        public void setPreClose(double preClose) {
            this.preClose = preClose;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private double nowPrice;
            /**
             * time is a long whose unit this class does not fix.
             */
            private long time;

            public double getNowPrice() {
                return nowPrice;
            }

            public void setNowPrice(double nowPrice) {
                this.nowPrice = nowPrice;
            }


            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
