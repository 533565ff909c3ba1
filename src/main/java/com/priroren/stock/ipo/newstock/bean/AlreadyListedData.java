/*
 * Holds a response envelope made of a status code, a message and a list of DataBean rows. Each row
 * holds one listed stock's fields and reports a fixed item type, so it can go straight into a
 * multi-item list adapter from the BaseRecyclerViewAdapterHelper library. Values go in only
 * through setters and come back unchanged through getters; nothing is validated, parsed or
 * computed here. Rates, prices and dates are kept as Strings, so the caller does any arithmetic or
 * formatting.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AlreadyListedData {
    /**
     * Reads 0 when never set, so a missing code and a code of 0 look the same to a caller.
     */
    private int code;
    /**
     * Null until setData runs. getData returns this same list reference, not a copy, so changes a
     * caller makes to it are seen by every other holder of this object.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One stock row. It implements MultiItemEntity so a multi-item adapter can choose its layout
     * from getItemType instead of inspecting fields.
     */
    public static class DataBean implements MultiItemEntity {
        /**
         * Kept as text like every other rate field in this row. A null, empty or non-numeric value
         * must be handled by whoever parses it.
         */
        private String anPanUpDownRate;
        /**
         * The int fields consecutiveDays, cornerstoneInvestor, greenShoeOption, innerCode, isDelay
         * and isListingDay read 0 when unset, so 0 can't mark a missing value.
         */
        private int consecutiveDays;
        private int cornerstoneInvestor;
        /**
         * detailMarket is a String here but an int in the other beans of this package, so copying
         * it between them needs an explicit conversion.
         */
        private String detailMarket;
        private String firstUpDownRate;
        private int greenShoeOption;
        private String industry;
        private int innerCode;
        /**
         * isDelay and isListingDay are ints rather than booleans, and no range is enforced.
         * Callers compare them against numbers and should expect values other than 0 and 1.
         */
        private int isDelay;
        private int isListingDay;
        /**
         * lastPrice, listingPrice and marketValue are Strings. Comparing them as text orders them
         * by characters, not by value: "9.5" sorts after "10.2".
         */
        private String lastPrice;
        /**
         * The listing date is stored exactly as supplied, with no format checked.
         */
        private String listingDate;
        private String listingPrice;
        private String market;
        private String marketValue;
        private String oneHandRate;
        private String sponsor;
        private String stockCode;
        private String stockName;
        private String subMultiplier;
        private String subscriptionRate;
        private String totalUpDownRate;
        private String upDownRate;

        public String getAnPanUpDownRate() {
            return anPanUpDownRate;
        }

        public int getConsecutiveDays() {
            return consecutiveDays;
        }

        public int getCornerstoneInvestor() {
            return cornerstoneInvestor;
        }

        public String getDetailMarket() {
            return detailMarket;
        }

        public String getFirstUpDownRate() {
            return firstUpDownRate;
        }

        public int getGreenShoeOption() {
            return greenShoeOption;
        }

        public String getIndustry() {
            return industry;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public int getIsDelay() {
            return isDelay;
        }

        public int getIsListingDay() {
            return isListingDay;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getListingDate() {
            return listingDate;
        }

        public String getListingPrice() {
            return listingPrice;
        }

        public String getMarket() {
            return market;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public String getOneHandRate() {
            return oneHandRate;
        }

        public String getSponsor() {
            return sponsor;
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

        public String getSubscriptionRate() {
            return subscriptionRate;
        }

        public String getTotalUpDownRate() {
            return totalUpDownRate;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public void setAnPanUpDownRate(String anPanUpDownRate) {
            this.anPanUpDownRate = anPanUpDownRate;
        }

        public void setConsecutiveDays(int consecutiveDays) {
            this.consecutiveDays = consecutiveDays;
        }

        public void setCornerstoneInvestor(int cornerstoneInvestor) {
            this.cornerstoneInvestor = cornerstoneInvestor;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setFirstUpDownRate(String firstUpDownRate) {
            this.firstUpDownRate = firstUpDownRate;
        }

        public void setGreenShoeOption(int greenShoeOption) {
            this.greenShoeOption = greenShoeOption;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsDelay(int isDelay) {
            this.isDelay = isDelay;
        }

        public void setIsListingDay(int isListingDay) {
            this.isListingDay = isListingDay;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public void setListingDate(String listingDate) {
            this.listingDate = listingDate;
        }

        public void setListingPrice(String listingPrice) {
            this.listingPrice = listingPrice;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setOneHandRate(String oneHandRate) {
            this.oneHandRate = oneHandRate;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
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

        public void setSubscriptionRate(String subscriptionRate) {
            this.subscriptionRate = subscriptionRate;
        }

        public void setTotalUpDownRate(String totalUpDownRate) {
            this.totalUpDownRate = totalUpDownRate;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }

        @Override
        public int getItemType() {
            // Returns 0 for every row whatever its fields hold, so the adapter must register this
            // list's layout under key 0. Rows of the other beans in this package report 1000, so
            // mixing them in one adapter needs both types registered.
            return 0;
        }
    }
}
