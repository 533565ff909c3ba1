/*
 * Holds a response envelope whose DataBean wraps one list of RecordListBean rows. Each row holds
 * one subscription record's fields and reports item type 1000 to a multi-item list adapter. Data
 * goes in through setters and comes back unchanged, with nothing parsed or checked. Amounts,
 * prices, times and dates are Strings. Every int field reads 0 when unset except ipoStatus, which
 * starts at -2.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SubscribeRecordData {


    private int code;
    /**
     * Null until setData runs, so getData().getRecordList() needs a null check at each step.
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
         * The only field of the wrapper. It stays null until setRecordList runs, and the getter
         * returns the stored reference, not a copy.
         */
        private List<RecordListBean> recordList;

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public static class RecordListBean implements MultiItemEntity {

            /**
             * A String kept apart from the int ipoStatus. The two are not kept in step here, so
             * they can disagree.
             */
            private String beforeTradingStatus;
            /**
             * buyQuantity, capital, financingScale, interest, ipoMoney and ipoPrice are all text.
             * Parse them before any arithmetic, and expect null or non-numeric values.
             */
            private String buyQuantity;
            private String capital;
            private int detailMarket;
            /**
             * endTime, ipoDate, ipoTime and publishDate are stored as supplied. Neither their
             * format nor their order relative to each other is checked.
             */
            private String endTime;
            private String financingScale;
            private int innerCode;
            private String interest;
            private String ipoDate;
            private String ipoMoney;
            private String ipoPrice;
            /**
             * Free text stored as given, separate from ipoStatus and isEnd.
             */
            private String ipoResult;
            /**
             * Starts at -2 instead of Java's default 0, so a record whose status was never set
             * reads -2 and differs from one set to 0. setIpoStatus accepts any int, including -2,
             * so a reading of -2 alone doesn't prove the value was never set.
             */
            private int ipoStatus = -2;
            private String ipoTime;
            private String ipoType;
            /**
             * isEnd and isInternationalPlacing are ints, 0 when unset, with no range enforced.
             */
            private int isEnd;
            private int isInternationalPlacing;
            private String market;
            private String publishDate;
            private String stockName;
            /**
             * Stored as given. It is null when absent, so check it before opening or parsing it.
             */
            private String subscribeUrl;
            private String symbol;

            public String getBeforeTradingStatus() {
                return beforeTradingStatus;
            }

            public String getBuyQuantity() {
                return buyQuantity;
            }

            public String getCapital() {
                return capital;
            }

            public int getDetailMarket() {
                return detailMarket;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getFinancingScale() {
                return financingScale;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getInterest() {
                return interest;
            }

            public String getIpoDate() {
                return ipoDate;
            }

            public String getIpoMoney() {
                return ipoMoney;
            }

            public String getIpoPrice() {
                return ipoPrice;
            }

            public String getIpoResult() {
                return ipoResult;
            }

            public int getIpoStatus() {
                return ipoStatus;
            }

            public String getIpoTime() {
                return ipoTime;
            }

            public String getIpoType() {
                return ipoType;
            }

            public int getIsEnd() {
                return isEnd;
            }

            public int getIsInternationalPlacing() {
                return isInternationalPlacing;
            }

            public String getMarket() {
                return market;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getStockName() {
                return stockName;
            }

            public String getSubscribeUrl() {
                return subscribeUrl;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setBeforeTradingStatus(String beforeTradingStatus) {
                this.beforeTradingStatus = beforeTradingStatus;
            }

            public void setBuyQuantity(String buyQuantity) {
                this.buyQuantity = buyQuantity;
            }

            public void setCapital(String capital) {
                this.capital = capital;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setFinancingScale(String financingScale) {
                this.financingScale = financingScale;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public void setIpoDate(String ipoDate) {
                this.ipoDate = ipoDate;
            }

            public void setIpoMoney(String ipoMoney) {
                this.ipoMoney = ipoMoney;
            }

            public void setIpoPrice(String ipoPrice) {
                this.ipoPrice = ipoPrice;
            }

            public void setIpoResult(String ipoResult) {
                this.ipoResult = ipoResult;
            }

            public void setIpoStatus(int ipoStatus) {
                this.ipoStatus = ipoStatus;
            }

            public void setIpoTime(String ipoTime) {
                this.ipoTime = ipoTime;
            }

            public void setIpoType(String ipoType) {
                this.ipoType = ipoType;
            }

            public void setIsEnd(int isEnd) {
                this.isEnd = isEnd;
            }

            public void setIsInternationalPlacing(int isInternationalPlacing) {
                this.isInternationalPlacing = isInternationalPlacing;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setSubscribeUrl(String subscribeUrl) {
                this.subscribeUrl = subscribeUrl;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            @Override
            public int getItemType() {
                // Returns 1000 for every record, the same value used by the other multi-item rows
                // in this package. An adapter therefore shows these records with the one layout
                // registered under 1000.
                return 1000;
            }
        }
    }
}
