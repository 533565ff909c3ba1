/*
 * Describes a fund plan detail reply as a plain bean. Amounts, counts, days and dates arrive as
 * Strings, and the rows come in a FundTableData list. Every accessor only reads or writes its
 * field, so nothing is parsed, totalled or checked here.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 基金计划管理详情
 */
public class FundScheduleDetailResponse extends FundBaseResponse {

    /**
     * amount, count and sumamount are kept as text. Nothing in this class relates sumamount to
     * amount or count, so any such arithmetic needs parsing first.
     */
    private String amount;
    private String count;
    private String day;
    private String fundcode;
    private String fundname;
    private String market;
    /**
     * Gson fills innerCode from the lowercase JSON key innercode.
     */
    @SerializedName("innercode")
    private String innerCode;
    private String status;//状态
    private String sumamount;
    private String buyplanno;
    /**
     * The payload key is list, not tableList. A reply without that key leaves this field null, so
     * check before reading rows.
     */
    @SerializedName("list")
    private List<FundTableData> tableList;
    /**
     * addtime and nextday stay unparsed strings, so their format is exactly what the reply sends.
     */
    private String addtime;
    private String nextday;

    public String getAddtime() {
        return addtime;
    }

    public String getAmount() {
        return amount;
    }

    public String getBuyplanno() {
        return buyplanno;
    }

    public String getCount() {
        return count;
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

    public String getInnerCode() {
        return innerCode;
    }

    public String getMarket() {
        return market;
    }

    public String getNextday() {
        return nextday;
    }

    public String getStatus() {
        return status;
    }

    public String getSumamount() {
        return sumamount;
    }

    public List<FundTableData> getTableList() {
        return tableList;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuyplanno(String buyplanno) {
        this.buyplanno = buyplanno;
    }

    public void setCount(String count) {
        this.count = count;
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

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNextday(String nextday) {
        this.nextday = nextday;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSumamount(String sumamount) {
        this.sumamount = sumamount;
    }

    public void setTableList(List<FundTableData> tableList) {
        this.tableList = tableList;
    }
}
