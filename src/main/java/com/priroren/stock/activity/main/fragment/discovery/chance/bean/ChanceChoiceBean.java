/*
 * Holds one content item as plain data: cover and icon images, title, summary, publish time in raw
 * and formatted form, column and organisation details, a market code, a list of related stocks and
 * two flags. Each accessor only reads or writes its own field, with no checks, defaults or derived
 * values. It does not implement MultiItemEntity, so unlike ChanceNewsBean it reports no item type.
 * The nested StockListBean holds five identifying fields per related stock.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.bean;

import java.util.List;

/**
 * No constructor is declared, so a new instance starts with null strings and list, zero ints and
 * false flags until its setters are called.
 */
public class ChanceChoiceBean {


    private String coverImg;//封面图片
    private String iconUrl;
    /**
     * Kept as given; nothing in this class reads it to choose behaviour.
     */
    private int dailyNewsType;
    private String formatPublicTime;// 格式化日期
    private String h5Url;
    private int newsID;//资讯ID
    private String marketCode;
    private String newsFeedName;
    private String orgName;
    private String publishTime;//发布时间
    private int specialColumnID;
    private String specialColumnImgUrl;
    private String specialColumnName;
    /**
     * Null until set; callers that iterate it need a null check, and an empty list is stored as
     * given.
     */
    private List<StockListBean> stockList;
    private String summary;//摘要
    private String themeName;
    private String title;//标题
    private int userVisible;//标签显示控制
    /**
     * Both flags start false. isVip is exposed as isIsVip and setIsVip, while isFollow uses
     * isFollow and setFollow, so JavaBeans-style tools see the properties as isVip and follow.
     */
    private boolean isVip;
    private boolean isFollow;

    public String getCoverImg() {
        return coverImg;
    }

    public int getDailyNewsType() {
        return dailyNewsType;
    }

    public String getFormatPublicTime() {
        return formatPublicTime;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getNewsFeedName() {
        return newsFeedName;
    }

    public int getNewsID() {
        return newsID;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getSpecialColumnID() {
        return specialColumnID;
    }

    public String getSpecialColumnImgUrl() {
        return specialColumnImgUrl;
    }

    public String getSpecialColumnName() {
        return specialColumnName;
    }

    /**
     * Returns the stored list reference, not a copy, so a caller that changes it changes this
     * bean.
     */
    public List<StockListBean> getStockList() {
        return stockList;
    }

    public String getSummary() {
        return summary;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getTitle() {
        return title;
    }

    public int getUserVisible() {
        return userVisible;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDailyNewsType(int dailyNewsType) {
        this.dailyNewsType = dailyNewsType;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFormatPublicTime(String formatPublicTime) {
        this.formatPublicTime = formatPublicTime;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setNewsFeedName(String newsFeedName) {
        this.newsFeedName = newsFeedName;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSpecialColumnID(int specialColumnID) {
        this.specialColumnID = specialColumnID;
    }

    public void setSpecialColumnImgUrl(String specialColumnImgUrl) {
        this.specialColumnImgUrl = specialColumnImgUrl;
    }

    public void setSpecialColumnName(String specialColumnName) {
        this.specialColumnName = specialColumnName;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show here too.
     */
    public void setStockList(List<StockListBean> stockList) {
        this.stockList = stockList;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserVisible(int userVisible) {
        this.userVisible = userVisible;
    }

    /**
     * Smaller per-stock record than the StockListBean in ChanceConceptBean and ChanceNewsBean; the
     * three are separate types, so one cannot be assigned to another.
     */
    public static class StockListBean {

        /**
         * innerCode, market and status are ints that read 0 when never set, indistinguishable from
         * a stored 0.
         */
        private int innerCode;
        private int market;
        private String marketCode;
        private int status;
        private String stockCode;

        public int getInnerCode() {
            return innerCode;
        }

        public int getMarket() {
            return market;
        }

        public String getMarketCode() {
            return marketCode;
        }

        public int getStatus() {
            return status;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setMarket(int market) {
            this.market = market;
        }

        public void setMarketCode(String marketCode) {
            this.marketCode = marketCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }
    }
}
