/*
 * Holds a response made of a code, a message and a data list of DataBean stock entries. Each entry
 * carries dates, market, codes and rate text, and implements MultiItemEntity with a fixed item
 * type, so the list can be passed straight to a BaseRecyclerViewAdapterHelper multi-type adapter.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 待上市
 */

public class WaitListedData {

    private int code;
    private String message;
    /**
     * This payload is a list, unlike the single-object payload of the purchase responses. It is
     * null until set, and the getter hands back the stored list itself.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity {

        /**
         * Every entry gets item type 1000, which differs from the 1001 used by the leverage items,
         * so an adapter can tell the two apart.
         */
        public static final int SUB_ITEM = 1000;

        /**
         * Dates stay as strings with no parsing here, so their format is whatever was set.
         */
        private String anPanDate;
        private int beforeTradingStatus;
        private String detailMarket;
        /**
         * innerCode and the two status flags are ints that read 0 when unset, which looks the same
         * as a real 0.
         */
        private int innerCode;
        private int isAnPanDate;
        private String listingDate;
        private String market;
        private String oneHandRate;
        private String stockCode;
        private String stockName;
        private String subMultiplier;

        public String getAnPanDate() {
            return anPanDate;
        }

        public int getBeforeTradingStatus() {
            return beforeTradingStatus;
        }

        public String getDetailMarket() {
            return detailMarket;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public int getIsAnPanDate() {
            return isAnPanDate;
        }

        public String getListingDate() {
            return listingDate;
        }

        public String getMarket() {
            return market;
        }

        public String getOneHandRate() {
            return oneHandRate;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSubMultiplier() {
            return subMultiplier;
        }

        public void setAnPanDate(String anPanDate) {
            this.anPanDate = anPanDate;
        }

        public void setBeforeTradingStatus(int beforeTradingStatus) {
            this.beforeTradingStatus = beforeTradingStatus;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsAnPanDate(int isAnPanDate) {
            this.isAnPanDate = isAnPanDate;
        }

        public void setListingDate(String listingDate) {
            this.listingDate = listingDate;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setOneHandRate(String oneHandRate) {
            this.oneHandRate = oneHandRate;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSubMultiplier(String subMultiplier) {
            this.subMultiplier = subMultiplier;
        }

        @Override
        public int getItemType() {
            // Ignores all fields, so each entry maps to one view type.
            return SUB_ITEM;
        }
    }
}
