/*
 * Maps a JSON reply listing IPO subscriptions as Gson reads it. An int code and a message surround
 * a data object whose ipoList holds one IpoListBean per offering, and each offering has its own
 * qtyList of amount and quantity pairs. Field names are the JSON keys as written, including
 * max_margin_ratio with its underscore, since nothing carries @SerializedName. Callers walk
 * getData, getIpoList, then getQtyList, and any of these may be null when its key is absent, while
 * int fields fall back to 0. Getters return the stored objects and lists themselves.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class IPOListBoughtData {

    /**
     * code is kept as a plain int and nothing here interprets it. A caller decides from it and
     * from message whether data is usable.
     */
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

    public static class DataBean {
        /**
         * This is null when the reply omits ipoList, while an empty array yields an empty list.
         */
        private List<IpoListBean> ipoList;

        public List<IpoListBean> getIpoList() {
            return ipoList;
        }

        public void setIpoList(List<IpoListBean> ipoList) {
            this.ipoList = ipoList;
        }

        public static class IpoListBean {

            /**
             * Dates such as anPanDate, endDate, ipoDate, publishDate and startdate are raw
             * Strings. No parsing or ordering check happens here, so comparing them needs a parse
             * in the caller.
             */
            private String anPanDate;
            /**
             * The status values beforeTradingStatus, buyStatus, canOperate, ipoStatus, todayStatus
             * and type are ints. An absent key leaves 0, indistinguishable from a sent 0, and a
             * non-numeric value makes Gson reject the whole reply.
             */
            private int beforeTradingStatus;
            private int buyStatus;
            private int canOperate;
            /**
             * cost is an int while the fee, price and amount fields are Strings, so mixing them in
             * arithmetic needs a parse first.
             */
            private int cost;
            private String countdownText;
            private String endDate;
            private String enterFee;
            /**
             * Lot counts are split by type: enterLots, ipoLots and lots are int but ipoBuyLots is
             * a String, so convert one side before comparing them.
             */
            private int enterLots;
            private String financeScale;
            private String id;
            private String ipoAmount;
            private String ipoBuyLots;
            private String ipoBuyTypeText;
            private String ipoDate;
            private String ipoFee;
            private int ipoLots;
            private String ipoPrice;
            private int ipoStatus;
            private String issuePrice;
            private int lots;
            private String market;
            /**
             * The underscore lets Gson's default naming match the JSON key max_margin_ratio.
             * Renaming the field to camel case would stop it receiving the value.
             */
            private String max_margin_ratio;
            private String pdfUrl;
            private String publishDate;
            /**
             * startdate is all lower case unlike endDate, and each must match its JSON key
             * exactly.
             */
            private String startdate;
            private String stockName;
            private String symbol;
            private int todayStatus;
            private int type;
            /**
             * Holds one QtyListBean per quantity option, and is null when the key is absent.
             */
            private List<QtyListBean> qtyList;

            public String getAnPanDate() {
                return anPanDate;
            }

            public int getBeforeTradingStatus() {
                return beforeTradingStatus;
            }

            public int getBuyStatus() {
                return buyStatus;
            }

            public int getCanOperate() {
                return canOperate;
            }

            public int getCost() {
                return cost;
            }

            public String getCountdownText() {
                return countdownText;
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

            /**
             * The getter keeps the underscore so it mirrors the field name.
             */
            public String getMax_margin_ratio() {
                return max_margin_ratio;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }

            public String getPublishDate() {
                return publishDate;
            }

            public String getStartdate() {
                return startdate;
            }

            public String getStockName() {
                return stockName;
            }

            public String getSymbol() {
                return symbol;
            }

            public int getTodayStatus() {
                return todayStatus;
            }

            public int getType() {
                return type;
            }

            public List<QtyListBean> getQtyList() {
                return qtyList;
            }

            /**
             * The setters take the same types as the fields and do nothing else, so assigning a
             * list stores that very list.
             */
            public void setAnPanDate(String anPanDate) {
                this.anPanDate = anPanDate;
            }

            public void setBeforeTradingStatus(int beforeTradingStatus) {
                this.beforeTradingStatus = beforeTradingStatus;
            }

            public void setBuyStatus(int buyStatus) {
                this.buyStatus = buyStatus;
            }

            public void setCanOperate(int canOperate) {
                this.canOperate = canOperate;
            }

            public void setCost(int cost) {
                this.cost = cost;
            }

            public void setCountdownText(String countdownText) {
                this.countdownText = countdownText;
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

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            public void setTodayStatus(int todayStatus) {
                this.todayStatus = todayStatus;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setQtyList(List<QtyListBean> qtyList) {
                this.qtyList = qtyList;
            }

            /**
             * Pairs an int amount with an int qty. Both default to 0 when absent, and nothing
             * checks that they agree with each other.
             */
            public static class QtyListBean {

                private int amount;
                private int qty;

                public int getAmount() {
                    return amount;
                }

                public int getQty() {
                    return qty;
                }

                /**
                 * Setters store values as given, so a caller building this by hand can set any
                 * int, negative values included.
                 */
                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public void setQty(int qty) {
                    this.qty = qty;
                }
            }
        }
    }
}
