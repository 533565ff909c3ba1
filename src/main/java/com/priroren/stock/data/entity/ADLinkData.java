/*
 * Holds one link or banner entry and any entries nested under it, since dataList has the same
 * type, so one instance can be the root of a tree of entries. Most values, including ids, times
 * and flags, are kept as String; only displayType, plateType, specialID, themeID, themeType and
 * width are int, and those read 0 when never set. Reads and writes do not pair up field by field:
 * some fields have only a getter, some only a setter, and dataList and imgHeight have neither and
 * are reached directly.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * ADLinkData as the server sends it; the fields are named as in its JSON.
 */
public class ADLinkData {
    private String activityState;
    private String bannerID;
    /**
     * Child entries of the same type, each of which can carry its own dataList, so the class puts
     * no limit on depth; null when nothing was set.
     */
    public List<ADLinkData> dataList;
    /**
     * A String, unlike width, which is an int written through setWidth, so code that uses both as
     * sizes has to parse this one first.
     */
    public String imgHeight;
    private String description;
    private String displayContent;
    private String displayIcon;
    /**
     * An int, so an entry that never had it set reads 0, the same as an explicit 0.
     */
    private int displayType;
    private String dynamicType;
    private String endTime;
    private String fundID;
    private String fundMainID;
    private String innerCode;
    /**
     * Kept as the raw text rather than a boolean; getIsShowTip hands it back unchanged, and any
     * test of it is a string comparison by the caller.
     */
    private String isShowTip;
    private String liveid;
    private String mainID;
    private String market;
    private String matchID;
    private String matchType;
    private String plateID;
    /**
     * int with default 0; getPlateType returns 0 both when unset and when set to 0.
     */
    private int plateType;
    private String productID;
    private String showTipText;
    /**
     * int id, unlike the other ids here, which are Strings; reads 0 when unset.
     */
    private int specialID;
    private String startTime;
    private String state;
    private String stockCode;
    private String stockName;
    /**
     * themeID and themeType are both int and read 0 when unset.
     */
    private int themeID;
    private int themeType;
    private String title;
    private String type;
    private String url;
    private String userID;
    private String videoid;
    private String videotype;
    private String weiXinCode;
    /**
     * int written only through setWidth.
     */
    private int width;

    public String getActivityState() {
        return activityState;
    }

    public void setActivityState(String activityState) {
        this.activityState = activityState;
    }

    public String getBannerID() {
        return bannerID;
    }

    public void setBannerID(String bannerID) {
        this.bannerID = bannerID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayContent() {
        return displayContent;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public void setDisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setDynamicType(String dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFundID(String fundID) {
        this.fundID = fundID;
    }

    public String getFundMainID() {
        return fundMainID;
    }

    public void setFundMainID(String fundMainID) {
        this.fundMainID = fundMainID;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIsShowTip() {
        return isShowTip;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getMainID() {
        return mainID;
    }

    public void setMainID(String mainID) {
        this.mainID = mainID;
    }

    public String getMarket() {
        return market;
    }

    public void setMatchID(String matchID) {
        this.matchID = matchID;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getPlateID() {
        return plateID;
    }

    public int getPlateType() {
        return plateType;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getShowTipText() {
        return showTipText;
    }

    public int getSpecialID() {
        return specialID;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public int getThemeID() {
        return themeID;
    }

    public int getThemeType() {
        return themeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserID() {
        return userID;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getVideotype() {
        return videotype;
    }

    public String getWeiXinCode() {
        return weiXinCode;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    /**
     * Returns the value stored by setState.
     */
    public String getState() {
        return state;
    }
    /**
     * Declared after the methods; since it has no initializer, its place among the members changes
     * nothing.
     */
    private String zoneCode;

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }
}
