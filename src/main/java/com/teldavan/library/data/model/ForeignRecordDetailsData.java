/*
 * Holds one record of flat values, with a getter and setter per field and no other logic. Most
 * values, including price, quantity, fee and percent, are kept as strings and passed through
 * unchanged. The two cost fields are doubles and the two position fields are ints. Nothing is
 * checked or computed on set, so any format rules for these strings belong wherever the strings
 * are produced or read.
 */
package com.teldavan.library.data.model;

/**
 * Has only the implicit no-argument constructor, so every field starts at null, 0 or 0.0 until a
 * setter runs. There is no toString, equals or hashCode override, so logging or comparing an
 * instance uses Object's defaults.
 */
public class ForeignRecordDetailsData {

    /**
     * The four title fields are stored like the rest: the class never derives them from any other
     * field.
     */
    private String titleExe;
    private String orderNo;
    /**
     * preCost and currCost are the only doubles here. Storing 0.1 holds the nearest binary value,
     * so exact decimal output needs formatting wherever they are shown.
     */
    private double preCost;
    private String fee;
    private String brokerAccount;
    private String execNo;
    private String market;
    /**
     * currPosition and prePosition are ints, so an unset one reads as 0 and can't be told apart
     * from a real 0.
     */
    private int currPosition;
    private String percent;
    /**
     * price, quantity, fee, percent and valueExe are strings, so arithmetic on them needs parsing
     * by the caller, and an unset one returns null rather than 0.
     */
    private String price;
    private String valueExe;
    private String symbol;
    private double currCost;
    private String bsType;
    private String quantity;
    private String color;
    private String bsName;
    private int prePosition;
    private String titleCost;
    private String tradeAccount;
    private String execTime;
    private String titleCash;
    private String tradeDate;
    private String titlePosition;

    public String getTitleExe() {
        return titleExe;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getPreCost() {
        return preCost;
    }

    public String getFee() {
        return fee;
    }

    public String getBrokerAccount() {
        return brokerAccount;
    }

    public String getExecNo() {
        return execNo;
    }

    public String getMarket() {
        return market;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public String getPercent() {
        return percent;
    }

    public String getPrice() {
        return price;
    }

    public String getValueExe() {
        return valueExe;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getCurrCost() {
        return currCost;
    }

    public String getBsType() {
        return bsType;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getColor() {
        return color;
    }

    public String getBsName() {
        return bsName;
    }

    public int getPrePosition() {
        return prePosition;
    }

    public String getTitleCost() {
        return titleCost;
    }

    public String getTradeAccount() {
        return tradeAccount;
    }

    public String getExecTime() {
        return execTime;
    }

    public String getTitleCash() {
        return titleCash;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public String getTitlePosition() {
        return titlePosition;
    }

    public void setTitleExe(String titleExe) {
        this.titleExe = titleExe;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPreCost(double preCost) {
        this.preCost = preCost;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setBrokerAccount(String brokerAccount) {
        this.brokerAccount = brokerAccount;
    }

    public void setExecNo(String execNo) {
        this.execNo = execNo;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setCurrPosition(int currPosition) {
        this.currPosition = currPosition;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setValueExe(String valueExe) {
        this.valueExe = valueExe;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setCurrCost(double currCost) {
        this.currCost = currCost;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setBsName(String bsName) {
        this.bsName = bsName;
    }

    public void setPrePosition(int prePosition) {
        this.prePosition = prePosition;
    }

    public void setTitleCost(String titleCost) {
        this.titleCost = titleCost;
    }

    public void setTradeAccount(String tradeAccount) {
        this.tradeAccount = tradeAccount;
    }

    public void setExecTime(String execTime) {
        this.execTime = execTime;
    }

    public void setTitleCash(String titleCash) {
        this.titleCash = titleCash;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public void setTitlePosition(String titlePosition) {
        this.titlePosition = titlePosition;
    }
}
