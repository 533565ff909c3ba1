/*
 * Holds a parsed response made of a status code, a message and a flat list of condition-order
 * records. Each record can be a row in a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library. The outer object only carries the list, and each DataBean
 * carries one record's fields plus a local selection flag. Nothing here computes or checks values:
 * each getter returns its stored field and each setter overwrites it, so callers must parse the
 * string prices and quantities themselves.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ConditionRecordHistoryYLBean {

    /**
     * Status code of the response; an int that is never set stays 0, so a code of 0 cannot be told
     * apart from a missing one.
     */
    private int code;
    private String message;
    /**
     * Records sit directly in this list, with no wrapper holding a history count; it stays null if
     * never set, so callers must check it before iterating.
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

    /**
     * One condition-order record. Prices, quantities and track values are kept as strings, so the
     * source text is kept exactly and any arithmetic needs parsing first. Int fields default to 0
     * and string fields to null when never set, so 0 or null can mean either a real value or an
     * absent one.
     */
    public static class DataBean implements MultiItemEntity {
        /**
         * Selection flag for the list UI, changed only through setSelectedStatus; it starts false
         * and nothing in this class ties it to the record's other fields.
         */
        private boolean isSelectedStatus;

        private String bsName;
        private String bsType;
        private int conditionId;
        private int conditionType;
        private String detailMarket;
        private String endTime;
        private int expireTimeType;
        private String fundAccountId;
        private String innerCode;
        /**
         * Stored as an int here, while ConditionStock keeps its isShort as a string and offers an
         * isShort() test against "1"; code moving values between the two types has to convert.
         */
        private int isShort;
        private String market;
        private String orderPrice;
        private int orderType;
        private String quantity;
        private String relatedOrderNo;
        private int status;
        /**
         * Status text is stored on its own next to the int status; nothing here derives one from
         * the other, so they can disagree if only one is set.
         */
        private String statusName;
        private String stockName;
        private String symbol;
        private String trackAmt;
        private String trackRate;
        private int trackType;
        private String tradePriceSpread;
        private String triggerPrice;
        /**
         * Kept as raw text with no parsing or time-zone handling, so its format is whatever the
         * setter was given.
         */
        private String triggerTime;
        private String triggerTips;
        private int triggerType;

        public void setSelectedStatus(boolean selectedStatus) {
            isSelectedStatus = selectedStatus;
        }

        public boolean isSelectedStatus() {
            return isSelectedStatus;
        }

        public String getBsName() {
            return bsName;
        }

        public String getBsType() {
            return bsType;
        }

        public int getConditionId() {
            return conditionId;
        }

        public int getConditionType() {
            return conditionType;
        }

        public String getDetailMarket() {
            return detailMarket;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getExpireTimeType() {
            return expireTimeType;
        }

        public String getFundAccountId() {
            return fundAccountId;
        }

        public String getInnerCode() {
            return innerCode;
        }

        public int getIsShort() {
            return isShort;
        }

        public String getMarket() {
            return market;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getRelatedOrderNo() {
            return relatedOrderNo;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getStockName() {
            return stockName;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTrackAmt() {
            return trackAmt;
        }

        public String getTrackRate() {
            return trackRate;
        }

        public int getTrackType() {
            return trackType;
        }

        public String getTradePriceSpread() {
            return tradePriceSpread;
        }

        public String getTriggerPrice() {
            return triggerPrice;
        }

        public String getTriggerTime() {
            return triggerTime;
        }

        public String getTriggerTips() {
            return triggerTips;
        }

        public int getTriggerType() {
            return triggerType;
        }

        public void setBsName(String bsName) {
            this.bsName = bsName;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public void setConditionId(int conditionId) {
            this.conditionId = conditionId;
        }

        public void setConditionType(int conditionType) {
            this.conditionType = conditionType;
        }

        public void setDetailMarket(String detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExpireTimeType(int expireTimeType) {
            this.expireTimeType = expireTimeType;
        }

        public void setFundAccountId(String fundAccountId) {
            this.fundAccountId = fundAccountId;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setRelatedOrderNo(String relatedOrderNo) {
            this.relatedOrderNo = relatedOrderNo;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public void setTrackAmt(String trackAmt) {
            this.trackAmt = trackAmt;
        }

        public void setTrackRate(String trackRate) {
            this.trackRate = trackRate;
        }

        public void setTrackType(int trackType) {
            this.trackType = trackType;
        }

        public void setTradePriceSpread(String tradePriceSpread) {
            this.tradePriceSpread = tradePriceSpread;
        }

        public void setTriggerPrice(String triggerPrice) {
            this.triggerPrice = triggerPrice;
        }

        public void setTriggerTime(String triggerTime) {
            this.triggerTime = triggerTime;
        }

        public void setTriggerTips(String triggerTips) {
            this.triggerTips = triggerTips;
        }

        public void setTriggerType(int triggerType) {
            this.triggerType = triggerType;
        }

        /**
         * Always returns 1, so a multi-item adapter maps every record of this type to the same
         * layout key. Showing different row layouts for different records would need this method
         * to return a value chosen per record.
         */
        @Override
        public int getItemType() {

            return 1;
        }
    }
}
