/*
 * Holds a response made of a code, a message, an update value, an optional brokerType and a list
 * of order entries. Each entry carries bsType, isShort and isDlp flags, an order time, a price, an
 * order type, a quantity and an order number.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested DataBean implements Serializable; this wrapper does not, so only individual
 * entries can travel through Java serialization.
 */
public class BSPointBean {

    private int code;
    private String message;
    private int update;
    /**
     * The list is stored and returned as the same reference, so a caller that edits it changes
     * this bean. The field is null when no data was set.
     */
    private List<DataBean> data;
    /**
     * brokerType is an Integer, so it can be null when absent, whereas the int fields default to
     * 0.
     */
    private Integer brokerType;

    public Integer getBrokerType() {
        return brokerType;
    }

    public void setBrokerType(Integer brokerType) {
        this.brokerType = brokerType;
    }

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

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String bsType;
        /**
         * isShort and isDlp are int flags and read 0 when no value was set.
         */
        private int isShort;
        private int isDlp;
        private String orderTime;
        /**
         * The price is kept as a String; this class does no numeric parsing, so callers must
         * convert it before doing arithmetic.
         */
        private String price;
        private String orderType;
        private int qty;
        private String orderNo;

        public String getBsType() {
            return bsType;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public int getIsShort() {
            return isShort;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public int getIsDlp() {
            return isDlp;
        }

        public void setIsDlp(int isDlp) {
            this.isDlp = isDlp;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
