/*
 * Holds a response in which code and message sit beside a flat list of DataBean entries, each a
 * mutable holder of one stock's listing fields. Setters store values as given and getters return
 * them unchanged. Unset ints read as 0, and unset strings and the list read as null. Every
 * DataBean reports view type 1000 to the list adapter, so all entries share one layout.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SubscripitionData {

    private int code;
    private String message;
    /**
     * Stored and returned by reference with no copy; null until setData is called, so callers must
     * handle a missing list.
     */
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

    /**
     * Compared with SubscribeRecordTJZData.IpoListBean, innerCode is an int here and the market
     * field is named detailMarket rather than detailedMarket. Prices and maxLeverage stay as
     * strings, so callers parse them as needed.
     */
    public static class DataBean implements MultiItemEntity {

        private String admission;
        private String anPanDate;
        private String countdownText;
        private String detailMarket;
        private String endTime;
        private int innerCode;
        private String ipoPrice;
        /**
         * Primitive int, so an absent value reads 0; nothing here rejects 0 or negative counts.
         */
        private int lots;
        private String market;
        private String maxLeverage;
        private String stockCode;
        private String stockName;

        public String getAdmission() {
            return admission;
        }

        public void setAdmission(String admission) {
            this.admission = admission;
        }

        public String getAnPanDate() {
            return anPanDate;
        }

        public void setAnPanDate(String anPanDate) {
            this.anPanDate = anPanDate;
        }

        public String getCountdownText() {
            return countdownText;
        }

        public void setCountdownText(String countdownText) {
            this.countdownText = countdownText;
        }

        public String getDetailMarket() {
            return detailMarket;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getIpoPrice() {
            return ipoPrice;
        }

        public void setIpoPrice(String ipoPrice) {
            this.ipoPrice = ipoPrice;
        }

        public int getLots() {
            return lots;
        }

        public void setLots(int lots) {
            this.lots = lots;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMaxLeverage() {
            return maxLeverage;
        }

        public void setMaxLeverage(String maxLeverage) {
            this.maxLeverage = maxLeverage;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        /**
         * Constant 1000, independent of every field, so each entry maps to the same adapter view
         * type.
         */
        @Override
        public int getItemType() {
            return 1000;
        }
    }
}
