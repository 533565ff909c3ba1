/*
 * Data holder for an order-list reply: a status code, a message and a list of order rows, each of
 * which may carry named charge lines. It has no logic. Every field is private with a plain getter
 * and setter, the shape that JavaBean-based JSON mappers such as fastjson fill. Fields that are
 * never set keep Java defaults, so missing numbers read as 0 and missing strings and lists read as
 * null.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hk.bean;

import java.util.List;

/**
 * Carries a code and message pair, as ChangePwdBean does in the password presenters, plus a data
 * list.
 */
public class TjzEntrustBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no data, so check it before iterating.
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

    /**
     * Stores the caller's list reference as it is, so later edits to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order row. Most prices arrive as strings, so parsing and formatting stay with whatever
     * code displays them.
     */
    public static class DataBean {
        /**
         * NowPrice 市场价  OrderNo 委托编号 OrderStatus 状态
         */
        private String bsName;
        private String bsType;
        /**
         * Kept as an int, so a missing value reads as 0, not null.
         */
        private int innerCode;
        private String market;
        private String orderNo;
        private String orderStatus;
        /**
         * Kept as a raw string; this bean does no date parsing.
         */
        private String orderTime;
        private String orderType;

        /**
         * The only double in the row, so unlike price and nowPrice it needs no string parsing.
         */
        private double preClose;
        private String price;
        /**
         * quantity and filled are both ints, and missing values read as 0, so a row that lacks
         * both cannot be told apart from one that reports zeros.
         */
        private int quantity;
        private String statusName;
        private String stockName;
        private String symbol;
        private String updownRate;

        /**
         * Another price string that, like price, stays unparsed.
         */
        private String execPrice;

        private String detailMarket;
        private String nowPrice;
        private int filled;
        /**
         * isShort and isAnPan are held as ints rather than booleans, and the code that reads them
         * decides what each value means.
         */
        private int isShort;
        private int isAnPan;
        private String note;

        /**
         * A separate display string next to price and nowPrice; the bean does not derive it from
         * the others.
         */
        private String priceShow;

        /**
         * Null when the reply leaves it out.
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

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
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

        public String getExecPrice() {
            return execPrice;
        }

        public void setExecPrice(String execPrice) {
            this.execPrice = execPrice;
        }

        public String getDetailMarket() {
            return detailMarket;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        public int getFilled() {
            return filled;
        }

        public void setFilled(int filled) {
            this.filled = filled;
        }

        public int getIsShort() {
            return isShort;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public int getIsAnPan() {
            return isAnPan;
        }

        public void setIsAnPan(int isAnPan) {
            this.isAnPan = isAnPan;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getPriceShow() {
            return priceShow;
        }

        public void setPriceShow(String priceShow) {
            this.priceShow = priceShow;
        }

        /**
         * Returns the list itself rather than a copy, so changes made by the caller show in this
         * bean.
         */
        public List<ChargesBean> getCharges() {
            return charges;
        }

        public void setCharges(List<ChargesBean> charges) {
            this.charges = charges;
        }

        /**
         * A free-form name and value pair; value is a string, so amounts are not parsed here.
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
