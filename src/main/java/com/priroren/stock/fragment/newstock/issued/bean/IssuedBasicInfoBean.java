/*
 * Holds one label and value row in the IPO basic info section, with an optional tip flag, a value
 * type and URLs for a PDF or a jump target. getItemType always returns ISSUED_BASIC_INFO_TYPE, so
 * a multi-type adapter renders every instance with the same layout.
 */
package com.priroren.stock.fragment.newstock.issued.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @describe ipo页面基本信息
 */

public class IssuedBasicInfoBean implements MultiItemEntity {

    /**
     * Leaves info and value null, isShowTip false, valueType 0, id -1 and both URLs "".
     */
    public IssuedBasicInfoBean() {

    }

    /**
     * info : 上市日期
     * value : 09月26日
     * isShowTip : false
     * valueType : 0
     */

    private int id = -1;
    private String info;
    private String value;
    private boolean isShowTip;
    private int valueType;
    /**
     * Defaults to "" instead of null, so a read before setPdfUrl returns empty text.
     */
    private String pdfUrl = "";
    private String jumpUrl = "";

    /**
     * pdfUrl is not a parameter and stays "" until setPdfUrl is called. jumpUrl takes the argument
     * as given, and that argument may be null.
     */
    public IssuedBasicInfoBean(String info, String value, boolean isShowTip, int valueType, String jumpUrl) {
        this.info = info;
        this.value = value;
        this.isShowTip = isShowTip;
        this.valueType = valueType;
        this.jumpUrl = jumpUrl;
    }

    /**
     * Returns -1 unless setId has been called.
     */
    public int getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowTip() {
        return isShowTip;
    }

    public int getValueType() {
        return valueType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The setter name drops the is prefix but writes the isShowTip field.
     */
    public void setShowTip(boolean showTip) {
        isShowTip = showTip;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    @Override
    public int getItemType() {
        return IssuedConstant.ISSUED_BASIC_INFO_TYPE;
    }
}
