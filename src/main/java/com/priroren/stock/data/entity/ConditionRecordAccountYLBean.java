/*
 * Models a nested result: an outer holder with an int code, a String message and one DataBean,
 * which carries an int history count and a list of OrderBean rows. OrderBean is the row type. It
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper so a multi-item adapter can place
 * it in a list, and Serializable so a single row can go through Java serialization without its
 * enclosing beans. Besides the record fields, each row holds view state: a selection flag, a
 * dataType and optional count text set through the constructors, and first and last position
 * flags. Every accessor is a plain read or write with no checks, so unset ints read 0 and unset
 * references read null.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ConditionRecordAccountYLBean {

    /**
     * Stays 0 until set, so a missing code and a real 0 look the same to callers.
     */
    private int code;
    /**
     * Null until setData runs, so a caller reaching for getData().getOrder() has to handle a null
     * holder first.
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
     * Static nested, so it can be created without an outer instance; nothing here ties hisCount to
     * the size of the order list, and the two can differ.
     */
    public static class DataBean {

        /**
         * Plain int count; OrderBean keeps its own text form in hisCountTxt, which this class
         * never writes.
         */
        private int hisCount;
        private List<OrderBean> order;

        public int getHisCount() {
            return hisCount;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes a caller makes, such as
         * toggling a row's selection, are seen through this bean; null until setOrder runs.
         */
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
         * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding
         * or removing a field stops earlier serialized rows from being read back; every field is a
         * String, int or boolean, so default serialization needs no extra code.
         */
        public static class OrderBean implements MultiItemEntity, Serializable {

            private String bsName;
            private String bsType;
            private int conditionId;
            private int conditionType;
            private String detailMarket;
            private String endTime;
            private int expireTimeType;
            private String fundAccountId;
            /**
             * innerCode and detailMarket are Strings here, while both detail beans hold them as
             * int, so moving a value between those beans needs a parse or a toString.
             */
            private String innerCode;
            private int isShort;
            private String market;
            /**
             * Prices, quantities and track amounts are kept as Strings, so any arithmetic needs a
             * parse that copes with null or non-numeric text.
             */
            private String orderPrice;
            private String orderPriceName;
            private int orderType;
            private String quantity;
            private String relatedOrderNo;
            private int status;
            private String stockName;
            private String symbol;
            private String trackAmt;
            private String trackRate;
            private int trackType;
            private String tradePriceSpread;
            private String triggerPrice;
            private String triggerTips;
            private int triggerType;
            /**
             * 是否选中
             */
            private boolean isSelectedStatus;
            /**
             * Defaults to 0 with the no-arg constructor and is set by the other two; getItemType
             * does not read it, so it does not choose the adapter layout.
             */
            private int dataType;
            /**
             * 历史记录次数文本
             */
            private String hisCountTxt;

            /**
             * Leaves dataType 0 and hisCountTxt null; every other field keeps its default until a
             * setter runs.
             */
            public OrderBean() {
            }

            /**
             * Sets only dataType: new OrderBean(2) reads back getDataType() 2, getHisCountTxt()
             * null and empty record fields.
             */
            public OrderBean(int dataType) {
                this.dataType = dataType;
            }

            /**
             * Sets both view fields at once: new OrderBean(1, "3") reads back getDataType() 1 and
             * getHisCountTxt() "3", with every record field still at its default.
             */
            public OrderBean(int dataType, String hisCountTxt) {
                this.dataType = dataType;
                this.hisCountTxt = hisCountTxt;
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

            public int getDataType() {
                return dataType;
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

            public String getHisCountTxt() {
                return hisCountTxt;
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

            /**
             * The getter and setter follow the boolean bean pattern, so the accessor-derived
             * property name is selectedStatus while the field is isSelectedStatus; mapping by
             * field and mapping by accessor see different keys.
             */
            public boolean isSelectedStatus() {
                return isSelectedStatus;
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

            public void setDataType(int dataType) {
                this.dataType = dataType;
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

            public void setHisCountTxt(String hisCountTxt) {
                this.hisCountTxt = hisCountTxt;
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

            /**
             * Assigns without this because the parameter name differs from the field; the flag
             * starts false on every new row.
             */
            public void setSelectedStatus(boolean selectedStatus) {
                isSelectedStatus = selectedStatus;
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


            //region 多条目适配器相关属性

            public boolean isFirstPosition;
            /**
             * These flags are public and not transient, so they are written and read along with
             * Java serialization and can be set directly without a setter; both start false.
             */
            public boolean isLastPosition;

            @Override
            public int getItemType() {
                // Returns 1 whatever the values of dataType, isFirstPosition or isLastPosition, so
                // a multi-item adapter maps every OrderBean to the same view type and needs a
                // layout registered for 1.
                return 1;
            }

            //endregion


        }
    }
}
