/*
 * Holds four text fields of fund details: alert level, fund type, image URL and risk info. The
 * accessors do no conversion, and the unannotated fields bind by their exact Java names, such as
 * alertlevel and riskinfo.
 */
package com.priroren.stock.data.entity;

public class FundDetailsResponse extends FundBaseResponse {
    private String alertlevel;
    private String fundtype;
    private String imgUrl;
    private String riskinfo;

    public String getAlertlevel() {
        return alertlevel;
    }

    public String getFundtype() {
        return fundtype;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRiskinfo() {
        return riskinfo;
    }

    public void setAlertlevel(String alertlevel) {
        this.alertlevel = alertlevel;
    }

    public void setFundtype(String fundtype) {
        this.fundtype = fundtype;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRiskinfo(String riskinfo) {
        this.riskinfo = riskinfo;
    }

}
