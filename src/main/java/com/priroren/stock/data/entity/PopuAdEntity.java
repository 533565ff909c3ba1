/*
 * Describes one pop-up item: image, text and title, display window, show count, login flag, user
 * and version targeting, a jump target made of skipType and skipValue, and optional IPO entries.
 * It implements SplashCallback by overriding getInnerCode, getMarket, getSkipType and
 * getSkipValue, so code written against that interface can read this pop-up's target without
 * knowing its concrete type. Dates, versions and counts are stored as given, and nothing here
 * checks the time window, the show count or the login flag before display.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class PopuAdEntity implements SplashCallback {

    /**
     * Stored as a String with no parsing, so its format is whatever the source supplies; it pairs
     * with startDate as the display window.
     */
    private String endDate;
    /**
     * 证券内码
     */
    private String innerCode;
    /**
     * IPO数量
     */
    private int ipoCount;
    /**
     * Set independently of ipoCount, so the count is not derived from this list's size and the two
     * may differ. Null until set.
     */
    private List<AdIPOListEntity> ipoList;
    //证券市场
    private String market;
    /**
     * 是否需要登录
     */
    private int needLogin;
    /**
     * 业务编号
     */
    private String popID;
    /**
     * 弹窗图片
     */
    private String popImg;
    /**
     * An int defaulting to 0 when unset.
     */
    private int popTab;
    /**
     * 弹窗内容
     */
    private String popText;
    /**
     * 弹出类型
     */
    private int popType;
    /**
     * 弹出次数
     */
    private int showCount;
    /**
     * 跳转类型
     */
    private String skipType;
    /**
     * 跳转地址
     */
    private String skipValue;
    /**
     * 来源名称
     */
    private String sourceName;
    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 弹窗标题
     */
    private String textTitle;
    /**
     * 用户类型
     */
    private String userType;

    /**
     * Platform version strings kept as given; no comparison with the running app version happens
     * here.
     */
    private String versionAndroid;
    private String versionIOS;

    public String getEndDate() {
        return endDate;
    }

    /**
     * Fulfils SplashCallback by returning the stored field with no fallback, so a null reaches
     * interface callers as null.
     */
    @Override
    public String getInnerCode() {
        return innerCode;
    }

    public int getIpoCount() {
        return ipoCount;
    }

    public List<AdIPOListEntity> getIpoList() {
        return ipoList;
    }

    @Override
    public String getMarket() {
        return market;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public String getPopID() {
        return popID;
    }

    public String getPopImg() {
        return popImg;
    }

    public int getPopTab() {
        return popTab;
    }

    public String getPopText() {
        return popText;
    }

    public int getPopType() {
        return popType;
    }

    public void setPopType(int popType) {
        this.popType = popType;
    }

    public int getShowCount() {
        return showCount;
    }

    /**
     * Returned unchanged through SplashCallback together with getSkipValue; how the pair is acted
     * on is left to code reading the interface.
     */
    @Override
    public String getSkipType() {
        return skipType;
    }

    @Override
    public String getSkipValue() {
        return skipValue;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTextTitle() {
        return textTitle;
    }

    public String getUserType() {
        return userType;
    }

    public String getVersionAndroid() {
        return versionAndroid;
    }

    public String getVersionIOS() {
        return versionIOS;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIpoCount(int ipoCount) {
        this.ipoCount = ipoCount;
    }

    public void setIpoList(List<AdIPOListEntity> ipoList) {
        this.ipoList = ipoList;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPopID(String popID) {
        this.popID = popID;
    }

    public void setPopImg(String popImg) {
        this.popImg = popImg;
    }

    public void setPopTab(int popTab) {
        this.popTab = popTab;
    }

    public void setPopText(String popText) {
        this.popText = popText;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public void setSkipValue(String skipValue) {
        this.skipValue = skipValue;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setVersionAndroid(String versionAndroid) {
        this.versionAndroid = versionAndroid;
    }

    public void setVersionIOS(String versionIOS) {
        this.versionIOS = versionIOS;
    }
}
