/*
 * Holds one fund search result as a Serializable bean of fourteen String fields with plain getters
 * and setters, so an instance can be passed whole through Java serialization.
 */
package com.priroren.stock.data.entity;

import java.io.Serializable;

/**
 * 基金搜索资料
 */
public class FundSearchTransformData implements Serializable {

    /**
     * Every field is a String, so Java serialization of an instance depends on no other class of
     * this program being serializable.
     */
    private String fundcode;
    /**
     * Spelled innercode here, while the reply classes name their innercode-keyed field innerCode.
     * Moving values between them means mapping the names by hand.
     */
    private String innercode;
    private String market;
    private String fundname;
    private String outamount;
    private String secucode;
    /**
     * nowpx, updown and updownrate stay as text, so any sign or percent formatting is kept as
     * given and must be parsed before arithmetic.
     */
    private String nowpx;
    private String hqdate;
    private String updownrate;
    private String updown;
    /**
     * The three status fields are independent strings. Nothing in this class combines them with
     * cantrade, so each is checked on its own.
     */
    private String rengoustatus;// 认购状态
    private String shuhuistatus;// 赎回状态
    private String shengoustatus;// 申购状态
    /**
     * cantrade is text, not a boolean, and is null until it is set.
     */
    private String cantrade;

    public String getCantrade() {
        return cantrade;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getFundname() {
        return fundname;
    }

    public String getHqdate() {
        return hqdate;
    }

    public String getInnercode() {
        return innercode;
    }

    public String getMarket() {
        return market;
    }

    public String getNowpx() {
        return nowpx;
    }

    public String getOutamount() {
        return outamount;
    }

    public String getRengoustatus() {
        return rengoustatus;
    }

    public String getSecucode() {
        return secucode;
    }

    public String getShengoustatus() {
        return shengoustatus;
    }

    public String getShuhuistatus() {
        return shuhuistatus;
    }

    public String getUpdown() {
        return updown;
    }

    public String getUpdownrate() {
        return updownrate;
    }

    public void setCantrade(String cantrade) {
        this.cantrade = cantrade;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public void setHqdate(String hqdate) {
        this.hqdate = hqdate;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNowpx(String nowpx) {
        this.nowpx = nowpx;
    }

    public void setOutamount(String outamount) {
        this.outamount = outamount;
    }

    public void setRengoustatus(String rengoustatus) {
        this.rengoustatus = rengoustatus;
    }

    public void setSecucode(String secucode) {
        this.secucode = secucode;
    }

    public void setShengoustatus(String shengoustatus) {
        this.shengoustatus = shengoustatus;
    }

    public void setShuhuistatus(String shuhuistatus) {
        this.shuhuistatus = shuhuistatus;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    public void setUpdownrate(String updownrate) {
        this.updownrate = updownrate;
    }
}
