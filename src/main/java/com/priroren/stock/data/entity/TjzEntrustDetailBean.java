/*
 * Holds a nested reply as plain mutable objects. An outer envelope carries an int code, a message
 * and one DataBean. The DataBean pairs a single OrderBean with a list of ExecutionBean records,
 * and the OrderBean carries its own list of ChargesBean entries. No method computes, validates or
 * converts anything, since each accessor reads or writes exactly one field. Callers that fill or
 * read these objects must do all null checks and number parsing themselves.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class TjzEntrustDetailBean {

    /**
     * An int with no initializer, so a bean whose code was never set reads back 0, the same value
     * as an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called, and getData returns whatever reference was stored, so readers
     * must check for null before reaching execution or order.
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
     * Groups one order with its executions. Both fields start null and are set independently, so a
     * DataBean can hold an order with no execution list, or the reverse.
     */
    public static class DataBean {
        private List<ExecutionBean> execution;
        private OrderBean order;

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean.
         */
        public List<ExecutionBean> getExecution() {
            return execution;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setExecution(List<ExecutionBean> execution) {
            this.execution = execution;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * One execution record whose time, price and quantity are all raw strings. Summing
         * quantities means parsing first, for example "100" to 100, and a blank or non-numeric
         * value fails at that parse, not here.
         */
        public static class ExecutionBean {
            private String execTime;
            private String price;
            private String quantity;

            public String getExecTime() {
                return execTime;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setExecTime(String execTime) {
                this.execTime = execTime;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }
        }

        /**
         * Mixes types: price, quantity, execPrice, filled and totalFee are strings, while
         * detailMarket, innerCode, isAnPan, isShort and orderBizType are ints that read 0 when
         * never set.
         */
        public static class OrderBean {
            private String bsName;
            private String bsType;
            /**
             * Starts null like the execution list, so getCharges can return null as well as an
             * empty list.
             */
            private List<ChargesBean> charges;
            private int detailMarket;
            private String execPrice;
            private String filled;
            private int innerCode;
            private int isAnPan;
            private int isShort;
            private String market;
            private String note;
            private int orderBizType;
            /**
             * Typed as Object, so it holds whatever value the filler supplies; a reader must test
             * its runtime type before using it as a date, number or string.
             */
            private Object orderDateTime;
            private String orderNo;
            private String orderStatus;
            private String orderTime;
            private String orderType;
            private String price;
            private String quantity;
            private String statusName;
            private String stockName;
            private String symbol;
            private String totalFee;

            public String getBsName() {
                return bsName;
            }

            public String getBsType() {
                return bsType;
            }

            public List<ChargesBean> getCharges() {
                return charges;
            }

            public int getDetailMarket() {
                return detailMarket;
            }

            public String getExecPrice() {
                return execPrice;
            }

            public String getFilled() {
                return filled;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public int getIsAnPan() {
                return isAnPan;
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

            public int getOrderBizType() {
                return orderBizType;
            }

            public Object getOrderDateTime() {
                return orderDateTime;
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

            public String getOrderType() {
                return orderType;
            }

            public String getPrice() {
                return price;
            }

            public String getQuantity() {
                return quantity;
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

            public String getTotalFee() {
                return totalFee;
            }

            public void setBsName(String bsName) {
                this.bsName = bsName;
            }

            public void setBsType(String bsType) {
                this.bsType = bsType;
            }

            public void setCharges(List<ChargesBean> charges) {
                this.charges = charges;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setExecPrice(String execPrice) {
                this.execPrice = execPrice;
            }

            public void setFilled(String filled) {
                this.filled = filled;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setIsAnPan(int isAnPan) {
                this.isAnPan = isAnPan;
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

            public void setOrderBizType(int orderBizType) {
                this.orderBizType = orderBizType;
            }

            public void setOrderDateTime(Object orderDateTime) {
                this.orderDateTime = orderDateTime;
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

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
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

            public void setTotalFee(String totalFee) {
                this.totalFee = totalFee;
            }

            /**
             * One charge entry with a string value and an int hasTag that stays 0 when not set.
             * The value is never parsed here, so any total over these entries must be computed by
             * the caller.
             */
            public static class ChargesBean {
                private int hasTag;
                private String name;
                private String value;

                public int getHasTag() {
                    return hasTag;
                }

                public String getName() {
                    return name;
                }

                public String getValue() {
                    return value;
                }

                public void setHasTag(int hasTag) {
                    this.hasTag = hasTag;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
