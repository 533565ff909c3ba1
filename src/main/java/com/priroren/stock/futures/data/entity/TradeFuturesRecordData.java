/*
 * Models the order record list response: a status code, a message and a list of DataBean rows, one
 * per order. No field carries a serialization annotation, so a name-based JSON mapper binds each
 * key only when it matches the field name exactly. Every row value except isDlp, isShort and
 * showDate arrives as a string that callers must parse themselves. Unlike TradeFuturesBasicData,
 * code here has no initializer and so defaults to 0.
 */
package com.priroren.stock.futures.data.entity;

import java.util.List;

/**
 * 委托记录
 */
public class TradeFuturesRecordData {

    /**
     * 返回状态码
     */
    private int code;

    /**
     * 返回状态提示信息
     */
    private String message;

    /**
     * 数据
     */
    private List<DataBean> data; // 委托记录

    /**
     * Returns 0 when the body had no code key, since the field has no initializer; 0 cannot be
     * told apart from a server that really sent 0.
     */
    public int getCode() {
        return code;
    }

    /**
     * Null when the body has no data key. The list reference itself is returned, so changes made
     * through it alter this object's rows.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One order row. Besides raw codes such as orderStatus and orderType, it carries separate text
     * in orderStatusFormat and orderTypeFormat, plus a showDate flag that the field list below
     * ties to a date label.
     */
    public static class DataBean {
        /**
         * bsType : string 1：买入开仓 2：卖出开仓 3：买入平仓 4：卖出平仓
         * contractCode : string 合约代码
         * contractName : string 合约名称
         * currency : string 本币币种
         * dealAmount : string 成交数量
         * entrustPoint : string 委托点数
         * entrustQuantity : string 委托数量
         * exchangeCode : string 交易所简称
         * id : string
         * isDlp : int 是否报价单
         * isShort : int 是否短码
         * note : string 委托备注
         * orderDate : string 委托日期
         * orderNo : string 委托编号
         * orderStatus : string 委托状态id
         * orderTime: string 委托时间
         * orderType: string 点数类型
         * point : string 委托点数
         * quantity : string 委托数量
         * showDate: boolean true:显示日期标签 false:不显示
         * "orderDateTime": string 2019-11-11 11:11:11 委托时间 无时分秒 为-- ;
         * "orderTypeFormat": string 点数类型
         */

        private String bsType;
        private String contractCode;
        private String contractName;
        private String currency;
        /**
         * Filled amount as text; comparing it with entrustQuantity or quantity needs both parsed
         * first.
         */
        private String dealAmount;
        /**
         * The field list gives entrustPoint and point the same meaning, and entrustQuantity and
         * quantity the same meaning; each is bound from its own key and neither is copied into the
         * other here.
         */
        private String entrustPoint;
        private String entrustQuantity;
        private String exchangeCode;
        private String id;
        /**
         * Int flag for a quote order; an absent key leaves 0, which the detail model's list reads
         * as no.
         */
        private int isDlp;
        /**
         * Int flag for a short code; an absent key leaves 0, so the response must send a number
         * here for a yes.
         */
        private int isShort;
        private String note;
        private String orderDate;
        private String orderNo;
        /**
         * Status id as text; orderStatusFormat holds a separate string and nothing in this class
         * derives it from this id.
         */
        private String orderStatus;
        private String orderTime;
        private String point;
        private String quantity;
        private String orderType;  // 点数类型
        /**
         * Starts false, so a row parsed without this key shows no date label; the setter allows it
         * to be changed after parsing.
         */
        private boolean showDate = false;
        private String orderDateTime; // 委托时间，不到时分秒
        /**
         * Described the same as orderType in the field list, but bound from its own key; nothing
         * here computes one from the other.
         */
        private String orderTypeFormat; // 点数类型
        /**
         * Absent from the field list above; null unless the body has this key or a caller sets it.
         */
        private String orderStatusFormat;

        public String getBsType() {
            return bsType;
        }

        public void setBsType(String bsType) {
            this.bsType = bsType;
        }

        public String getContractCode() {
            return contractCode;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getDealAmount() {
            return dealAmount;
        }

        public void setDealAmount(String dealAmount) {
            this.dealAmount = dealAmount;
        }

        public String getEntrustPoint() {
            return entrustPoint;
        }

        public void setEntrustPoint(String entrustPoint) {
            this.entrustPoint = entrustPoint;
        }

        public String getEntrustQuantity() {
            return entrustQuantity;
        }

        public void setEntrustQuantity(String entrustQuantity) {
            this.entrustQuantity = entrustQuantity;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsDlp() {
            return isDlp;
        }

        public void setIsDlp(int isDlp) {
            this.isDlp = isDlp;
        }

        public int getIsShort() {
            return isShort;
        }

        public void setIsShort(int isShort) {
            this.isShort = isShort;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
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

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        /**
         * Uses the is prefix as a boolean getter; binding by field name is not affected by it.
         */
        public boolean isShowDate() {
            return showDate;
        }

        public void setShowDate(boolean showDate) {
            this.showDate = showDate;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderDateTime() {
            return orderDateTime;
        }

        public void setOrderDateTime(String orderDateTime) {
            this.orderDateTime = orderDateTime;
        }

        public String getOrderTypeFormat() {
            return orderTypeFormat;
        }

        public void setOrderTypeFormat(String orderTypeFormat) {
            this.orderTypeFormat = orderTypeFormat;
        }

        public String getOrderStatusFormat() {
            return orderStatusFormat;
        }

        public void setOrderStatusFormat(String orderStatusFormat) {
            this.orderStatusFormat = orderStatusFormat;
        }
    }
}
