/*
 * Holds the detail of one fund holding as text, plus a history list of FundRealCompoundData. Nine
 * fields are bound through @SerializedName to server keys that differ from their Java names, so a
 * search by either name must follow the mapping. All values stay strings, and no figure is parsed
 * or recomputed here.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundItemDetailResponse extends FundBaseResponse {
    /**
     * Reads the key "firstsubdate". Renaming the field keeps the binding because the annotation
     * fixes the key, but editing the annotation breaks it.
     */
    @SerializedName("firstsubdate")
    private String firstTradeTime;
    private String floats;
    private String fundcode;
    private String fundname;
    private String growthrate;
    /**
     * historyfund is the only list field, and it stays null when the payload omits it.
     */
    private List<FundRealCompoundData> historyfund;
    /**
     * The annotation repeats the name, pinning the key to "holdingperiod" whatever naming policy
     * the Gson instance uses.
     */
    @SerializedName("holdingperiod")
    private String holdingperiod;
    private String nav;
    /**
     * newValue reads "totalfundmarketvalue_mode1", and perStockCost, next, reads "costprice".
     */
    @SerializedName("totalfundmarketvalue_mode1")
    private String newValue;
    @SerializedName("costprice")
    private String perStockCost;
    // 持有基金份额
    @SerializedName("last_fundvol")
    private String positionNum;
    /**
     * positions is unannotated and binds by its own name. It is a different field from positionNum
     * above, which reads "last_fundvol".
     */
    private String positions;
    /**
     * floatprofit fills profit, profitperwan fills profitPerWan and addincomerate fills
     * profitRatio, so the getter names do not match the keys.
     */
    @SerializedName("floatprofit")
    private String profit;
    @SerializedName("profitperwan")
    private String profitPerWan;
    @SerializedName("addincomerate")
    private String profitRatio;
    /**
     * scheduleStatus holds the "isinvestment" value as a string, not a boolean, so any check on it
     * compares text.
     */
    @SerializedName("isinvestment")
    private String scheduleStatus;
    private String sevenDayDate;
    private String sevenDayRate;
    /**
     * Java attaches an annotation to the next declaration even with a comment in between, so this
     * binds "fundvol" to stockNum. stockNum and positionNum therefore come from different keys.
     */
    @SerializedName("fundvol")
    // 在途份额
    private String stockNum;

    public String getFirstTradeTime() {
        return firstTradeTime;
    }

    public String getFloats() {
        return floats;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getFundname() {
        return fundname;
    }

    public String getGrowthrate() {
        return growthrate;
    }

    public List<FundRealCompoundData> getHistoryfund() {
        return historyfund;
    }

    public String getHoldingperiod() {
        return holdingperiod;
    }

    public String getNav() {
        return nav;
    }

    public String getNewValue() {
        return newValue;
    }

    public String getPerStockCost() {
        return perStockCost;
    }

    public String getPositionNum() {
        return positionNum;
    }

    public String getPositions() {
        return positions;
    }

    public String getProfit() {
        return profit;
    }

    public String getProfitPerWan() {
        return profitPerWan;
    }

    public String getProfitRatio() {
        return profitRatio;
    }

    public String getScheduleStatus() {
        return scheduleStatus;
    }

    public String getSevenDayDate() {
        return sevenDayDate;
    }

    public String getSevenDayRate() {
        return sevenDayRate;
    }

    /**
     * Returns the "fundvol" value; getPositionNum returns the "last_fundvol" value.
     */
    public String getStockNum() {
        return stockNum;
    }

    public void setFirstTradeTime(String firstTradeTime) {
        this.firstTradeTime = firstTradeTime;
    }

    public void setFloats(String floats) {
        this.floats = floats;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public void setGrowthrate(String growthrate) {
        this.growthrate = growthrate;
    }

    public void setHistoryfund(List<FundRealCompoundData> historyfund) {
        this.historyfund = historyfund;
    }

    public void setHoldingperiod(String holdingperiod) {
        this.holdingperiod = holdingperiod;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public void setPerStockCost(String perStockCost) {
        this.perStockCost = perStockCost;
    }

    public void setPositionNum(String positionNum) {
        this.positionNum = positionNum;
    }

    public void setPositions(String positions) {
        this.positions = positions;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitPerWan(String profitPerWan) {
        this.profitPerWan = profitPerWan;
    }

    public void setProfitRatio(String profitRatio) {
        this.profitRatio = profitRatio;
    }

    public void setScheduleStatus(String scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public void setSevenDayDate(String sevenDayDate) {
        this.sevenDayDate = sevenDayDate;
    }

    public void setSevenDayRate(String sevenDayRate) {
        this.sevenDayRate = sevenDayRate;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }
}
