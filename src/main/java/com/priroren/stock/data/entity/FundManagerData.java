/*
 * Carries one fund manager's profile as text fields, read and written through plain getters and
 * setters. It is Serializable, and two fields are bound by Gson annotations to JSON keys that
 * differ from their Java names, so when editing, the Java names and the wire names must be kept
 * apart.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @describe 基金经理实体类
 */

public class FundManagerData implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances still load after compatible field
     * changes; changing it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String basicinfo;//基金经理简介
    private String point;//标签
    private String returndesc;//累计回报：
    /**
     * Gson reads and writes this field under the key "ctypename", not "managername", so renaming
     * the field is harmless but changing the key breaks parsing.
     */
    @SerializedName("ctypename")
    private String managername;//基金经理
    /**
     * Mapped to the JSON key "code"; the getter and setter still use the fundcode name.
     */
    @SerializedName("code")
    private String fundcode;//基金代码
    private String managerid;//基金经理都id
    private String effectivedate;//基金启动时间
    private String desc;//基金经理描述
    private String url;
    private String returnvalue;//累记回报的具体数值
    private String buttonText;//显示按钮的文字，接口提供可能为空，需要自己判断

    public String getBasicinfo() {
        return basicinfo;
    }

    /**
     * Returned as received with no fallback text, so callers must supply their own label when it
     * is null or empty.
     */
    public String getButtonText() {
        return buttonText;
    }

    public String getDesc() {
        return desc;
    }

    public String getEffectivedate() {
        return effectivedate;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getManagerid() {
        return managerid;
    }

    public String getManagername() {
        return managername;
    }

    public String getPoint() {
        return point;
    }

    public String getReturndesc() {
        return returndesc;
    }

    public String getReturnvalue() {
        return returnvalue;
    }

    public String getUrl() {
        return url;
    }

    public void setBasicinfo(String basicinfo) {
        this.basicinfo = basicinfo;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEffectivedate(String effectivedate) {
        this.effectivedate = effectivedate;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setManagerid(String managerid) {
        this.managerid = managerid;
    }

    public void setManagername(String managername) {
        this.managername = managername;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setReturndesc(String returndesc) {
        this.returndesc = returndesc;
    }

    public void setReturnvalue(String returnvalue) {
        this.returnvalue = returnvalue;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
