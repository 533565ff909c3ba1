/*
 * Maps a fund trade availability response, extending FundBaseResponse. Every field carries a
 * SerializedName, so Gson reads each from the key named there, and several of those keys differ
 * from the Java names. Only getFundCode adds logic: it returns fundCode, or stockCode when
 * fundCode is empty. feeList has no setter.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.List;

public class FundAvailableResponse extends FundBaseResponse {
    @SerializedName("amount")
    private String amount;
    @SerializedName("available")
    private String available;
    @SerializedName("equity")
    private String equity;
    /**
     * The JSON key "fee" fills feeFavor, while "oldFee" fills feeMarket below; swapping the
     * annotations would swap the two values shown.
     */
    @SerializedName("fee")
    private String feeFavor;
    @SerializedName("feeList")
    private List<FundTableData> feeList;

    @SerializedName("oldFee")
    private String feeMarket;

    @SerializedName("fundCode")
    private String fundCode;
    @SerializedName("fundName")
    private String fundName;
    @SerializedName("innerCode")
    private String innerCode;

    /**
     * The three status keys map to isPurchase, isRedemption and isSubscribe; all three stay raw
     * strings and are never parsed to a boolean here.
     */
    @SerializedName("shenGouStatus")
    private String isPurchase;
    @SerializedName("shuHuiStatus")
    private String isRedemption;
    @SerializedName("renGouStatus")
    private String isSubscribe;
    /**
     * A minimum amount kept as text, so callers must parse it before comparing it with an entered
     * amount.
     */
    @SerializedName("shenGouMinMoney")
    private String leastMoney;

    @SerializedName("listID")
    private String listID;
    @SerializedName("market")
    private String market;
    @SerializedName("stockCode")
    private String stockCode;
    /**
     * The key "hint" fills tradeTips.
     */
    @SerializedName("hint")
    private String tradeTips;

    public String getAmount() {
        return this.amount;
    }

    public String getAvailable() {
        return this.available;
    }

    public String getEquity() {
        return this.equity;
    }

    public String getFeeFavor() {
        return this.feeFavor;
    }

    public List<FundTableData> getFeeList() {
        return this.feeList;
    }

    public String getFeeMarket() {
        return this.feeMarket;
    }

    /**
     * StockCommonUtils.isEmpty decides the fallback. For example, fundCode "" with stockCode "A1"
     * returns "A1", and if both are empty, stockCode is returned as it stands.
     */
    public String getFundCode() {
        return StockCommonUtils.isEmpty(fundCode) ? this.stockCode : fundCode;
    }

    public String getFundName() {
        return this.fundName;
    }

    public String getInnerCode() {
        return this.innerCode;
    }

    public String getIsPurchase() {
        return this.isPurchase;
    }

    public String getIsRedemption() {
        return this.isRedemption;
    }

    public String getIsSubscribe() {
        return this.isSubscribe;
    }

    public String getLeastMoney() {
        return this.leastMoney;
    }

    public String getListID() {
        return this.listID;
    }

    public String getMarket() {
        return this.market;
    }

    public String getStockCode() {
        return this.stockCode;
    }

    public String getTradeTips() {
        return this.tradeTips;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setFeeFavor(String feeFavor) {
        this.feeFavor = feeFavor;
    }

    public void setFeeMarket(String feeMarket) {
        this.feeMarket = feeMarket;
    }

    /**
     * Stores fundCode only; while the stored value counts as empty, getFundCode still returns
     * stockCode, so setting an empty string does not clear the reported code.
     */
    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsPurchase(String isPurchase) {
        this.isPurchase = isPurchase;
    }

    public void setIsRedemption(String isRedemption) {
        this.isRedemption = isRedemption;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setLeastMoney(String leastMoney) {
        this.leastMoney = leastMoney;
    }

    public void setListID(String listID) {
        this.listID = listID;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setTradeTips(String tradeTips) {
        this.tradeTips = tradeTips;
    }
}
