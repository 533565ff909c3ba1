/*
 * Models the reply of an order (entrust) record list request as Gson reads it: an envelope with a
 * status code, a message and a list of DataBean rows. Each row can carry its own list of
 * ChargesBean entries. The envelope accepts two naming schemes for its status fields, so one class
 * can read replies that use either code/message or error_no/error_info. Each DataBean reports a
 * fixed item type through MultiItemEntity, so a multi-type adapter from the same library can show
 * the rows directly. Apart from getItemType, the classes only store and return values.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TradeEntrustRecordListYLBean
{

    /**
     * Gson reads this from either the "code" or the "error_no" key; if a reply holds both, the one
     * parsed last wins. When neither is present the field stays at the int default 0, so a caller
     * cannot tell a missing code from a reply whose code is 0.
     */
    @SerializedName(value = "code", alternate = "error_no")
    private int code;
    /**
     * Read from "message" or "error_info", paired with code so both envelope styles fill the same
     * two fields.
     */
    @SerializedName(value = "message", alternate = "error_info")
    private String message;
    /**
     * No annotation, so the JSON key must be exactly "data". It stays null when the key is absent,
     * while an empty array gives an empty list, so callers must handle both before iterating.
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
     * One order record row. Amounts such as price, quantity and execPrice are kept as strings,
     * exactly as sent. Flags and identifiers such as filled, isShort and innerCode are ints that
     * default to 0 when missing.
     */
    public static class DataBean implements MultiItemEntity{

        /**
         * Filled from "detailMarket" or "detailedMarket", so replies using either spelling land in
         * the same int field.
         */
        @SerializedName(value = "detailMarket", alternate = "detailedMarket")
        private int detailMarket;
        private int id;
        private String note;
        private String symbol;
        private String stockName;
        private String price;
        private String quantity;
        private int filled;
        private String orderTime;
        /**
         * orderDate, orderTime and orderDateTime arrive as separate strings. Nothing here combines
         * or parses them, so each is null when its own key is missing, even if the others are
         * present.
         */
        private String orderDate;
        private String orderType;
        private String orderNo;
        private String market;
        private String bsType;
        private String bsName;
        private int orderBizType;
        private String orderStatus;
        private int innerCode;
        private int isAnPan;
        private String orderDateTime;
        /**
         * Accepts "isShort" and the all-lowercase "isshort". Gson matches keys case-sensitively,
         * so without the alternate the lowercase form would be ignored and the field left at 0.
         */
        @SerializedName(value = "isShort", alternate = {"isshort"})
        private int isShort;
        private String statusName;
        private String beforetradingstatus;
        private String execPrice;
        private int isdlp;
        /**
         * Per-order list of charge entries; null when the reply omits it.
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

        public int getDetailMarket() {
            return detailMarket;
        }

        public String getExecPrice() {
            return execPrice;
        }

        public int getFilled() {
            return filled;
        }

        public int getId() {
            return id;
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

        public String getOrderDate() {
            return orderDate;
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

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setExecPrice(String execPrice) {
            this.execPrice = execPrice;
        }

        public void setFilled(int filled) {
            this.filled = filled;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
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


        /**
         * Constant item type: every record row maps to view type 1, so a multi-type adapter picks
         * the same layout for all of them. Changing the number requires the adapter's layout
         * registration for type 1 to change with it.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * A single charge line whose three parts are all held as strings. Gson fills them from the
         * keys "hasTag", "name" and "value", matched exactly by field name.
         */
        public static class ChargesBean
        {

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
