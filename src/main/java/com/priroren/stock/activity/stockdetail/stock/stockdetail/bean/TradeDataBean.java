/*
 * Holds a list of trade ticks directly under data, each tick a plain holder of volume, time,
 * price, size and direction with no logic.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.bean;

import java.util.List;

/**
 * Trade ticks of a stock as the server returns them; timestamp is yyyyMMddHHmmss as a number.
 */
public class TradeDataBean {

    /**
     * Here data is the list itself rather than an object wrapping one; it stays null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String totalVol;
        /**
         * Fourteen digits in the yyyyMMddHHmmss form exceed int's ten-digit range, hence long;
         * reading it as a time means splitting the digits, not treating it as epoch milliseconds.
         */
        private long timestamp;
        private String price;
        /**
         * A long, while totalVol is text, so the two can be compared only after parsing totalVol.
         */
        private long size;
        private String direction;

        public String getTotalVol() {
            return totalVol;
        }

        public void setTotalVol(String totalVol) {
            this.totalVol = totalVol;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }
    }
}
