/*
 * Carries the fields of one trade record as a Serializable value object, so it can be written with
 * Java serialization; every method only reads or writes one field, with no parsing or checks.
 */
package com.priroren.stock.data.entity;

import java.io.Serializable;

/**
 * 交易详情
 */
public class ForeignRecordDetailsData implements Serializable {
    /**
     * brokerAccount and tradeAccount are separate fields set independently, and nothing here keeps
     * them in step.
     */
    private String brokerAccount;
    private String bsName;
    private String bsType;
    private String color;
    /**
     * currCost and currPosition pair with preCost and prePosition; as primitives they read 0 when
     * never set, while the String fields read null, so a 0 here cannot be told apart from a
     * missing value.
     */
    private double currCost;
    private int currPosition;
    /**
     * execNo and orderNo are independent strings; nothing here ties an execution to its order.
     */
    private String execNo;
    private String execTime;
    /**
     * fee, percent, price and quantity are kept as text, so any arithmetic needs the caller to
     * parse them and to cope with null or non-numeric text.
     */
    private String fee;
    private String market;
    private String orderNo;
    private String percent;
    private double preCost;
    private int prePosition;
    private String price;
    private String quantity;
    private String symbol;
    private String titleCash;
    private String titleCost;
    private String titleExe;
    private String titlePosition;
    private String tradeAccount;
    /**
     * tradeDate and execTime are separate strings with no enforced format, so combining or
     * comparing them needs parsing by the caller.
     */
    private String tradeDate;
    private String valueExe;

    public String getBrokerAccount() {
        return this.brokerAccount;
    }

    public String getBsName() {
        return this.bsName;
    }

    public String getBsType() {
        return this.bsType;
    }

    public String getColor() {
        return this.color;
    }

    public double getCurrCost() {
        return this.currCost;
    }

    public int getCurrPosition() {
        return this.currPosition;
    }

    public String getExecNo() {
        return this.execNo;
    }

    public String getExecTime() {
        return this.execTime;
    }

    public String getFee() {
        return this.fee;
    }

    public String getMarket() {
        return this.market;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getPercent() {
        return this.percent;
    }

    public double getPreCost() {
        return this.preCost;
    }

    public int getPrePosition() {
        return this.prePosition;
    }

    public String getPrice() {
        return this.price;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getTitleCash() {
        return this.titleCash;
    }

    public String getTitleCost() {
        return this.titleCost;
    }

    public String getTitleExe() {
        return this.titleExe;
    }

    public String getTitlePosition() {
        return this.titlePosition;
    }

    public String getTradeAccount() {
        return this.tradeAccount;
    }

    public String getTradeDate() {
        return this.tradeDate;
    }

    public String getValueExe() {
        return this.valueExe;
    }

    public void setBrokerAccount(String brokerAccount) {
        this.brokerAccount = brokerAccount;
    }

    public void setBsName(String bsName) {
        this.bsName = bsName;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Stores the double as given, including NaN or negative values; no rounding is applied.
     */
    public void setCurrCost(double currCost) {
        this.currCost = currCost;
    }

    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
    }

    public void setExecNo(String execNo) {
        this.execNo = execNo;
    }

    public void setExecTime(String execTime) {
        this.execTime = execTime;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPreCost(double preCost) {
        this.preCost = preCost;
    }

    public void setPrePosition(int prePosition) {
        this.prePosition = prePosition;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTitleCash(String titleCash) {
        this.titleCash = titleCash;
    }

    public void setTitleCost(String titleCost) {
        this.titleCost = titleCost;
    }

    public void setTitleExe(String titleExe) {
        this.titleExe = titleExe;
    }

    public void setTitlePosition(String titlePosition) {
        this.titlePosition = titlePosition;
    }

    public void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setValueExe(String valueExe) {
        this.valueExe = valueExe;
    }
}
