/*
 * Models the near-real-time detail response for one order: a status code and message, plus a
 * DataBean that pairs the order's own fields in hisOrderInfo with a list of execution entries in
 * exeRecord. The order fields mirror most of the row type in TradeFuturesRecordData (it has no id,
 * showDate or orderDateTime) but live in a separate class, so an instance of one cannot be passed
 * where the other is expected. Execution entries carry label strings beside their values. Any
 * level can be null when the body omits it, so readers check data, then hisOrderInfo or exeRecord,
 * before reading fields.
 */
package com.priroren.stock.futures.data.entity;

import java.util.List;

/**
 * 委托记录详情准实时查询
 */
public class TradeFuturesRecordDetailsData {

    /** 状态码 */
    private int code;

    /** 提示信息 */
    private String message;

    private DataBean data;

    /**
     * 0 when the key is absent, since the field has no initializer, unlike TradeFuturesBasicData,
     * which starts at -1.
     */
    public int getCode() {
        return code;
    }

    /**
     * Null when the body has no data key; check before reaching hisOrderInfo or exeRecord.
     */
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
     * Holds the order header and its execution list side by side; nothing in an ExeRecordBean
     * points back to its order, so the two stay linked only by sitting in the same DataBean.
     */
    public static class DataBean {
        /**
         * hisOrderInfo:
         * bsType : string 1：买入开仓   2：卖出开仓 3：买入平仓  4：卖出平仓
         * contractCode : string 合约代码
         * contractName : string 合约名称
         * currency : string 本位币
         * dealAmount : string
         * entrustPoint : string 委托点数
         * entrustQuantity : string 委托数量
         * exchangeCode : string 交易所简称
         * isDlp : int 是否是报价单 1：是 0：否
         * isShort : int 是否是短码 1：是 0：否
         * note : string 委托备注
         * orderDate : string 委托日期
         * orderNo : string 委托编号
         * orderStatus : string 委托状态
         * orderTime : string 委托时间
         * point : string 委托点数
         * quantity : string 委托数量
         */

        private List<ExeRecordBean> exeRecord;
        /**
         * A single object rather than a list, so one detail response describes one order.
         */
        private HisOrderInfoBean hisOrderInfo;

        /**
         * Returns the held list reference itself; null when the key is absent and possibly empty.
         */
        public List<ExeRecordBean> getExeRecord() {
            return exeRecord;
        }

        public HisOrderInfoBean getHisOrderInfo() {
            return hisOrderInfo;
        }

        public void setExeRecord(List<ExeRecordBean> exeRecord) {
            this.exeRecord = exeRecord;
        }

        public void setHisOrderInfo(HisOrderInfoBean hisOrderInfo) {
            this.hisOrderInfo = hisOrderInfo;
        }

        /**
         * One execution entry. Label text arrives in the *Title strings (dealAmountTitle,
         * dealPriceTitle, quantityTitle, positionChangeTitle) sent alongside the values, so this
         * class holds no label text of its own.
         */
        public static class ExeRecordBean {
            private String bsType;
            /**
             * currentQuantity, originQuantity and quantity are separate text values; nothing here
             * computes one from the others, so any comparison needs the caller to parse them.
             */
            private String currentQuantity;
            private String dealAmount;
            private String dealAmountTitle;
            private String dealPriceTitle;
            /**
             * Execution time as an unparsed string in whatever form the response sends.
             */
            private String exeTime;
            private String originQuantity;
            private String positionChangeTitle;
            /**
             * Kept as text, so no rounding happens in this class; any arithmetic needs the caller
             * to parse it.
             */
            private String price;
            private String quantity;
            private String quantityTitle;

            public String getBsType() {
                return bsType;
            }

            public String getCurrentQuantity() {
                return currentQuantity;
            }

            public String getDealAmount() {
                return dealAmount;
            }

            public String getDealAmountTitle() {
                return dealAmountTitle;
            }

            public String getDealPriceTitle() {
                return dealPriceTitle;
            }

            public String getExeTime() {
                return exeTime;
            }

            public String getOriginQuantity() {
                return originQuantity;
            }

            public String getPositionChangeTitle() {
                return positionChangeTitle;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getQuantityTitle() {
                return quantityTitle;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public void setCurrentQuantity(String currentQuantity) {
                this.currentQuantity = currentQuantity;
            }

            public void setDealAmount(String dealAmount) {
                this.dealAmount = dealAmount;
            }

            public void setDealAmountTitle(String dealAmountTitle) {
                this.dealAmountTitle = dealAmountTitle;
            }

            public void setDealPriceTitle(String dealPriceTitle) {
                this.dealPriceTitle = dealPriceTitle;
            }

            public void setExeTime(String exeTime) {
                this.exeTime = exeTime;
            }

            public void setOriginQuantity(String originQuantity) {
                this.originQuantity = originQuantity;
            }

            public void setPositionChangeTitle(String positionChangeTitle) {
                this.positionChangeTitle = positionChangeTitle;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public void setQuantityTitle(String quantityTitle) {
                this.quantityTitle = quantityTitle;
            }
        }

        /**
         * Same keys as TradeFuturesRecordData.DataBean minus id, showDate and orderDateTime. An
         * absent isDlp or isShort stays 0, which the field list above reads as no.
         */
        public static class HisOrderInfoBean {
            private String bsType;
            private String contractCode;
            private String contractName;
            private String currency;
            private String dealAmount;
            /**
             * entrustPoint and point, like entrustQuantity and quantity, share a description in
             * the field list; each is bound from its own key and neither is copied into the other.
             */
            private String entrustPoint;
            private String entrustQuantity;
            private String exchangeCode;
            /**
             * Typed int, so the response must send a number here; 1 and 0 bind directly.
             */
            private int isDlp;
            private int isShort;
            private String note;
            private String orderDate;
            private String orderNo;
            private String orderStatus;
            private String orderTime;
            private String point;
            private String quantity;
            /**
             * orderType and orderTypeFormat are set independently; nothing here derives the
             * formatted text from the raw type.
             */
            private String orderType;
            private String orderTypeFormat;
            /**
             * Not in the field list; null unless the response has this key or a caller sets it.
             */
            private String orderStatusFormat;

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

            public String getEntrustPoint() {
                return entrustPoint;
            }

            public String getEntrustQuantity() {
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

            public String getNote() {
                return note;
            }

            public String getOrderDate() {
                return orderDate;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getPoint() {
                return point;
            }

            public String getQuantity() {
                return quantity;
            }

            public String getOrderType() {
                return orderType;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public String getOrderTypeFormat() {
                return orderTypeFormat;
            }

            public void setOrderTypeFormat(String orderTypeFormat) {
                this.orderTypeFormat = orderTypeFormat;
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

            public void setEntrustPoint(String entrustPoint) {
                this.entrustPoint = entrustPoint;
            }

            public void setEntrustQuantity(String entrustQuantity) {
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

            public void setNote(String note) {
                this.note = note;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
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

            public void setPoint(String point) {
                this.point = point;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public String getOrderStatusFormat() {
                return orderStatusFormat;
            }

            public void setOrderStatusFormat(String orderStatusFormat) {
                this.orderStatusFormat = orderStatusFormat;
            }
        }
    }
}
