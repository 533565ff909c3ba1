/*
 * Holds a response made of three FundTableData lists (brief, buyinfo and flowlist) and several
 * string fields, exposed through getters and setters with no logic. No field has @SerializedName,
 * so a reflective JSON binder such as Gson matches each field by its Java name exactly, including
 * all-lowercase names such as buyinfo and qualifyurl.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class FundDebutResponse extends FundBaseResponse {
    /**
     * The three lists are independent of one another. Any list the payload omits stays null rather
     * than empty, so code that iterates them must check first.
     */
    private List<FundTableData> brief;
    private List<FundTableData> buyinfo;
    /**
     * endtime is kept as raw text; no parsing or time zone is applied here.
     */
    private String endtime;
    private String flowclue;
    private List<FundTableData> flowlist;
    private String info;
    private String qualify;
    private String qualifyclue;
    private String qualifyurl;
    private String status;

    public List<FundTableData> getBrief() {
        return brief;
    }

    public List<FundTableData> getBuyinfo() {
        return buyinfo;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getFlowclue() {
        return flowclue;
    }

    public List<FundTableData> getFlowlist() {
        return flowlist;
    }

    public String getInfo() {
        return info;
    }

    public String getQualify() {
        return qualify;
    }

    public String getQualifyclue() {
        return qualifyclue;
    }

    public String getQualifyurl() {
        return qualifyurl;
    }

    public String getStatus() {
        return status;
    }

    public void setBrief(List<FundTableData> brief) {
        this.brief = brief;
    }

    public void setBuyinfo(List<FundTableData> buyinfo) {
        this.buyinfo = buyinfo;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setFlowclue(String flowclue) {
        this.flowclue = flowclue;
    }

    public void setFlowlist(List<FundTableData> flowlist) {
        this.flowlist = flowlist;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setQualify(String qualify) {
        this.qualify = qualify;
    }

    public void setQualifyclue(String qualifyclue) {
        this.qualifyclue = qualifyclue;
    }

    public void setQualifyurl(String qualifyurl) {
        this.qualifyurl = qualifyurl;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
