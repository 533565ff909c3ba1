/*
 * Holds one fund's net value figures for a date, adding them to the fields of FundBaseData. Each
 * figure is kept as the String given rather than as a number, so callers parse and format it and
 * treat null as not yet set.
 */
package com.priroren.stock.data.entity;

/**
 * 基金实时净值数据
 */
public class FundValueData extends FundBaseData {

    /**
     * The date is plain text, and no format is checked here.
     */
    private String date;
    /**
     * These figures keep their source text, so formatting such as trailing zeros survives for
     * display.
     */
    private String pernetvalue;//每份净值
    private String totalnetvalue;//累计净值
    private String sevendayincome;//7日年化收益率
    private String wanfenincome;//万份收益
    private String risingrate;//净值增长率

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPernetvalue() {
        return pernetvalue;
    }

    public void setPernetvalue(String pernetvalue) {
        this.pernetvalue = pernetvalue;
    }

    public String getTotalnetvalue() {
        return totalnetvalue;
    }

    public void setTotalnetvalue(String totalnetvalue) {
        this.totalnetvalue = totalnetvalue;
    }

    public String getSevendayincome() {
        return sevendayincome;
    }

    public void setSevendayincome(String sevendayincome) {
        this.sevendayincome = sevendayincome;
    }

    public String getWanfenincome() {
        return wanfenincome;
    }

    public void setWanfenincome(String wanfenincome) {
        this.wanfenincome = wanfenincome;
    }

    public String getRisingrate() {
        return risingrate;
    }

    public void setRisingrate(String risingrate) {
        this.risingrate = risingrate;
    }
    
    
}
