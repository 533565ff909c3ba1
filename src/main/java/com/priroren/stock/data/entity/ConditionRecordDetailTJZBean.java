/*
 * Models a nested result holding a single record: an outer holder with an int code, a String
 * message and one DataBean, whose fields describe one entry with its times, execution values,
 * status and trigger settings. Unlike the account and history rows, this DataBean implements
 * neither MultiItemEntity nor Serializable, so it cannot be handed as is to a multi-item adapter
 * or to Java serialization. Its fields and types match ConditionRecordDetailYLBean.DataBean one
 * for one, so values can be copied field by field between the two. Accessors read or write with no
 * checks: unset ints read 0 and unset references read null.
 */
package com.priroren.stock.data.entity;

public class ConditionRecordDetailTJZBean {

    /**
     * Stays 0 until set, so a missing code cannot be told from a code of 0.
     */
    private int code;
    /**
     * A single object rather than a list, so one result holds one record; null until setData runs.
     */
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

    /**
     * Static nested, so it can be created without an outer instance; it declares no constructor,
     * so the implicit no-arg one leaves every field at its default.
     */
    public static class DataBean {

        /**
         * addTime, endTime and triggerTime are kept as Strings, so ordering or formatting them
         * requires parsing first.
         */
        private String addTime;
        private String bsName;
        private String bsType;
        private int conditionId;
        private int conditionType;
        /**
         * detailMarket and innerCode are int here, while OrderBean and the history DataBean keep
         * them as String, so values passed between those beans need a conversion.
         */
        private int detailMarket;
        private String endTime;
        /**
         * execPrice and execQty are Strings like the other amounts, so arithmetic on them needs a
         * parse that handles null or non-numeric text.
         */
        private String execPrice;
        private String execQty;
        private int expireTimeType;
        private String fundAccountId;
        private int innerCode;
        private int isShort;
        private String market;
        private String note;
        private String orderPrice;
        private String orderPriceName;
        private int orderType;
        private String quantity;
        private String relatedOrderNo;
        private int status;
        /**
         * statusName sits beside the int status with nothing deriving one from the other, so
         * setting one leaves the other unchanged.
         */
        private String statusName;
        private String stockName;
        private String symbol;
        private String trackAmt;
        private String trackRate;
        private int trackType;
        private String tradePriceSpread;
        private String triggerPrice;
        private String triggerTime;
        private String triggerTips;
        private int triggerType;

        public String getAddTime() {
            return addTime;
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

        public int getDetailMarket() {
            return detailMarket;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getExecPrice() {
            return execPrice;
        }

        public String getExecQty() {
            return execQty;
        }

        public int getExpireTimeType() {
            return expireTimeType;
        }

        public String getFundAccountId() {
            return fundAccountId;
        }

        /**
         * Returns 0 when innerCode was never set, which cannot be told apart from a stored 0.
         */
        public int getInnerCode() {
            return innerCode;
        }

        public int getIsShort() {
            return isShort;
        }

        public String getMarket() {
            return market;
        }

        public String getNote() {
            return note;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderPriceName() {
            return orderPriceName;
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

        /**
         * Setters store what they are given, with no parsing, trimming or range check, so a value
         * keeps whatever format the caller supplied.
         */
        public void setAddTime(String addTime) {
            this.addTime = addTime;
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

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setExecPrice(String execPrice) {
            this.execPrice = execPrice;
        }

        public void setExecQty(String execQty) {
            this.execQty = execQty;
        }

        public void setExpireTimeType(int expireTimeType) {
            this.expireTimeType = expireTimeType;
        }

        public void setFundAccountId(String fundAccountId) {
            this.fundAccountId = fundAccountId;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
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

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderPriceName(String orderPriceName) {
            this.orderPriceName = orderPriceName;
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

        /**
         * As with the other int setters, any int is accepted; this class holds no list of allowed
         * values.
         */
        public void setTriggerType(int triggerType) {
            this.triggerType = triggerType;
        }
    }
}
