/*
 * Holds an order-list response: an int code, a message and a list of order rows, each carrying a
 * nested list of name/value charge entries. Only plain getters and setters exist, and nothing is
 * checked or converted, so reference fields stay null and numeric fields stay 0 until set.
 * TjzUSEntrustAdapter binds one DataBean per list row and reads the values as stored, with flags
 * and amounts encoded partly as strings and partly as ints.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us.bean;

import java.util.List;

public class TjzUSEntrustBean {

    /**
     * Stored as given; no value is interpreted anywhere in this class.
     */
    private int code;
    private String message;
    /**
     * May be null; getData returns this same list object, not a copy.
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
     * One order row. Prices stay strings, so their formatting is left to the display side, while
     * quantity and filled are ints.
     */
    public static class DataBean {

        private String bsName;
        /**
         * TjzUSEntrustAdapter colours only an exact, case-sensitive "B" or "S"; bsName holds the
         * label it shows.
         */
        private String bsType;
        private String detailMarket;
        private String execPrice;
        /**
         * An int, so an unset filled count reads 0 and is shown as "0" rather than a placeholder.
         */
        private int filled;
        private int innerCode;
        private int isAnPan;
        /**
         * A String flag, unlike isShort: the adapter treats only "1" as canceling, and null counts
         * as not canceling.
         */
        private String isCanceling;
        /**
         * Only 1 marks a short order in the adapter.
         */
        private int isShort;
        /**
         * Handed to StockQuoteFormatter.setMarketTag for the row's tag.
         */
        private String market;
        private String note;
        /**
         * Kept as text and passed to StockQuoteFormatter for display and colour.
         */
        private String nowPrice;
        private String orderNo;
        private String orderStatus;
        private String orderTime;
        private String orderType;
        /**
         * A double, so it reads 0.0 until set.
         */
        private double preClose;
        /**
         * The order price as text; the adapter shows "--" when it is null or empty.
         */
        private String price;
        private String priceShow;
        /**
         * Uses the same int encoding as filled; the adapter shows it in the amount view.
         */
        private int quantity;
        /**
         * Shown as is, or as "--" in the adapter when null or empty.
         */
        private String statusName;
        /**
         * Its length picks the name's text size in the adapter; an empty value leaves the name
         * blank.
         */
        private String stockName;
        private String symbol;
        private String updownRate;
        /**
         * May be null; each ChargesBean is a name with a string value.
         */
        private List<ChargesBean> charges;

        public String getBsName() {
            return bsName;
        }

        public void setBsName(String bsName) {
            this.bsName = bsName;
        }

        public String getBsType() {
            return bsType;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public String getDetailMarket() {
            return detailMarket;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public String getExecPrice() {
            return execPrice;
        }

        public void setExecPrice(String execPrice) {
            this.execPrice = execPrice;
        }

        public int getFilled() {
            return filled;
        }

        public void setFilled(int filled) {
            this.filled = filled;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public int getIsAnPan() {
            return isAnPan;
        }

        public void setIsAnPan(int isAnPan) {
            this.isAnPan = isAnPan;
        }

        public String getIsCanceling() {
            return isCanceling;
        }

        public void setIsCanceling(String isCanceling) {
            this.isCanceling = isCanceling;
        }

        public int getIsShort() {
            return isShort;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public double getPreClose() {
            return preClose;
        }

        public void setPreClose(double preClose) {
            this.preClose = preClose;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceShow() {
            return priceShow;
        }

        public void setPriceShow(String priceShow) {
            this.priceShow = priceShow;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getUpdownRate() {
            return updownRate;
        }

        public void setUpdownRate(String updownRate) {
            this.updownRate = updownRate;
        }

        public List<ChargesBean> getCharges() {
            return charges;
        }

        public void setCharges(List<ChargesBean> charges) {
            this.charges = charges;
        }

        /**
         * A name/value pair with both parts as strings, stored without parsing.
         */
        public static class ChargesBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
