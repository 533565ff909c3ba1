/*
 * Holds the fields of one record detail reply as a plain bean that Gson can fill, on top of what
 * FundBaseResponse carries. Every scalar is a String, including the flags and the step times, so
 * callers compare and parse text rather than reading booleans or numbers. Three lists share the
 * FundTableData row type, while dealing uses FundRealCompoundData. Each method only reads or
 * writes its own field. There is no required call order, and nothing is checked or derived.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 交易记录详情页
 */
public class FundRecordDetailResponse extends FundBaseResponse {

    private String fundcode;
    private String fundname;
    private String market;
    /**
     * The JSON key is the lowercase innercode. Renaming this Java field does not change the
     * payload, because the annotation, not the field name, ties it to the key.
     */
    @SerializedName("innercode")
    private String innerCode;
    /**
     * Unlike innerCode, tarinnercode and most of the fields after it have no annotation. Under
     * Gson's default naming, their JSON keys are the field names themselves, so renaming any of
     * them changes which key is read.
     */
    private String tarinnercode;
    private String tarmarket;
    private String targetfundname;
    private String type;
    /**
     * The annotation repeats the field name, so it only pins the key. The field can be renamed
     * without the payload key changing.
     */
    @SerializedName("isshowthree")
    private String isshowthree;
    /**
     * isrevoke, iscanrevoke and isshowthree are strings, not booleans. A check must compare
     * against the text the reply sends, and a missing key leaves null rather than false.
     */
    private String isrevoke;
    private String iscanrevoke;
    private String applicationvol;
    /**
     * tableList, stepList and chargeList share FundTableData rows. Each stays null, not empty,
     * when its key is absent, so guard before iterating.
     */
    @SerializedName("tableList")
    private List<FundTableData> tableList;
    @SerializedName("stepList")
    private List<FundTableData> stepList;
    @SerializedName("chargeList")
    private List<FundTableData> chargeList;
    /**
     * dealing is the only list of FundRealCompoundData in this class.
     */
    @SerializedName("dealing")
    private List<FundRealCompoundData> dealing;
    /**
     * step is plain text, and nothing in this class links its value to the stepone, steptwo and
     * stepthree fields or to their times.
     */
    @SerializedName("step")
    private String step;
    /**
     * The step labels and their times are declared out of order, which has no effect, because Gson
     * matches fields by key, not position.
     */
    private String steptwotime;
    private String stepone;
    private String stepthree;
    private String steptwo;
    private String steponetime;
    private String stepthreetime;

    public String getApplicationvol() {
        return applicationvol;
    }

    public List<FundTableData> getChargeList() {
        return chargeList;
    }

    public List<FundRealCompoundData> getDealing() {
        return dealing;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getFundname() {
        return fundname;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIscanrevoke() {
        return iscanrevoke;
    }

    public String getIsrevoke() {
        return isrevoke;
    }

    public String getIsshowthree() {
        return isshowthree;
    }

    public String getMarket() {
        return market;
    }

    public String getStep() {
        return step;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen through
     * this object.
     */
    public List<FundTableData> getStepList() {
        return stepList;
    }

    public String getStepone() {
        return stepone;
    }

    public String getSteponetime() {
        return steponetime;
    }

    public String getStepthree() {
        return stepthree;
    }

    public String getStepthreetime() {
        return stepthreetime;
    }

    public String getSteptwo() {
        return steptwo;
    }

    public String getSteptwotime() {
        return steptwotime;
    }

    public List<FundTableData> getTableList() {
        return tableList;
    }

    public String getTargetfundname() {
        return targetfundname;
    }

    public String getTarinnercode() {
        return tarinnercode;
    }

    public String getTarmarket() {
        return tarmarket;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters store the value as given with no check, so null or blank text is accepted and later
     * read back unchanged.
     */
    public void setApplicationvol(String applicationvol) {
        this.applicationvol = applicationvol;
    }

    public void setChargeList(List<FundTableData> chargeList) {
        this.chargeList = chargeList;
    }

    public void setDealing(List<FundRealCompoundData> dealing) {
        this.dealing = dealing;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIscanrevoke(String iscanrevoke) {
        this.iscanrevoke = iscanrevoke;
    }

    public void setIsrevoke(String isrevoke) {
        this.isrevoke = isrevoke;
    }

    public void setIsshowthree(String isshowthree) {
        this.isshowthree = isshowthree;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setStepList(List<FundTableData> stepList) {
        this.stepList = stepList;
    }

    public void setStepone(String stepone) {
        this.stepone = stepone;
    }

    public void setSteponetime(String steponetime) {
        this.steponetime = steponetime;
    }

    public void setStepthree(String stepthree) {
        this.stepthree = stepthree;
    }

    public void setStepthreetime(String stepthreetime) {
        this.stepthreetime = stepthreetime;
    }

    public void setSteptwo(String steptwo) {
        this.steptwo = steptwo;
    }

    public void setSteptwotime(String steptwotime) {
        this.steptwotime = steptwotime;
    }

    public void setTableList(List<FundTableData> tableList) {
        this.tableList = tableList;
    }

    public void setTargetfundname(String targetfundname) {
        this.targetfundname = targetfundname;
    }

    public void setTarinnercode(String tarinnercode) {
        this.tarinnercode = tarinnercode;
    }

    public void setTarmarket(String tarmarket) {
        this.tarmarket = tarmarket;
    }

    public void setType(String type) {
        this.type = type;
    }
}
