/*
 * Holds a parsed response whose data part wraps a history count and a list of condition orders.
 * Callers read the response, then getData, then getOrder, and each level may be null when never
 * set, so each step needs a check. Each OrderBean is a list-adapter item with a fixed type and a
 * selection flag. OrderBean is the only Serializable class in this file, so a single order can be
 * written out without its response or data wrapper. All members are plain fields with accessors,
 * and no value is validated or converted.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ConditionRecordTJZBean {

    /**
     * Int status code; stays 0 when never set, which cannot be told apart from a real 0.
     */
    private int code;
    /**
     * A single wrapper object rather than a list; null when never set, so getData() callers must
     * check before reading the count or orders.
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
     * Static nested class, so it can be built without an enclosing response instance.
     */
    public static class DataBean {

        /**
         * Kept separately from the order list; nothing here keeps it equal to order.size(), so it
         * can report a different number from the records actually present.
         */
        private int hisCount;
        /**
         * Orders of this response; may be null or empty, and hisCount is not derived from it.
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
         * Static nested, so serializing an order does not pull in an enclosing DataBean or
         * response. No serialVersionUID is declared, so Java derives one from the class shape, and
         * adding, removing or retyping a field makes earlier serialized copies fail to read back.
         * Every field is a primitive or a String, so default serialization needs no extra code.
         */
        public static class OrderBean implements MultiItemEntity, Serializable {
            /**
             * Not transient, so the selection is written out with the order and a restored order
             * keeps the same selected value.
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
            /**
             * The account id is a string, so comparisons must use equals rather than ==.
             */
            private String innerCode;
            private int isShort;
            private String market;
            /**
             * Price text is kept as given, for example "10.50" stays "10.50", so trailing zeros
             * survive but numeric use needs parsing.
             */
            private String orderPrice;
            /**
             * Stored independently of orderPrice; nothing here derives one from the other, so
             * setting one leaves the other unchanged.
             */
            private String orderPriceName;

            private int orderType;
            private String quantity;
            private String relatedOrderNo;
            /**
             * Int status that defaults to 0 when never set; this class keeps no status text beside
             * it.
             */
            private int status;
            private String stockName;
            private String symbol;
            private String trackAmt;
            private String trackRate;
            private int trackType;
            private String tradePriceSpread;
            private String triggerPrice;
            /**
             * Free text with no format enforced here, and null when never set.
             */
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
             * Always returns 1, so every order of this type shares one layout key in a multi-item
             * adapter, whatever its status or type fields hold.
             */
            @Override
            public int getItemType() {

                return 1;
            }
        }
    }
}
