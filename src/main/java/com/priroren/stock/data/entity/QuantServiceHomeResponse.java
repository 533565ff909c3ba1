/*
 * Holds one quant-service home reply as a bean on top of FundBaseResponse. It carries three
 * QuantStockMixItem lists (BuyListData, SellListData and TagListData) plus course, sharing, link
 * and count text. Getters return fields as stored and setters overwrite them without validation,
 * so an unset field is null and a stored list is the caller's own instance. The counts stockcount,
 * bstockcount and sstockcount are strings. Nothing here keeps them in step with the list sizes, so
 * a reader that needs numbers parses them itself.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class QuantServiceHomeResponse extends FundBaseResponse {

    /**
     * The three list fields start with a capital letter, so their setters assign them without
     * this.; the parameters are spelled in lower case.
     */
    private List<QuantStockMixItem> BuyListData;
    private List<QuantStockMixItem> SellListData;
    private List<QuantStockMixItem> TagListData;
    /**
     * updateTime and updateDate are two separate strings, and neither is computed from the other.
     */
    private String updateTime;
    private String updateDate;
    private String courseId;
    private String courseName;
    private String intro;
    private String isBuy;
    private String sharetitle;
    private String sharecontent;
    private String shareurl;
    private String linktitle;
    private String linkurl;
    /**
     * The counts are plain text set by the caller. For example, stockcount may differ from the
     * total size of the three lists, since nothing here recomputes it.
     */
    private String stockcount;
    private String bstockcount;
    private String sstockcount;
    /**
     * taglist is a separate string from TagListData; setting one leaves the other unchanged.
     */
    private String taglist;


    public String getBstockcount() {
        return bstockcount;
    }

    public List<QuantStockMixItem> getBuyListData() {
        return BuyListData;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getIntro() {
        return intro;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getLinktitle() {
        return linktitle;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public List<QuantStockMixItem> getSellListData() {
        return SellListData;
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

    public String getSstockcount() {
        return sstockcount;
    }

    public String getStockcount() {
        return stockcount;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this response too.
     */
    public List<QuantStockMixItem> getTagListData() {
        return TagListData;
    }

    public String getTaglist() {
        return taglist;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBstockcount(String bstockcount) {
        this.bstockcount = bstockcount;
    }

    public void setBuyListData(List<QuantStockMixItem> buyListData) {
        BuyListData = buyListData;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setLinktitle(String linktitle) {
        this.linktitle = linktitle;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public void setSellListData(List<QuantStockMixItem> sellListData) {
        SellListData = sellListData;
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

    public void setSstockcount(String sstockcount) {
        this.sstockcount = sstockcount;
    }

    public void setStockcount(String stockcount) {
        this.stockcount = stockcount;
    }

    public void setTagListData(List<QuantStockMixItem> tagListData) {
        TagListData = tagListData;
    }

    public void setTaglist(String taglist) {
        this.taglist = taglist;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
