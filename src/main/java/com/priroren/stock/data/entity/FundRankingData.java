/*
 * Represents one row of fund ranking or detail data. Through its list field it can also hold
 * nested rows of the same type, so one object can serve as a container and each child as an entry.
 * All values except index and type are Strings with plain getters and setters, and nothing is
 * computed or validated here.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 基金详情-数据
 */

public class FundRankingData {

    /**
     * Field names use lowercase compound spellings such as fundcode, innercode and updownrate.
     * Anything that binds by field name must use exactly these spellings.
     */
    private String date;
    private String fundcode;
    private String fundname;
    /**
     * As primitive ints, index and type start at 0. A 0 therefore cannot be told apart from a
     * value that was never supplied.
     */
    private int index;
    private String indexname;
    private String industryid;
    private String industryname;
    private String innercode;
    /**
     * Holds nested rows of this same class and is not initialised, so getList returns null until
     * setList runs. Each child can carry its own list in turn.
     */
    private List<FundRankingData> list;
    private String market;
    private String netvalue;
    private String nowv;
    private String rate;
    private String riserate;
    private String shengourate;
    private String stockcode;
    private int type;
    private String updown;
    private String updownrate;
    private String value;

    public String getDate() {
        return date;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getFundname() {
        return fundname;
    }

    public int getIndex() {
        return index;
    }

    public String getIndexname() {
        return indexname;
    }

    public String getIndustryid() {
        return industryid;
    }

    public String getIndustryname() {
        return industryname;
    }

    public String getInnercode() {
        return innercode;
    }

    /**
     * Returns the stored list itself, so changes to the result change this object.
     */
    public List<FundRankingData> getList() {
        return list;
    }

    public String getMarket() {
        return market;
    }

    public String getNetvalue() {
        return netvalue;
    }

    public String getNowv() {
        return nowv;
    }

    public String getRate() {
        return rate;
    }

    public String getRiserate() {
        return riserate;
    }

    public String getShengourate() {
        return shengourate;
    }

    public String getStockcode() {
        return stockcode;
    }

    /**
     * Returns 0 when type was never set, since the field is a primitive int.
     */
    public int getType() {
        return type;
    }

    public String getUpdown() {
        return updown;
    }

    public String getUpdownrate() {
        return updownrate;
    }

    public String getValue() {
        return value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIndexname(String indexname) {
        this.indexname = indexname;
    }

    public void setIndustryid(String industryid) {
        this.industryid = industryid;
    }

    public void setIndustryname(String industryname) {
        this.industryname = industryname;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    /**
     * Stores the caller's list without copying it, so the caller and this object share the same
     * list.
     */
    public void setList(List<FundRankingData> list) {
        this.list = list;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNetvalue(String netvalue) {
        this.netvalue = netvalue;
    }

    public void setNowv(String nowv) {
        this.nowv = nowv;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRiserate(String riserate) {
        this.riserate = riserate;
    }

    public void setShengourate(String shengourate) {
        this.shengourate = shengourate;
    }

    public void setStockcode(String stockcode) {
        this.stockcode = stockcode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    public void setUpdownrate(String updownrate) {
        this.updownrate = updownrate;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
