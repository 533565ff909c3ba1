/*
 * Holds one record of thirteen string fields describing a product and its amounts, profits, dates
 * and status, set and read only through plain accessors with no parsing or validation. Because it
 * declares no equals or hashCode and extends only Object, two instances compare equal only when
 * they are the same object.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

public class FinancialMyTermData {

    /**
     * The annotation names the same key as the field, so JSON binding matches Gson's default
     * naming; renaming the field later would keep the key productid.
     */
    @SerializedName("productid")
    private String productid;
    @SerializedName("productname")
    private String productname;
    /**
     * Money and profit values stay as text, so "100" and "100.00" are different values and any sum
     * or comparison needs parsing first.
     */
    private String amount;
    private String profit;
    private String expectprofit;
    private String dayprofit;
    private String curstatus;
    /**
     * Dates are also plain strings, with no format enforced here.
     */
    private String addtime;
    private String paydate;
    private String totalprofit;
    private String timelimit;
    private String productprofit;
    /**
     * Both curstatus and state are free text; nothing here ties one to the other.
     */
    private String state;

    public String getAddtime() {
        return addtime;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurstatus() {
        return curstatus;
    }

    public String getDayprofit() {
        return dayprofit;
    }

    public String getExpectprofit() {
        return expectprofit;
    }

    public String getPaydate() {
        return paydate;
    }

    public String getProductid() {
        return productid;
    }

    public String getProductname() {
        return productname;
    }

    public String getProductprofit() {
        return productprofit;
    }

    public String getProfit() {
        return profit;
    }

    public String getState() {
        return state;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public String getTotalprofit() {
        return totalprofit;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurstatus(String curstatus) {
        this.curstatus = curstatus;
    }

    public void setDayprofit(String dayprofit) {
        this.dayprofit = dayprofit;
    }

    public void setExpectprofit(String expectprofit) {
        this.expectprofit = expectprofit;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setProductprofit(String productprofit) {
        this.productprofit = productprofit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    public void setTotalprofit(String totalprofit) {
        this.totalprofit = totalprofit;
    }
}
