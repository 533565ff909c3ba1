/*
 * Holds a response envelope whose DataBean carries two independent lists, historyItems and
 * subscribingItems. The rows are plain holders filled through setters and read back unchanged.
 * Only SubscribingItemsBean implements MultiItemEntity, reporting item type 1000. HistoryItemsBean
 * has no item type, so it can enter a multi-item adapter only after being wrapped or converted.
 * Rates, prices and dates stay Strings, int flags read 0 when unset, and nothing is validated or
 * computed here.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SponsorsUnderwritersHistoryListData {

    private int code;
    /**
     * Null until setData runs; check it before reading either list.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * Each list stays null until its own setter runs, and one may be set while the other stays
         * null, so each needs its own null check. The getters return the stored references, not
         * copies.
         */
        private List<HistoryItemsBean> historyItems;
        private List<SubscribingItemsBean> subscribingItems;

        public List<HistoryItemsBean> getHistoryItems() {
            return historyItems;
        }

        public List<SubscribingItemsBean> getSubscribingItems() {
            return subscribingItems;
        }

        public void setHistoryItems(List<HistoryItemsBean> historyItems) {
            this.historyItems = historyItems;
        }

        public void setSubscribingItems(List<SubscribingItemsBean> subscribingItems) {
            this.subscribingItems = subscribingItems;
        }

        /**
         * Overlaps AlreadyListedData.DataBean but is not interchangeable with it. Here
         * detailMarket is an int, and the class adds isAnPanDate and status. It lacks
         * consecutiveDays, isListingDay, sponsor, subscriptionRate and upDownRate, and it
         * implements no item-type interface.
         */
        public static class HistoryItemsBean {

            /**
             * anPanUpDownRate, firstUpDownRate and totalUpDownRate are separate Strings. None is
             * derived from another or from the prices, so they can disagree.
             */
            private String anPanUpDownRate;
            private int cornerstoneInvestor;
            private int detailMarket;
            private String firstUpDownRate;
            private int greenShoeOption;
            private String industry;
            private int innerCode;
            /**
             * Int flag, 0 when unset, with no range enforced. Callers compare it against numbers.
             */
            private int isAnPanDate;
            private int isDelay;
            /**
             * lastPrice, listingPrice and marketValue stay text. Parse them before comparing,
             * since text order differs from numeric order.
             */
            private String lastPrice;
            /**
             * The date is stored as supplied, with no format or ordering checked.
             */
            private String listingDate;
            private String listingPrice;
            private String market;
            private String marketValue;
            private String oneHandRate;
            /**
             * Int, 0 when unset. Nothing here defines its values, so a caller branching on it
             * should keep a default branch for unknown values.
             */
            private int status;
            private String stockCode;
            private String stockName;
            private String subMultiplier;
            private String totalUpDownRate;

            public String getAnPanUpDownRate() {
                return anPanUpDownRate;
            }

            public int getCornerstoneInvestor() {
                return cornerstoneInvestor;
            }

            public int getDetailMarket() {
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

            public int getIsAnPanDate() {
                return isAnPanDate;
            }

            public int getIsDelay() {
                return isDelay;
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

            public int getStatus() {
                return status;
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

            public String getTotalUpDownRate() {
                return totalUpDownRate;
            }

            public void setAnPanUpDownRate(String anPanUpDownRate) {
                this.anPanUpDownRate = anPanUpDownRate;
            }

            public void setCornerstoneInvestor(int cornerstoneInvestor) {
                this.cornerstoneInvestor = cornerstoneInvestor;
            }

            public void setDetailMarket(int detailMarket) {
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

            public void setIsAnPanDate(int isAnPanDate) {
                this.isAnPanDate = isAnPanDate;
            }

            public void setIsDelay(int isDelay) {
                this.isDelay = isDelay;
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

            public void setStatus(int status) {
                this.status = status;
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

            public void setTotalUpDownRate(String totalUpDownRate) {
                this.totalUpDownRate = totalUpDownRate;
            }
        }

        /**
         * Lighter row for items currently being subscribed. It implements MultiItemEntity so it
         * can go into a multi-item adapter without conversion.
         */
        public static class SubscribingItemsBean implements MultiItemEntity {

            private int detailMarket;
            private int innerCode;
            private String market;
            /**
             * maxLeverage is a String that the caller must parse. It reads null when never set.
             */
            private String maxLeverage;
            private String stockCode;
            private String stockName;

            public int getDetailMarket() {
                return detailMarket;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getMarket() {
                return market;
            }

            public String getMaxLeverage() {
                return maxLeverage;
            }

            public String getStockCode() {
                return stockCode;
            }

            public String getStockName() {
                return stockName;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public void setMaxLeverage(String maxLeverage) {
                this.maxLeverage = maxLeverage;
            }

            public void setStockCode(String stockCode) {
                this.stockCode = stockCode;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            @Override
            public int getItemType() {
                // Returns 1000, the same value as HistoricalReviewData and SubscribeRecordData
                // rows. An adapter keyed only on item type can't tell these rows apart, and they
                // all share the layout registered under 1000.
                return 1000;
            }
        }
    }
}
