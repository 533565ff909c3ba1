/*
 * Carries one quant-service guide reply as a plain bean on top of FundBaseResponse. It holds text
 * fields, flag-like strings, and lists of CoursePayDateData, PayWayData and QuantStockMixItem.
 * Each getter returns its field as stored and each setter overwrites it, with no checks, copies or
 * defaults. A field that is never set reads back as null, and a stored list is the same instance
 * the caller passed in. Flags such as isBuy, isfirstBuy and hasvalidcash are kept as strings, so
 * readers compare text rather than booleans.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class QuantServiceGuideResponse extends FundBaseResponse{

    private String updateTime;
    private String bottomInfo;
    private List<CoursePayDateData> coursepriceData;
    private String serviceid;
    private String servicename;
    private String servicetel;
    private String courseId;
    private List<PayWayData> choosepay;
    private String sharetitle;
    private String sharecontent;
    private String shareurl;

    private String clmobile;

    /**
     * StockListData, StockLineList and RelationData start with a capital letter, so their setters
     * can assign them without this.; the lower-case parameter names already differ from the
     * fields.
     */
    private List<QuantStockMixItem> StockListData;  //股票列表
    private List<QuantStockMixItem> StockLineList;  //大盘曲线
    private List<QuantStockMixItem> RelationData;   //策略关联组

    /**
     * isBuy, btnValidTime and btnText are three independent strings; nothing here derives the
     * button text or time from the isBuy value.
     */
    private String isBuy;
    private String btnValidTime;
    private String btnText;

    private String isfirstBuy;
    private String hasvalidcash;
    /**
     * usercashData holds QuantStockMixItem like the stock lists, so its items resolve stock name
     * and code through the same two-spelling fallback getters.
     */
    private List<QuantStockMixItem> usercashData;

    public String getBottomInfo() {
        return bottomInfo;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getBtnValidTime() {
        return btnValidTime;
    }

    public List<PayWayData> getChoosepay() {
        return choosepay;
    }

    public String getClmobile() {
        return clmobile;
    }

    public String getCourseId() {
        return courseId;
    }

    public List<CoursePayDateData> getCoursepriceData() {
        return coursepriceData;
    }

    public String getHasvalidcash() {
        return hasvalidcash;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getIsfirstBuy() {
        return isfirstBuy;
    }

    /**
     * Reads relValue, which is declared at the bottom of the class; Java allows a field to be
     * declared after the methods that use it.
     */
    public String getRelValue() {
        return relValue;
    }

    public List<QuantStockMixItem> getRelationData() {
        return RelationData;
    }

    public String getServiceid() {
        return serviceid;
    }

    public String getServicename() {
        return servicename;
    }

    public String getServicetel() {
        return servicetel;
    }

    public String getSharecontent() {
        return sharecontent;
    }

    public String getSharetitle() {
        return sharetitle;
    }

    public String getShareurl() {
        return shareurl;
    }

    public List<QuantStockMixItem> getStockLineList() {
        return StockLineList;
    }

    public List<QuantStockMixItem> getStockListData() {
        return StockListData;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * response as well.
     */
    public List<QuantStockMixItem> getUsercashData() {
        return usercashData;
    }

    public void setBottomInfo(String bottomInfo) {
        this.bottomInfo = bottomInfo;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setBtnValidTime(String btnValidTime) {
        this.btnValidTime = btnValidTime;
    }

    public void setChoosepay(List<PayWayData> choosepay) {
        this.choosepay = choosepay;
    }

    public void setClmobile(String clmobile) {
        this.clmobile = clmobile;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCoursepriceData(List<CoursePayDateData> coursepriceData) {
        this.coursepriceData = coursepriceData;
    }

    public void setHasvalidcash(String hasvalidcash) {
        this.hasvalidcash = hasvalidcash;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsfirstBuy(String isfirstBuy) {
        this.isfirstBuy = isfirstBuy;
    }

    public void setRelValue(String relValue) {
        this.relValue = relValue;
    }

    /**
     * Assigns RelationData directly, because the parameter relationData differs only in case; the
     * caller's list is stored, not copied.
     */
    public void setRelationData(List<QuantStockMixItem> relationData) {
        RelationData = relationData;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public void setServicetel(String servicetel) {
        this.servicetel = servicetel;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public void setSharetitle(String sharetitle) {
        this.sharetitle = sharetitle;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    /**
     * Like the other capitalised list fields, StockLineList is assigned without this. and keeps a
     * reference to the caller's list.
     */
    public void setStockLineList(List<QuantStockMixItem> stockLineList) {
        StockLineList = stockLineList;
    }

    public void setStockListData(List<QuantStockMixItem> stockListData) {
        StockListData = stockListData;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsercashData(List<QuantStockMixItem> usercashData) {
        this.usercashData = usercashData;
    }

    /**
     * Declared after the accessors, but still an ordinary instance field; it stays null until
     * setRelValue runs.
     */
    private String relValue;    //关联策略列表名称

}
