/*
 * Holds a status code, a message and a nested DataBean. The DataBean has the same names and types
 * as every field of IPODetailInfoBean.DataBean except canSubscribe, which that class keeps on each
 * broker entry instead. There is no logic here. Each getter returns its field exactly as last set,
 * and each setter overwrites it without any check. An instance read before it is filled gives 0
 * for every int and null for every String and for data.
 */
package com.priroren.stock.fragment.newstock.detail.bean;

public class IPOBasicInfoBean {

    /**
     * code is a plain int, so an unset code reads 0; nothing here compares it with any expected
     * value.
     */
    private int code;
    private String message;
    /**
     * data is null until setData is called, so callers must check it before reading through
     * getData().
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a static nested class, so it is built without an outer instance. The name
     * DataBean is shared with the nested classes of IPODetailBean and IPODetailInfoBean, so
     * references must name the outer class to pick the right one.
     */
    public static class DataBean {

        private int innerCode;
        private String symbol;
        private String stockName;
        private String market;
        /**
         * detailMarket is an int while market is a String; both are stored independently and never
         * checked against each other.
         */
        private int detailMarket;
        /**
         * Every date in this class is kept as the raw String passed to its setter; nothing here
         * parses it or checks that startDate comes before endDate.
         */
        private String publishDate;
        private String anPanDate;
        private String ipoDate;
        private String startDate;
        private String endDate;
        private String summary;
        private String backImg;
        /**
         * canSubscribe, isFinancing, isAnPanDate and timeStatus are ints with no range check, so
         * any value, not only 0 or 1, is stored as given.
         */
        private int canSubscribe;
        private int isFinancing;
        private String financingText;
        private int isAnPanDate;
        private int timeStatus;

        public int getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(int timeStatus) {
            this.timeStatus = timeStatus;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public int getDetailMarket() {
            return detailMarket;
        }

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getAnPanDate() {
            return anPanDate;
        }

        public void setAnPanDate(String anPanDate) {
            this.anPanDate = anPanDate;
        }

        public String getIpoDate() {
            return ipoDate;
        }

        public void setIpoDate(String ipoDate) {
            this.ipoDate = ipoDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public int getCanSubscribe() {
            return canSubscribe;
        }

        public void setCanSubscribe(int canSubscribe) {
            this.canSubscribe = canSubscribe;
        }

        public int getIsFinancing() {
            return isFinancing;
        }

        public void setIsFinancing(int isFinancing) {
            this.isFinancing = isFinancing;
        }

        public String getFinancingText() {
            return financingText;
        }

        public void setFinancingText(String financingText) {
            this.financingText = financingText;
        }

        public int getIsAnPanDate() {
            return isAnPanDate;
        }

        public void setIsAnPanDate(int isAnPanDate) {
            this.isAnPanDate = isAnPanDate;
        }
    }
}
