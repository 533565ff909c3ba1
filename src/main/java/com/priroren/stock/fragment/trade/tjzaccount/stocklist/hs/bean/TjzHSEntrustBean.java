/*
 * Holds one order-list response: a numeric code, a message and a list of DataBean rows, each
 * describing one order with nested ChargesBean name and value pairs. Values go in through setters
 * and come back unchanged through getters, with no validation and no derived state. Nulls and zero
 * defaults therefore reach callers such as EntrustListAdapter as they are. Object fields stay null
 * and number fields 0 until set.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs.bean;

import java.util.List;

public class TjzHSEntrustBean {
    /**
     * Stored as received. Nothing in this class checks or interprets the value.
     */
    private int code;
    /**
     * Null until setData is called. getData returns this same reference, so changes a caller makes
     * to the list are visible here.
     */
    private List<DataBean> data;
    private String message;

    /**
     * One order row. The flags have mixed types: isShort is an int the list adapter compares with
     * 1, while isCanceling is a String compared with "1". Keeping each flag's type matters when
     * filling these fields.
     */
    public static class DataBean {
        private String bsName;
        /**
         * EntrustListAdapter colours the direction red for "B" and green for "S". Other values,
         * null included, leave the colour unchanged.
         */
        private String bsType;
        /**
         * May be null. Each entry is a name and value pair held as strings.
         */
        private List<ChargesBean> charges;
        private String detailMarket;
        /**
         * Passed through StockQuoteFormatter.dashIfEmpty before display, so it is kept as text
         * rather than a number.
         */
        private String execPrice;
        /**
         * filled and quantity are ints, so a missing value reads as 0 rather than null, and the
         * list shows "0".
         */
        private int filled;
        private int innerCode;
        private int isAnPan;
        /**
         * Kept as a String. Only the exact text "1" switches the row to its cancel button; "0",
         * null or "true" all show the detail button.
         */
        private String isCanceling;
        /**
         * Compared with 1 by the list adapter. Any other value, including the default 0, counts as
         * not short.
         */
        private int isShort;
        private String market;
        private String note;
        /**
         * Kept as text. The adapter passes it to stripSignOrDash and getColorForText without
         * converting it to a number.
         */
        private String nowPrice;
        private String orderNo;
        private String orderStatus;
        private String orderTime;
        private String orderType;
        /**
         * A primitive double, so it reads 0.0 when never set, unlike the String price fields,
         * which read null.
         */
        private double preClose;
        /**
         * price and priceShow are separate strings, and the list adapter displays only price.
         */
        private String price;
        private String priceShow;
        private int quantity;
        /**
         * Shown as given, or "--" when null or empty.
         */
        private String statusName;
        /**
         * Its length sets the text size in the list: a 17-character name gets 14sp and a
         * 12-character one 16sp.
         */
        private String stockName;
        private String symbol;
        private String updownRate;

        public String getBsName() {
            return this.bsName;
        }

        public String getBsType() {
            return this.bsType;
        }

        public List<ChargesBean> getCharges() {
            return this.charges;
        }

        public String getDetailMarket() {
            return this.detailMarket;
        }

        public String getExecPrice() {
            return this.execPrice;
        }

        public int getFilled() {
            return this.filled;
        }

        public int getInnerCode() {
            return this.innerCode;
        }

        public int getIsAnPan() {
            return this.isAnPan;
        }

        public String getIsCanceling() {
            return this.isCanceling;
        }

        public int getIsShort() {
            return this.isShort;
        }

        public String getMarket() {
            return this.market;
        }

        public String getNote() {
            return this.note;
        }

        public String getNowPrice() {
            return this.nowPrice;
        }

        public String getOrderNo() {
            return this.orderNo;
        }

        public String getOrderStatus() {
            return this.orderStatus;
        }

        public String getOrderTime() {
            return this.orderTime;
        }

        public String getOrderType() {
            return this.orderType;
        }

        public double getPreClose() {
            return this.preClose;
        }

        public String getPrice() {
            return this.price;
        }

        public String getPriceShow() {
            return this.priceShow;
        }

        public int getQuantity() {
            return this.quantity;
        }

        public String getStatusName() {
            return this.statusName;
        }

        public String getStockName() {
            return this.stockName;
        }

        public String getSymbol() {
            return this.symbol;
        }

        public String getUpdownRate() {
            return this.updownRate;
        }

        public void setBsName(String bsName) {
            this.bsName = bsName;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public void setCharges(List<ChargesBean> charges) {
            this.charges = charges;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setExecPrice(String execPrice) {
            this.execPrice = execPrice;
        }

        public void setFilled(int filled) {
            this.filled = filled;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsAnPan(int isAnPan) {
            this.isAnPan = isAnPan;
        }

        public void setIsCanceling(String isCanceling) {
            this.isCanceling = isCanceling;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPreClose(double preClose) {
            this.preClose = preClose;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceShow(String priceShow) {
            this.priceShow = priceShow;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setUpdownRate(String updownRate) {
            this.updownRate = updownRate;
        }

        /**
         * A plain name and value pair with no checks. Either part may be null.
         */
        public static class ChargesBean {
            private String name;
            private String value;

            public String getName() {
                return this.name;
            }

            public String getValue() {
                return this.value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Returned exactly as set. This class attaches no meaning to particular codes.
     */
    public int getCode() {
        return this.code;
    }

    public List<DataBean> getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given list itself. Passing null makes getData return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
