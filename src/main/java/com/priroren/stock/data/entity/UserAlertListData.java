/*
 * Wraps a list of alert rows two levels down: data, then list, then one ListBean per stock. Each
 * row holds the stock's price and rate bounds, two flags and two description texts.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * UserAlertListData as the server sends it; the fields are named as in its JSON.
 */
public class UserAlertListData {
    /**
     * Null until filled; callers reach the rows through getData().getList() and must check each
     * step for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }


        public static class ListBean {
            private String stockName;

            public String getStockName() {
                return stockName;
            }
            private String stockCode;

            public String getStockCode() {
                return stockCode;
            }
            /**
             * Price and rate bounds are kept as text, and an empty or null bound is passed on
             * unchanged, so a caller comparing prices must parse and check it first.
             */
            private String maxPrice;

            public String getMaxPrice() {
                return maxPrice;
            }
            private String minPrice;

            public String getMinPrice() {
                return minPrice;
            }
            private String maxUpdownRate;

            public String getMaxUpdownRate() {
                return maxUpdownRate;
            }
            private String minUpdownRate;

            public String getMinUpdownRate() {
                return minUpdownRate;
            }
            /**
             * hasWarn and hasAnnounce are primitive booleans, so a flag left out of the data reads
             * as false rather than null.
             */
            private boolean hasWarn;

            public boolean isHasWarn() {
                return hasWarn;
            }
            private boolean hasAnnounce;

            public boolean isHasAnnounce() {
                return hasAnnounce;
            }
            private String innerCode;

            public String getInnerCode() {
                return innerCode;
            }
            private String market;

            public String getMarket() {
                return market;
            }
            private String inDesc;

            public String getInDesc() {
                return inDesc;
            }
            private String outDesc;

            public String getOutDesc() {
                return outDesc;
            }
        }
    }
}
