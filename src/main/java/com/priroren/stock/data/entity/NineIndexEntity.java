/*
 * Holds a list of index quote rows, each with upDown, upDownRate, nowPx, a name, a code, an inner
 * code and a market. The first four have getters and setters, while stockCode, innerCode and
 * market have only setters. Price-like values are strings and are kept as sent.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * NineIndexEntity as the server sends it; the fields are named as in its JSON.
 */
public class NineIndexEntity {
    /**
     * Null when the key is absent, since nothing here creates an empty list.
     */
    private List<NineIndexEntity.IndexListBean> indexList;

    public List<NineIndexEntity.IndexListBean> getIndexList() {
        return indexList;
    }

    public static class IndexListBean {
        private String upDown;

        public String getUpDown() {
            return upDown;
        }

        public void setUpDown(String upDown) {
            this.upDown = upDown;
        }
        private String upDownRate;

        public String getUpDownRate() {
            return upDownRate;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }
        private String nowPx;

        public String getNowPx() {
            return nowPx;
        }

        public void setNowPx(String nowPx) {
            this.nowPx = nowPx;
        }
        private String stockName;

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }
        private String stockCode;

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }
        /**
         * An int here, unlike the String innerCode in LinkfyData and MarketPageIpoInfoData, so
         * values need converting when passed between them.
         */
        private int innerCode;

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }
        /**
         * A String here, while LinkfyData keeps market as an int.
         */
        private String market;

        public void setMarket(String market) {
            this.market = market;
        }
    }
}
