/*
 * Holds a response made of an integer code, a message and a data object. The data object's ipoList
 * has one IpoListBean per entry, and each entry has its own list of QtyListBean amount/quantity
 * pairs. Every class is a plain mutable holder: each setter stores the value as given, and each
 * getter returns the stored value or reference, with no checks, copies or conversions. Unset int
 * fields read as 0 and unset object fields as null, so callers must allow for a null data, ipoList
 * or qtyList. IpoListBean reports the fixed view type 1000 to the list adapter library, so every
 * entry renders with the same layout.
 */
package com.priroren.stock.ipo.newstock.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Top-level wrapper. Nothing here links the code value to whether data or message is present; each
 * of the three is set and read on its own.
 */
public class SubscribeRecordTJZData {

    /**
     * Primitive int, so it reads 0 until setCode runs; no range is enforced.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean reference itself, or null if setData was never called or was
     * given null.
     */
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
     * Payload wrapper whose only content is ipoList.
     */
    public static class DataBean {
        private List<IpoListBean> ipoList;

        /**
         * Returns the list by reference, so a caller that adds or removes elements changes this
         * bean's contents. It is null until set.
         */
        public List<IpoListBean> getIpoList() {
            return ipoList;
        }

        /**
         * Keeps the caller's list without copying it, so later changes to that list remain visible
         * through getIpoList.
         */
        public void setIpoList(List<IpoListBean> ipoList) {
            this.ipoList = ipoList;
        }

        /**
         * One amount/quantity pair. Both values are kept as strings, so any numeric use needs
         * parsing by the caller, which must handle null or non-numeric text.
         */
        public static class QtyListBean {

            private String amount;
            private String qty;

            public String getAmount() {
                return amount;
            }

            public String getQty() {
                return qty;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }
        }

        /**
         * One IPO entry mixing int fields (lots, enterLots, ipoLots, statuses, type, canOperate,
         * todayStatus) with string fields. Prices, fees, amounts and dates all stay as text, so
         * any arithmetic or date handling happens outside this class.
         */
        public static class IpoListBean implements MultiItemEntity {

            private String detailedMarket;
            /**
             * A String here, while SubscripitionData and SubscripitionOpenData declare innerCode
             * as an int, so values cannot be assigned across these beans without conversion.
             */
            private String innerCode;
            private String symbol;
            private String market;
            private String stockName;
            private int enterLots;
            private int ipoStatus;
            private String ipoPrice;
            private String issuePrice;
            private int lots;
            private String ipoBuyTypeText;
            /**
             * Held as a String, unlike the int lot counts lots, enterLots and ipoLots, so it
             * passes through exactly as received.
             */
            private String ipoBuyLots;
            private String ipoAmount;
            private String ipoDate;
            private String ipoFee;
            private String endDate;
            private String anPanDate;
            private String publishDate;
            private String id;
            private int type;
            private String cost;
            private int buyStatus;
            private String enterFee;
            private int canOperate;
            /**
             * Its accessors keep the underscore, getMax_margin_ratio and setMax_margin_ratio, so
             * renaming the field does not rename them.
             */
            private String max_margin_ratio;
            private String financeScale;
            /**
             * Nested QtyListBean pairs, stored and returned by reference; null until setQtyList
             * runs.
             */
            private List<QtyListBean> qtyList;
            private String pdfUrl;

            /**
             * Reads todayStatus, which is declared below this method. Java lets a method use a
             * field declared later in the class body, and the value is 0 until setTodayStatus
             * runs.
             */
            public int getTodayStatus() {
                return todayStatus;
            }

            public void setTodayStatus(int todayStatus) {
                this.todayStatus = todayStatus;
            }

            private int todayStatus;
            /**
             * A String here but an int in SubscripitionOpenData.IpoListBean, so the two entry
             * classes are not interchangeable.
             */
            private String beforeTradingStatus;

            public String getAnPanDate() {
                return anPanDate;
            }

            public String getBeforeTradingStatus() {
                return beforeTradingStatus;
            }

            public int getBuyStatus() {
                return buyStatus;
            }

            public int getCanOperate() {
                return canOperate;
            }

            public String getCost() {
                return cost;
            }

            /**
             * Reads countdownText, declared near the end of the class; it is null until
             * setCountdownText stores a value.
             */
            public String getCountdownText() {
                return countdownText;
            }

            public String getDetailedMarket() {
                return detailedMarket;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getEnterFee() {
                return enterFee;
            }

            public int getEnterLots() {
                return enterLots;
            }

            public String getFinanceScale() {
                return financeScale;
            }

            public String getId() {
                return id;
            }

            public String getInnerCode() {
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

            public String getIpoDate() {
                return ipoDate;
            }

            public String getIpoFee() {
                return ipoFee;
            }

            /**
             * Returns ipoLots, which is separate from lots and enterLots. The three counts are
             * read and written independently, and nothing keeps them consistent with each other.
             */
            public int getIpoLots() {
                return ipoLots;
            }

            public String getIpoPrice() {
                return ipoPrice;
            }

            public int getIpoStatus() {
                return ipoStatus;
            }

            public String getIssuePrice() {
                return issuePrice;
            }

            public int getLots() {
                return lots;
            }

            public String getMarket() {
                return market;
            }

            public String getMax_margin_ratio() {
                return max_margin_ratio;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }

            public String getPublishDate() {
                return publishDate;
            }

            /**
             * Returns the same list instance the setter stored, so mutating it changes this entry.
             */
            public List<QtyListBean> getQtyList() {
                return qtyList;
            }

            public String getStockName() {
                return stockName;
            }

            public String getSymbol() {
                return symbol;
            }

            public int getType() {
                return type;
            }

            public void setAnPanDate(String anPanDate) {
                this.anPanDate = anPanDate;
            }

            public void setBeforeTradingStatus(String beforeTradingStatus) {
                this.beforeTradingStatus = beforeTradingStatus;
            }

            public void setBuyStatus(int buyStatus) {
                this.buyStatus = buyStatus;
            }

            public void setCanOperate(int canOperate) {
                this.canOperate = canOperate;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setCountdownText(String countdownText) {
                this.countdownText = countdownText;
            }

            public void setDetailedMarket(String detailedMarket) {
                this.detailedMarket = detailedMarket;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setEnterFee(String enterFee) {
                this.enterFee = enterFee;
            }

            public void setEnterLots(int enterLots) {
                this.enterLots = enterLots;
            }

            public void setFinanceScale(String financeScale) {
                this.financeScale = financeScale;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInnerCode(String innerCode) {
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

            public void setIpoDate(String ipoDate) {
                this.ipoDate = ipoDate;
            }

            public void setIpoFee(String ipoFee) {
                this.ipoFee = ipoFee;
            }

            public void setIpoLots(int ipoLots) {
                this.ipoLots = ipoLots;
            }

            public void setIpoPrice(String ipoPrice) {
                this.ipoPrice = ipoPrice;
            }

            public void setIpoStatus(int ipoStatus) {
                this.ipoStatus = ipoStatus;
            }

            public void setIssuePrice(String issuePrice) {
                this.issuePrice = issuePrice;
            }

            public void setLots(int lots) {
                this.lots = lots;
            }

            public void setMarket(String market) {
                this.market = market;
            }

            public void setMax_margin_ratio(String max_margin_ratio) {
                this.max_margin_ratio = max_margin_ratio;
            }

            public void setPdfUrl(String pdfUrl) {
                this.pdfUrl = pdfUrl;
            }

            public void setPublishDate(String publishDate) {
                this.publishDate = publishDate;
            }

            public void setQtyList(List<QtyListBean> qtyList) {
                this.qtyList = qtyList;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Declared after the methods that use it, which has no effect on behaviour; like
             * ipoLots below, it starts at its default (null or 0).
             */
            private String countdownText;
            private int ipoLots;

            /**
             * Constant 1000 whatever the field values are, so no field such as type, ipoStatus or
             * buyStatus affects which adapter layout an entry gets.
             */
            @Override
            public int getItemType() {
                return 1000;
            }

        }
    }
}
