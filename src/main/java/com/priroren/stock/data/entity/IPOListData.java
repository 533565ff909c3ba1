/*
 * Holds an IPO list reply: a top-level code and message around a payload with two entry lists, one
 * for stocks being subscribed and one for stocks not yet listed, each paired with a separate
 * count. The classes only hold state: every getter returns the stored field and every setter
 * replaces it. Both entry classes implement MultiItemEntity from BaseRecyclerViewAdapterHelper, so
 * their objects can go straight into that library's multi-type adapter, and both report the same
 * item type.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Outer envelope. code is a primitive int, so it reads 0 when never set, and data stays null until
 * setData is called, so callers must null-check getData() before reaching either list.
 */
public class IPOListData {

    private int code;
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

    /**
     * The two counts are stored apart from the lists, and nothing here ties them to the list
     * sizes. A count of 3 can sit beside a null or empty list, so code that builds rows should
     * size from the list itself, not from the count.
     */
    public static class DataBean {
        private int unlistStocksCount;
        private int subscribingStocksCount;
        /**
         * Null until setSubscribingList is called. The getter hands back this same list reference,
         * so adding or removing entries through it changes this bean.
         */
        private List<SubscribingListBean> subscribingList;
        private List<UnlistedListBean> unlistedList;

        public List<SubscribingListBean> getSubscribingList() {
            return subscribingList;
        }

        public int getSubscribingStocksCount() {
            return subscribingStocksCount;
        }

        public int getUnlistStocksCount() {
            return unlistStocksCount;
        }

        public List<UnlistedListBean> getUnlistedList() {
            return unlistedList;
        }

        public void setSubscribingList(List<SubscribingListBean> subscribingList) {
            this.subscribingList = subscribingList;
        }

        public void setSubscribingStocksCount(int subscribingStocksCount) {
            this.subscribingStocksCount = subscribingStocksCount;
        }

        public void setUnlistStocksCount(int unlistStocksCount) {
            this.unlistStocksCount = unlistStocksCount;
        }

        public void setUnlistedList(List<UnlistedListBean> unlistedList) {
            this.unlistedList = unlistedList;
        }

        /**
         * One entry in the subscribing list. Numeric codes such as detailMarket, innerCode and
         * lots are int and fall back to 0 when never set. Prices, amounts and dates are kept as
         * text, so any arithmetic on them needs parsing first.
         */
        public static class SubscribingListBean implements MultiItemEntity {

            private int detailMarket;
            private int innerCode;
            /**
             * Starts at -2 rather than the int default 0, so an entry whose status was never set
             * reads -2. Code that branches on status sees that value, not 0.
             */
            private int ipoStatus = -2;
            /**
             * Kept as an int beside the text field anPanDate. The two are set independently, so
             * one can be filled while the other is null.
             */
            private int isAnPanDate;
            private String stockName;
            private String stockCode;
            private String admission;
            private String maxLeverage;
            private String market;
            /**
             * lots is numeric, while ipoBuyLots below is text. Neither is derived from the other
             * here, so they can disagree.
             */
            private int lots;
            private String endTime;
            private String countdownText;
            private String ipoPrice;
            private String ipoAmount;
            private String anPanDate;
            private String ipoBuyLots;
            private String ipoBuyTypeText;

            public String getAdmission() {
                return admission;
            }

            public String getAnPanDate() {
                return anPanDate;
            }

            public String getCountdownText() {
                return countdownText;
            }

            public int getDetailMarket() {
                return detailMarket;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getIpoAmount() {
                return ipoAmount;
            }

            public String getIpoBuyLots() {
                return ipoBuyLots;
            }

            public String getIpoBuyTypeText() {
                return ipoBuyTypeText;
            }

            public String getIpoPrice() {
                return ipoPrice;
            }

            public int getIpoStatus() {
                return ipoStatus;
            }

            public int getIsAnPanDate() {
                return isAnPanDate;
            }

            public int getLots() {
                return lots;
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

            public void setAdmission(String admission) {
                this.admission = admission;
            }

            public void setAnPanDate(String anPanDate) {
                this.anPanDate = anPanDate;
            }

            public void setCountdownText(String countdownText) {
                this.countdownText = countdownText;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setIpoAmount(String ipoAmount) {
                this.ipoAmount = ipoAmount;
            }

            public void setIpoBuyLots(String ipoBuyLots) {
                this.ipoBuyLots = ipoBuyLots;
            }

            public void setIpoBuyTypeText(String ipoBuyTypeText) {
                this.ipoBuyTypeText = ipoBuyTypeText;
            }

            public void setIpoPrice(String ipoPrice) {
                this.ipoPrice = ipoPrice;
            }

            public void setIpoStatus(int ipoStatus) {
                this.ipoStatus = ipoStatus;
            }

            public void setIsAnPanDate(int isAnPanDate) {
                this.isAnPanDate = isAnPanDate;
            }

            public void setLots(int lots) {
                this.lots = lots;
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

            // Both IPO list entry types share the same adapter view type
            @Override
            public int getItemType() {
                // Changing this number in only one of the two classes would split them into
                // different view types, and each would then need its own layout registered with
                // the adapter.
                return 1000;
            }
        }

        /**
         * Entry in the not-yet-listed list. It repeats several fields of SubscribingListBean but
         * shares no parent class with it besides MultiItemEntity, so code handling both must read
         * each through its own getters. It adds listingDate, ipoLots as an int, and
         * beforeTradingStatus.
         */
        public static class UnlistedListBean implements MultiItemEntity {

            private int isAnPanDate;
            /**
             * Same -2 starting value as in SubscribingListBean, so both entry types read -2 when
             * no status was set.
             */
            private int ipoStatus = -2;
            private int detailMarket;
            private int innerCode;
            private String stockName;
            private String stockCode;
            private String ipoAmount;
            private String anPanDate;
            private String ipoBuyLots;
            private String ipoBuyTypeText;
            private int ipoLots;
            private String listingDate;
            private String market;
            private String oneHandRate;
            private String subMultiplier;
            /**
             * Primitive int, so it reads 0 when never set.
             */
            private int beforeTradingStatus;

            public String getAnPanDate() {
                return anPanDate;
            }

            public int getBeforeTradingStatus() {
                return beforeTradingStatus;
            }

            public int getDetailMarket() {
                return detailMarket;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getIpoAmount() {
                return ipoAmount;
            }

            public String getIpoBuyLots() {
                return ipoBuyLots;
            }

            public String getIpoBuyTypeText() {
                return ipoBuyTypeText;
            }

            public int getIpoLots() {
                return ipoLots;
            }

            public int getIpoStatus() {
                return ipoStatus;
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

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setIpoAmount(String ipoAmount) {
                this.ipoAmount = ipoAmount;
            }

            public void setIpoBuyLots(String ipoBuyLots) {
                this.ipoBuyLots = ipoBuyLots;
            }

            public void setIpoBuyTypeText(String ipoBuyTypeText) {
                this.ipoBuyTypeText = ipoBuyTypeText;
            }

            public void setIpoLots(int ipoLots) {
                this.ipoLots = ipoLots;
            }

            public void setIpoStatus(int ipoStatus) {
                this.ipoStatus = ipoStatus;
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

            // Both IPO list entry types share the same adapter view type
            @Override
            public int getItemType() {
                return 1000;
            }
        }
    }
}
