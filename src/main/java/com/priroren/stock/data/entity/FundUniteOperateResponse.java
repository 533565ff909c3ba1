/*
 * Holds a fund response that adds group, risk, limit and tip strings plus a list of bank entries
 * to the fields inherited from FundBaseResponse. Gson fills the fields from JSON by name, except
 * that the bank entries are read from the key "data" into bankData. Every scalar value is kept as
 * the raw String received. Callers therefore parse any number, flag, time or link themselves, and
 * must handle null when a key is absent. Setters only store the given value, with no checks.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundUniteOperateResponse extends FundBaseResponse{

    /**
     * The annotation names the same key as the field, so renaming the field does not change the
     * JSON key that is read.
     */
    @SerializedName("groupid")
    private String groupid;
    /**
     * Kept as a String like the fields below, so any flag meaning is read by comparing text in the
     * calling code.
     */
    private String isdelegate;
    private String delegatetip;
    private String isrisktest;
    private String custriskstatus;
    private String testurl;
    private String risktip;
    private String delegatestarttime;
    /**
     * sellmin, permax and perminnum are Strings, so convert them before any numeric comparison,
     * and expect null if the key is omitted.
     */
    private String sellmin;
    private String permax;
    private String perminnum;
    private String tips;
    private String accounttips;
    private String groupname;
    private String agreementurl;
    private String accountdate;
    /**
     * Maps the JSON key "data" to bankData, so the wire name and the Java name differ. Changing
     * the key breaks filling of this list. The list stays null when the key is absent.
     */
    @SerializedName("data")
    private List<FundBankInfoData> bankData;
    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getIsdelegate() {
        return isdelegate;
    }

    public void setIsdelegate(String isdelegate) {
        this.isdelegate = isdelegate;
    }

    public String getDelegatetip() {
        return delegatetip;
    }

    public void setDelegatetip(String delegatetip) {
        this.delegatetip = delegatetip;
    }

    public String getIsrisktest() {
        return isrisktest;
    }

    public void setIsrisktest(String isrisktest) {
        this.isrisktest = isrisktest;
    }

    public String getCustriskstatus() {
        return custriskstatus;
    }

    public void setCustriskstatus(String custriskstatus) {
        this.custriskstatus = custriskstatus;
    }

    public String getTesturl() {
        return testurl;
    }

    public void setTesturl(String testurl) {
        this.testurl = testurl;
    }

    public String getRisktip() {
        return risktip;
    }

    public void setRisktip(String risktip) {
        this.risktip = risktip;
    }

    public String getDelegatestarttime() {
        return delegatestarttime;
    }

    public void setDelegatestarttime(String delegatestarttime) {
        this.delegatestarttime = delegatestarttime;
    }

    public String getSellmin() {
        return sellmin;
    }

    public void setSellmin(String sellmin) {
        this.sellmin = sellmin;
    }

    public String getPermax() {
        return permax;
    }

    public void setPermax(String permax) {
        this.permax = permax;
    }

    public String getPerminnum() {
        return perminnum;
    }

    public void setPerminnum(String perminnum) {
        this.perminnum = perminnum;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getAccounttips() {
        return accounttips;
    }

    public void setAccounttips(String accounttips) {
        this.accounttips = accounttips;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getAgreementurl() {
        return agreementurl;
    }

    public void setAgreementurl(String agreementurl) {
        this.agreementurl = agreementurl;
    }

    public String getAccountdate() {
        return accountdate;
    }

    public void setAccountdate(String accountdate) {
        this.accountdate = accountdate;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this response.
     */
    public List<FundBankInfoData> getBankData() {
        return bankData;
    }

    /**
     * Stores the given list reference as is, with no copy and no null check.
     */
    public void setBankData(List<FundBankInfoData> bankData) {
        this.bankData = bankData;
    }
}
