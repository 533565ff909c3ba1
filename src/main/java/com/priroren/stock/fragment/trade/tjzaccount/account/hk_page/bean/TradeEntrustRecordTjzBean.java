/*
 * Holds an entrust-record response: a code and message plus a list of DataBean records, each
 * carrying a list of ChargesBean name and value entries. AccountActions.requestEntrustRecords
 * passes its response to the observer as a raw string, so building objects of this type from it is
 * left to whoever handles that string. DataBean implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, which lets a multi-type adapter of that library ask each record
 * for its view type. Every getter returns its field unchanged.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.hk_page.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 委托记录
 */

public class TradeEntrustRecordTjzBean {

    /**
     * Defaults to 0 when never set, which is the same value AccountActions accepts as success on
     * other responses.
     */
    private int code;
    private String message;
    /**
     * Null when never set, which is different from an empty list. Callers need to handle both
     * before looping.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prices, fees, quantity and times are Strings, while the market, code and flag fields are
     * ints. Every int reads 0 when absent, so an unset flag cannot be told apart from a real 0.
     */
    public static class DataBean implements MultiItemEntity {
        private String beforetradingstatus;
        private String bsName;
        private String bsType;
        private String commissionFee;
        private int detailMarket;
        private String execPrice;
        /**
         * filled is an int but quantity is a String, so comparing the two requires parsing
         * quantity first.
         */
        private int filled;
        private int innerCode;
        private int isAnPan;
        private int isShort;
        private int isdlp;
        private String market;
        private String note;
        private int orderBizType;
        /**
         * orderDateTime and orderTime are separate strings; nothing here parses or combines them.
         */
        private String orderDateTime;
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
        /**
         * Null when no charges were set; otherwise one entry per charge, in the order given.
         */
        private List<ChargesBean> charges;

        public String getBeforetradingstatus() {
            return beforetradingstatus;
        }

        public String getBsName() {
            return bsName;
        }

        public String getBsType() {
            return bsType;
        }

        public List<ChargesBean> getCharges() {
            return charges;
        }

        public String getCommissionFee() {
            return commissionFee;
        }

        public int getDetailMarket() {
            return detailMarket;
        }

        public String getExecPrice() {
            return execPrice;
        }

        public int getFilled() {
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

        public int getIsdlp() {
            return isdlp;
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

        public String getOrderDateTime() {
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

        public void setBeforetradingstatus(String beforetradingstatus) {
            this.beforetradingstatus = beforetradingstatus;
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

        public void setCommissionFee(String commissionFee) {
            this.commissionFee = commissionFee;
        }

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setExecPrice(String execPrice) {
            this.execPrice = execPrice;
        }

        public void setFilled(int filled) {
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

        public void setIsdlp(int isdlp) {
            this.isdlp = isdlp;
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

        public void setOrderDateTime(String orderDateTime) {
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
         * Every record returns 1, so a multi-type adapter fed only these records treats them all
         * as one view type.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * Each entry is a name with its value, both text. hasTag is a String, not a boolean, so
         * checking it means comparing text.
         */
        public static class ChargesBean {
            private String hasTag;
            private String name;
            private String value;

            public String getHasTag() {
                return hasTag;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setHasTag(String hasTag) {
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
