/*
 * Carries a short quant-stock guide reply as a bean on FundBaseResponse, with six string fields,
 * each read and written through a plain getter and setter. Nothing validates or links the fields,
 * so innerCode and relinnerCode are stored separately. Any field that is never set stays null,
 * including the isBuy flag, which is text rather than a boolean.
 */
package com.priroren.stock.data.entity;

public class QuantStockGuide extends FundBaseResponse{


    private String courseId;
    private String innerCode;

    private String linkText;
    private String isBuy;
    private String btnText;
    private String relinnerCode;

    public String getBtnText() {
        return btnText;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getRelinnerCode() {
        return relinnerCode;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public void setRelinnerCode(String relinnerCode) {
        this.relinnerCode = relinnerCode;
    }
}
