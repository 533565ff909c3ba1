/*
 * Holds top-level values, a list of ChargesBean name and value entries, and a list of
 * ExecutionBean time, price and quantity entries. The isdlp field carries a Gson SerializedName
 * annotation, so Gson fills it from either of two keys. The remaining fields bind by their own
 * names under Gson's default naming. Every other member is a plain accessor with no checks or
 * derived values.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YLEntrustDetailBean {

    private String bsName;
    private String bsType;
    private String detailedMarket;
    /**
     * error_info and error_no keep underscore names, so their accessors are getError_info and
     * getError_no. Renaming a field changes the key Gson binds it to.
     */
    private String error_info;
    /**
     * Int, so it reads 0 when never set; nothing here says which values mean an error.
     */
    private int error_no;
    /**
     * exePrice, exeQty, price, quantity and totalFee are Strings. Sums or comparisons need the
     * caller to parse them and handle null or non-numeric text.
     */
    private String exePrice;
    private String exeQty;
    private String innerCode;
    private String orderTypeName;
    private String statusName;
    /**
     * Gson reads this field from a key isdlp or isDlp and writes it back as isdlp. Without the
     * alternate, input using isDlp would leave it null.
     */
    @SerializedName(alternate = "isDlp", value = "isdlp")
    private String isdlp;
    /**
     * A plain String with no alternate key, unlike isdlp, so only the exact key isshort fills it.
     */
    private String isshort;
    private String market;
    private String note;
    /**
     * Int, reading 0 when never set.
     */
    private int orderBizType;
    private String orderStatus;
    private String orderTime;
    private String orderType;
    private String price;
    private String quantity;
    private String stockName;
    private String symbol;
    private String totalFee;
    /**
     * Both lists stay null until set, so callers must null-check before iterating. The getters
     * return the stored lists themselves.
     */
    private List<ChargesBean> charges;
    private List<ExecutionBean> execution;

    public String getBsName() {
        return bsName;
    }

    public String getBsType() {
        return bsType;
    }

    public List<ChargesBean> getCharges() {
        return charges;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public String getError_info() {
        return error_info;
    }

    public int getError_no() {
        return error_no;
    }

    public String getExePrice() {
        return exePrice;
    }

    public String getExeQty() {
        return exeQty;
    }

    public List<ExecutionBean> getExecution() {
        return execution;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIsdlp() {
        return isdlp;
    }

    public String getIsshort() {
        return isshort;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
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

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public void setError_no(int error_no) {
        this.error_no = error_no;
    }

    public void setExePrice(String exePrice) {
        this.exePrice = exePrice;
    }

    public void setExeQty(String exeQty) {
        this.exeQty = exeQty;
    }

    public void setExecution(List<ExecutionBean> execution) {
        this.execution = execution;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsdlp(String isdlp) {
        this.isdlp = isdlp;
    }

    public void setIsshort(String isshort) {
        this.isshort = isshort;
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

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStatusName(String StatusName) {
        this.statusName = StatusName;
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
     * One charge line. hasTag is a String, not a boolean, so callers decide which text counts as
     * set.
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

    /**
     * One entry of the execution list; execTime, price and quantity are all Strings, with no
     * parsing here.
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
}
