/*
 * Wraps a list of hot-stock rows. Each DataBean holds a stock's market, codes and name plus
 * leverage, intro, recommendation reason and a titled rate with a price, all as text for the
 * caller to show or parse.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * DayHotStockData as the server sends it; the fields are named as in its JSON.
 */
public class DayHotStockData {
    /**
     * Stays null when the reply has no data array, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String market;

        public String getMarket() {
            return market;
        }
        private String innerCode;

        public String getInnerCode() {
            return innerCode;
        }
        private String stockCode;

        public String getStockCode() {
            return stockCode;
        }
        private String stockName;

        public String getStockName() {
            return stockName;
        }
        private String leverage;

        public String getLeverage() {
            return leverage;
        }
        private String introlInfo;

        public String getIntrolInfo() {
            return introlInfo;
        }
        private String recReason;

        public String getRecReason() {
            return recReason;
        }
        private String rateTitle;

        public String getRateTitle() {
            return rateTitle;
        }
        /**
         * rate and price are strings, so numeric formatting or comparison needs parsing first.
         */
        private String rate;

        public String getRate() {
            return rate;
        }
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
