/*
 * Holds a list of trigger-condition records under an int code and a String message; unlike
 * FuturesQuoteTradePositionData, data here is a List of DataBean rather than one object. Each
 * DataBean is a flat mutable holder whose accessors read and write fields directly. Almost every
 * value, including dates, times, ids, status and trigger price, is kept as an unparsed String.
 * Only isShort and triggerQty are ints and showDate is a boolean, so those three start at 0, 0 and
 * false while the rest start null.
 */
package com.priroren.stock.futures.data.entity;

import java.util.List;

public class FuturesTriggerConditionsOrderData {

    private int code;
    private String message;
    /**
     * getData hands back the stored list reference or null, so an empty result and a missing one
     * differ only by the caller's null check.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * addDate and addTime are kept as separate strings, so sorting or grouping by time means
         * combining and parsing them outside this class.
         */
        private String addDate;
        private String addTime;
        private String bsType;
        private String conditionId;
        private String conditionStatus;
        private String contractCode;
        private String contractName;
        private String exchangeCode;
        /**
         * isShort is a plain int here with no helper such as isShortASDT, so each caller decides
         * what its values mean.
         */
        private int isShort;
        private String lastModifyTime;
        private String note;
        private String orderType;
        /**
         * triggerPrice is a String while triggerQty is an int, so a missing quantity reads as 0
         * but a missing price as null.
         */
        private String triggerPrice;
        private int triggerQty;
        /**
         * showDate is the only field given an initializer; false merely restates the default, and
         * the flag changes only through setShowDate, never from addDate.
         */
        private boolean showDate = false;
        private String currency;

        public String getAddDate() {
            return addDate;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getBsType() {
            return bsType;
        }

        public String getConditionId() {
            return conditionId;
        }

        public String getConditionStatus() {
            return conditionStatus;
        }

        public String getContractCode() {
            return contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public int getIsShort() {
            return isShort;
        }

        public String getLastModifyTime() {
            return lastModifyTime;
        }

        public String getNote() {
            return note;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getTriggerPrice() {
            return triggerPrice;
        }

        public int getTriggerQty() {
            return triggerQty;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public void setConditionId(String conditionId) {
            this.conditionId = conditionId;
        }

        public void setConditionStatus(String conditionStatus) {
            this.conditionStatus = conditionStatus;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public void setLastModifyTime(String lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setTriggerPrice(String triggerPrice) {
            this.triggerPrice = triggerPrice;
        }

        public void setTriggerQty(int triggerQty) {
            this.triggerQty = triggerQty;
        }

        public boolean isShowDate() {
            return showDate;
        }

        public void setShowDate(boolean showDate) {
            this.showDate = showDate;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
