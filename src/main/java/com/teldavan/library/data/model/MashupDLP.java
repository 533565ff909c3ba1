/*
 * Holds one ranking of day-trade stocks. The ranking has a name, memo and tags, and each stock in
 * its list has a market, inner code, stock code, name, price, rate, leverage and maximum daily
 * income. The update value travels beside the data, and 0 tells the poller to stop asking for it.
 * Every field is read-only here.
 */
package com.teldavan.library.data.model;

import java.util.List;

/**
 * Ranking of day-trade stocks for a subject or selection; update 0 tells the poller to stop.
 */
public class MashupDLP {

    private int update;
    private DataBean data;

    public int getUpdate() {
        return update;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String memo;
        private List<String> tags;
        private List<StockListBean> stockList;

        public String getName() {
            return name;
        }

        public String getMemo() {
            return memo;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<StockListBean> getStockList() {
            return stockList;
        }

        public static class StockListBean {
            private int market;
            private int innerCode;
            private String stockCode;
            private String stockName;
            /**
             * price, rate, leverage and dayMaxIncome are kept as the text received, so this class
             * does no rounding or number formatting.
             */
            private String price;
            private String rate;
            private String leverage;
            private String dayMaxIncome;

            public int getMarket() {
                return market;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getStockCode() {
                return stockCode;
            }

            public String getStockName() {
                return stockName;
            }

            public String getPrice() {
                return price;
            }

            public String getRate() {
                return rate;
            }

            public String getLeverage() {
                return leverage;
            }

            public String getDayMaxIncome() {
                return dayMaxIncome;
            }
        }
    }
}
