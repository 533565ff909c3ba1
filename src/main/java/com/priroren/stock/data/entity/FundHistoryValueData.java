/*
 * Holds one row of fund value history as eight unannotated strings, bound by their exact Java
 * names such as pernetvalue, qiri and wanfen, with plain accessors.
 */
package com.priroren.stock.data.entity;

public class FundHistoryValueData {
    /**
     * date is kept as text, so ordering rows by it compares characters, not calendar values.
     */
    private String date;
    private String netValue;
    private String pernetvalue;
    private String qiri;
    /**
     * riserate and upDown are separate text fields. Nothing here derives one from the other or
     * from netValue.
     */
    private String riserate;
    private String totalnetvalue;
    private String upDown;
    private String wanfen;

    public String getDate() {
        return date;
    }

    public String getNetValue() {
        return netValue;
    }

    public String getPernetvalue() {
        return pernetvalue;
    }

    public String getQiri() {
        return qiri;
    }

    public String getRiserate() {
        return riserate;
    }

    public String getTotalnetvalue() {
        return totalnetvalue;
    }

    /**
     * Returns upDown exactly as received; no sign or format is added.
     */
    public String getUpDown() {
        return upDown;
    }

    public String getWanfen() {
        return wanfen;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNetValue(String netValue) {
        this.netValue = netValue;
    }

    public void setPernetvalue(String pernetvalue) {
        this.pernetvalue = pernetvalue;
    }

    public void setQiri(String qiri) {
        this.qiri = qiri;
    }

    public void setRiserate(String riserate) {
        this.riserate = riserate;
    }

    public void setTotalnetvalue(String totalnetvalue) {
        this.totalnetvalue = totalnetvalue;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public void setWanfen(String wanfen) {
        this.wanfen = wanfen;
    }
}
