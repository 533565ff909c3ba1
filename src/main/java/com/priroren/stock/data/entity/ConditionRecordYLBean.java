/*
 * Holds a parsed response whose data part wraps a history count and a list of condition orders.
 * Callers read the response, then getData, then getOrder, checking each level for null because
 * nothing here initialises them. Each OrderBean is a list-adapter item with a fixed item type and
 * a local selection flag. OrderBean does not implement Serializable, so Java serialization cannot
 * write these orders as they are. Accessors only store and return fields, without validation or
 * conversion.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ConditionRecordYLBean {

    /**
     * Int status code; 0 when never set, so a real 0 and a missing code look the same.
     */
    private int code;
    /**
     * A single wrapper object, null until set, so getData() results need a null check.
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
     * Static nested, so it can be created without an enclosing response.
     */
    public static class DataBean {

        /**
         * Count kept apart from the order list; nothing keeps it equal to order.size(), so the two
         * can differ.
         */
        private int hisCount;
        /**
         * May be null or empty; callers should guard before iterating.
         */
        private List<OrderBean> order;

        public int getHisCount() {
            return hisCount;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setHisCount(int hisCount) {
            this.hisCount = hisCount;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        /**
         * Does not implement Serializable, so passing one to ObjectOutputStream throws
         * NotSerializableException; code that needs a serializable order must convert it or use a
         * class that does implement it.
         */
        public static class OrderBean implements MultiItemEntity {

            /**
             * Starts false and is changed only through setSelectedStatus; it is local UI state not
             * tied to any other field.
             */
            private boolean isSelectedStatus; // 是否被选中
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
             * Stored as an int with no boolean helper here, so the reader decides what each value
             * means.
             */
            private int isShort;
            private String market;
            /**
             * Kept as text, so precision is preserved but any comparison or arithmetic needs
             * parsing first.
             */
            private String orderPrice;
            private String orderPriceName;
            private int orderType;
            private String quantity;
            private String relatedOrderNo;
            /**
             * Int field defaulting to 0 when never set, and this class has no separate status text
             * beside it.
             */
            private int status;//状态
            private String stockName;
            private String symbol;
            private String trackAmt;
            /**
             * Kept as a string, so a rate must be parsed before use; null when never set.
             */
            private String trackRate;//追涨跌比例
            /**
             * Defaults to 0 when never set, which cannot be told apart from a real type 0.
             */
            private int trackType;//追涨跌类型
            private String tradePriceSpread;//成交价差
            /**
             * Price text kept as given, so "5" and "5.00" remain distinct strings even though they
             * are numerically equal.
             */
            private String triggerPrice;//触发价
            private String triggerTips;//触发提示
            /**
             * Defaults to 0 when never set.
             */
            private int triggerType;//触发类型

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

            public void setTriggerTips(String triggerTips) {
                this.triggerTips = triggerTips;
            }

            public void setTriggerType(int triggerType) {
                this.triggerType = triggerType;
            }

            /**
             * Always returns 1, so every order shares one layout key in a multi-item adapter
             * regardless of its fields.
             */
            @Override
            public int getItemType() {

                return 1;
            }
        }
    }
}
