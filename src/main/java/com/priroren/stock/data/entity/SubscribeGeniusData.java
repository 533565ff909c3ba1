/*
 * Holds seven string values with one getter and one setter each, with no validation or conversion.
 * There is no declared constructor, so every field stays null until its setter runs; flag-like and
 * limit-like values such as isshow and timelimit are kept as strings, and callers must compare or
 * parse them themselves.
 */
package com.priroren.stock.data.entity;

public class SubscribeGeniusData {
    private String  subuserid;
    private String  subuserlogo;
    private String  subusername;
    private String  subuserinfo;
    private String  isshow;
    private String  userid;
    private String  timelimit;

    public String getIsshow() {
        return isshow;
    }

    public String getSubuserid() {
        return subuserid;
    }

    public String getSubuserinfo() {
        return subuserinfo;
    }

    public String getSubuserlogo() {
        return subuserlogo;
    }

    public String getSubusername() {
        return subusername;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public String getUserid() {
        return userid;
    }

    public void setIsshow(final String isshow) {
        this.isshow = isshow;
    }

    public void setSubuserid(final String subuserid) {
        this.subuserid = subuserid;
    }

    public void setSubuserinfo(final String subuserinfo) {
        this.subuserinfo = subuserinfo;
    }

    public void setSubuserlogo(final String subuserlogo) {
        this.subuserlogo = subuserlogo;
    }

    public void setSubusername(final String subusername) {
        this.subusername = subusername;
    }

    public void setTimelimit(final String timelimit) {
        this.timelimit = timelimit;
    }

    public void setUserid(final String userid) {
        this.userid = userid;
    }
}
