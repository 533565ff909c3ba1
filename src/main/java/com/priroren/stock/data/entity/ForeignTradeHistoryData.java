/*
 * Holds one order or trade history row on top of whatever TradeForeignBasicData adds. Every field
 * here is a plain String except the isShort and showDate booleans and the detailsList of
 * ForeignRecordDetailsData. The accessors only read and write fields; nothing is parsed or
 * derived, so callers must turn price, quantity and filled amounts into numbers themselves.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * ForeignTradeHistoryData as the server sends it; the fields are named as in its JSON.
 */
public class ForeignTradeHistoryData extends TradeForeignBasicData {
    private String bsName;
    private String bsType;
    private String currPage;
    private String detailedMarket;
    private List<ForeignRecordDetailsData> detailsList;
    /**
     * execPrice and price are separate String fields, and neither is filled from the other.
     */
    private String execPrice;
    /**
     * filled and filledamount are separate strings and are not checked against quantity.
     */
    private String filled;
    private String filledamount;
    /**
     * id and orderNo are separate fields, and this class does not tie one to the other.
     */
    private String id;
    /**
     * innerCode and symbol are independent strings; setting one leaves the other as it was.
     */
    private String innerCode;
    private String isdlp;
    private String isshort;
    private String market;
    private String note;
    /**
     * Four time fields are kept side by side: orderDate, orderDateTime, orderTime and tradeDate.
     * None is built from the others, so each must be set on its own.
     */
    private String orderDate;
    private String orderDateTime;
    private String orderNo;
    /**
     * orderStatus and statusName are independent strings; setting one does not update the other.
     */
    private String orderStatus;
    private String orderTime;
    private String orderType;
    private String price;
    private String quantity;
    /**
     * This boolean is separate from the isshort String. isShort() returns this field, which has no
     * setter, while isshort has only a setter, so setIsshort never changes what isShort() reports.
     */
    private boolean isShort;
    /**
     * False until setShowDate is called or the field is filled from JSON.
     */
    private boolean showDate;
    private String statusName;
    private String stockName;
    private String symbol;
    private String tradeDate;

    public String getBsName() {
        return bsName;
    }

    public void setBsName(String bsName) {
        this.bsName = bsName;
    }

    public String getBsType() {
        return bsType;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }

    public void setCurrPage(String currPage) {
        this.currPage = currPage;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public void setDetailedMarket(String detailedMarket) {
        this.detailedMarket = detailedMarket;
    }

    public List<ForeignRecordDetailsData> getDetailsList() {
        return detailsList;
    }

    /**
     * Keeps the caller's list itself, so later changes to it are visible through getDetailsList.
     */
    public void setDetailsList(List<ForeignRecordDetailsData> detailsList) {
        this.detailsList = detailsList;
    }

    public String getExecPrice() {
        return execPrice;
    }

    public void setExecPrice(String execPrice) {
        this.execPrice = execPrice;
    }

    public String getFilled() {
        return filled;
    }

    public void setFilled(String filled) {
        this.filled = filled;
    }

    public String getFilledamount() {
        return filledamount;
    }

    public void setFilledamount(String filledamount) {
        this.filledamount = filledamount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public String getIsdlp() {
        return isdlp;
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

    public String getOrderDateTime() {
        return orderDateTime;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public boolean isShort() {
        return isShort;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    /**
     * Any number of rows may be set to true; this class keeps no link between rows.
     */
    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }
}
