/*
 * Holds one history-order response: a status code, a message and a list of OrderBean rows.
 * OrderBean implements MultiItemEntity and reports ITEM_ENTRUST_CONTENT for every instance, so a
 * multi-type list adapter renders each order as a content row. Both classes hold only plain
 * getters and setters, with no checks or derived values.
 */
package com.priroren.stock.futures.account.history.entrust.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * des: 历史委托数据model
 */
public class EntrustDetailBean {

    /**
     * Neither this code nor its message is read by FuturesEntrustDetailActivity, which uses only
     * getData.
     */
    private int code;
    private String message;
    /**
     * Stays null when never set; FuturesEntrustDetailActivity.showDetail checks for null before
     * using it.
     */
    private List<OrderBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<OrderBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<OrderBean> data) {
        this.data = data;
    }

    /**
     * One order row. Each field starts as null or 0 until set, and the setters accept any value
     * unchecked.
     */
    public static class OrderBean implements MultiItemEntity {
        private String bsType;
        private String contractCode;
        private String contractName;
        private String currency;
        /**
         * Kept as a String, while the quantity and point fields are int, so arithmetic on it needs
         * parsing first.
         */
        private String dealAmount;
        private int entrustPoint;
        private int entrustQuantity;
        private String exchangeCode;
        private int isDlp;
        private int isShort;
        private int orderNo;
        /**
         * Kept as text in whatever format the data source supplies; nothing here parses it.
         */
        private String orderTime;
        private int point;
        private int quantity;

        public String getBsType() {
            return bsType;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDealAmount() {
            return dealAmount;
        }

        public int getEntrustPoint() {
            return entrustPoint;
        }

        public int getEntrustQuantity() {
            return entrustQuantity;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public int getIsDlp() {
            return isDlp;
        }

        public int getIsShort() {
            return isShort;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public int getPoint() {
            return point;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDealAmount(String dealAmount) {
            this.dealAmount = dealAmount;
        }

        public void setEntrustPoint(int entrustPoint) {
            this.entrustPoint = entrustPoint;
        }

        public void setEntrustQuantity(int entrustQuantity) {
            this.entrustQuantity = entrustQuantity;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public void setIsDlp(int isDlp) {
            this.isDlp = isDlp;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Returns the same type for every instance, so a list of OrderBean alone never holds
         * ITEM_ENTRUST_DETAIL or ITEM_ENTRUST_DATE rows.
         */
        @Override
        public int getItemType() {
            return Constant.ITEM_ENTRUST_CONTENT;
        }
    }
}
