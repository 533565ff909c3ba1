/*
 * Holds a fund holding or transaction summary that Gson reads from JSON on top of
 * FundBaseResponse: income figures, yields, identifiers, tip content and a list of FundChartData
 * points for the trend chart. Every scalar is kept as a String exactly as received. No accessor
 * derives or defaults anything, so callers must parse numbers and handle null themselves. Field
 * names double as JSON keys under Gson's default naming, which is why they stay lower-case and
 * keep the underscore in totalfundmarketvalue_mode1.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundTransactionResponse extends FundBaseResponse {
    private String addincome; // 累计收益
    private String advisetips; // 基金提示
    /**
     * The annotation names the same key as the field, so renaming the field still reads the JSON
     * key alerttype.
     */
    @SerializedName("alerttype")
    private String alerttype; // 提示类型
    private String appsheetserialno; // 流水号
    private String buyplanno; // 投顾计划编号
    /**
     * Holds the bare number, so any display has to append the percent sign itself.
     */
    private String day; // 5日收益   没有 %
    private String fundcode; // 基金代码
    private String fundname; // 基金名称（股票名称）
    private String innercode; // 基金股票代码
    private String isinvestment; // 是否为实时申购/定投
    private String liqdate; // 清盘日期
    private String market; // 市场
    private String onpassage; // 在途金额
    private String profitperwan; // 万份收益
    private String sevenprofit; // 7日年化收益率
    /**
     * No default list is assigned, so getTimeData returns null when the key is missing, unlike
     * FundUniteHomeResponse, which starts its timeData as an empty list.
     */
    private List<FundChartData> timeData; // 历史走势图数据
    private String tipimg; // 提示图片
    private String totalfundmarketvalue_mode1; // 持仓市值
    private String transId; // 交易ID
    private String transactiondate; // 日期
    private String xjblink; // 有值、活动入口展示
    private String yestincome; // 昨日收益

    public String getAddincome() {
        return addincome;
    }

    public String getAdvisetips() {
        return advisetips;
    }

    public String getAlerttype() {
        return alerttype;
    }

    public String getAppsheetserialno() {
        return appsheetserialno;
    }

    public String getBuyplanno() {
        return buyplanno;
    }

    public String getDay() {
        return day;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getFundname() {
        return fundname;
    }

    public String getInnercode() {
        return innercode;
    }

    public String getIsinvestment() {
        return isinvestment;
    }

    public String getLiqdate() {
        return liqdate;
    }

    public String getMarket() {
        return market;
    }

    public String getOnpassage() {
        return onpassage;
    }

    public String getProfitperwan() {
        return profitperwan;
    }

    public String getSevenprofit() {
        return sevenprofit;
    }

    public List<FundChartData> getTimeData() {
        return timeData;
    }

    public String getTipimg() {
        return tipimg;
    }

    public String getTotalfundmarketvalue_mode1() {
        return totalfundmarketvalue_mode1;
    }

    public String getTransId() {
        return transId;
    }

    public String getTransactiondate() {
        return transactiondate;
    }

    public String getXjblink() {
        return xjblink;
    }

    public String getYestincome() {
        return yestincome;
    }

    public void setAddincome(String addincome) {
        this.addincome = addincome;
    }

    public void setAdvisetips(String advisetips) {
        this.advisetips = advisetips;
    }

    public void setAlerttype(String alerttype) {
        this.alerttype = alerttype;
    }

    public void setAppsheetserialno(String appsheetserialno) {
        this.appsheetserialno = appsheetserialno;
    }

    public void setBuyplanno(String buyplanno) {
        this.buyplanno = buyplanno;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public void setIsinvestment(String isinvestment) {
        this.isinvestment = isinvestment;
    }

    public void setLiqdate(String liqdate) {
        this.liqdate = liqdate;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOnpassage(String onpassage) {
        this.onpassage = onpassage;
    }

    public void setProfitperwan(String profitperwan) {
        this.profitperwan = profitperwan;
    }

    public void setSevenprofit(String sevenprofit) {
        this.sevenprofit = sevenprofit;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through
     * getTimeData.
     */
    public void setTimeData(List<FundChartData> timeData) {
        this.timeData = timeData;
    }

    public void setTipimg(String tipimg) {
        this.tipimg = tipimg;
    }

    public void setTotalfundmarketvalue_mode1(String totalfundmarketvalue_mode1) {
        this.totalfundmarketvalue_mode1 = totalfundmarketvalue_mode1;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setTransactiondate(String transactiondate) {
        this.transactiondate = transactiondate;
    }

    public void setXjblink(String xjblink) {
        this.xjblink = xjblink;
    }

    public void setYestincome(String yestincome) {
        this.yestincome = yestincome;
    }
}
