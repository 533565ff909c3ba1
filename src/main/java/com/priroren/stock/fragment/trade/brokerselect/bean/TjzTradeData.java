/*
 * Carries an int res, a message and a list of quote rows, one per stock, with numeric prices
 * stored beside display strings. Every class here only stores and returns what it is given. No
 * field is checked, formatted or derived from another, so keeping priceShow in step with price is
 * the caller's work. The data getter returns the stored list, not a copy, and the list is null
 * until it is set.
 */
package com.priroren.stock.fragment.trade.brokerselect.bean;

import java.util.List;

public class TjzTradeData {

    private String message;
    private int res;
    /**
     * Null until setData is called, so callers must check it before iterating; an empty list and a
     * missing one are different states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getRes() {
        return res;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /**
     * One quote row. Primitive fields default to 0 or 0.0 when never set, so from the bean alone a
     * price of 0.0 cannot be told apart from a missing one.
     */
    public static class DataBean {
        private int detailMarket;
        private int exchangeCode;
        /**
         * highPx, lowPx, openPx, preClosePx and price are doubles, so sums or differences of them
         * can carry binary rounding error; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double highPx;
        private String hqTime;
        private int innerCode;
        /**
         * isBats and isDelay are ints, not booleans, so any value can be stored in them, and code
         * that reads them has to decide what non-zero values mean.
         */
        private int isBats;
        private int isDelay;
        /**
         * Typed Object, so it holds whatever was assigned and carries no type; a reader has to
         * check its runtime type before casting.
         */
        private Object listingDate;
        private int listingStateCode;
        private double lowPx;
        private String marketShow;
        private double openPx;
        private double preClosePx;
        private double price;
        private String priceShow;
        private int productType;
        private int status;
        private String stockCode;
        private String stockName;
        /**
         * upDownRate is a String, unlike the double prices, so comparing it or doing arithmetic
         * with it needs parsing first, and parsing can fail on a malformed value.
         */
        private String upDownRate;
        private String upDownRateShow;

        public int getDetailMarket() {
            return detailMarket;
        }

        public int getExchangeCode() {
            return exchangeCode;
        }

        public double getHighPx() {
            return highPx;
        }

        public String getHqTime() {
            return hqTime;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public int getIsBats() {
            return isBats;
        }

        public int getIsDelay() {
            return isDelay;
        }

        public Object getListingDate() {
            return listingDate;
        }

        public int getListingStateCode() {
            return listingStateCode;
        }

        public double getLowPx() {
            return lowPx;
        }

        public String getMarketShow() {
            return marketShow;
        }

        public double getOpenPx() {
            return openPx;
        }

        public double getPreClosePx() {
            return preClosePx;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceShow() {
            return priceShow;
        }

        public int getProductType() {
            return productType;
        }

        public int getStatus() {
            return status;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public String getUpDownRateShow() {
            return upDownRateShow;
        }

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setExchangeCode(int exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public void setHighPx(double highPx) {
            this.highPx = highPx;
        }

        public void setHqTime(String hqTime) {
            this.hqTime = hqTime;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsBats(int isBats) {
            this.isBats = isBats;
        }

        public void setIsDelay(int isDelay) {
            this.isDelay = isDelay;
        }

        /**
         * Accepts any object, including null, without any check.
         */
        public void setListingDate(Object listingDate) {
            this.listingDate = listingDate;
        }

        public void setListingStateCode(int listingStateCode) {
            this.listingStateCode = listingStateCode;
        }

        public void setLowPx(double lowPx) {
            this.lowPx = lowPx;
        }

        public void setMarketShow(String marketShow) {
            this.marketShow = marketShow;
        }

        public void setOpenPx(double openPx) {
            this.openPx = openPx;
        }

        public void setPreClosePx(double preClosePx) {
            this.preClosePx = preClosePx;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPriceShow(String priceShow) {
            this.priceShow = priceShow;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }

        public void setUpDownRateShow(String upDownRateShow) {
            this.upDownRateShow = upDownRateShow;
        }
    }
}
