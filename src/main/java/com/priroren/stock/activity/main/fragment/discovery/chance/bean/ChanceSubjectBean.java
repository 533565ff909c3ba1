/*
 * Holds one entry of the type-41 section of the feed. ChanceFragment parses that section's JSON
 * array into a list of these with fastjson, which fills each object through its public setters,
 * and then wraps the list in a MultiList for the adapter. Each object carries text, links, flags
 * and numeric codes, plus a nested list of StockListBean entries, which are plain holders of
 * codes, names and a rate string. No method does more than read or write one field, so nothing is
 * checked or derived here. Any value the JSON omits stays at the Java default of null, zero or
 * false.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.bean;

import java.util.List;

/**
 * Declares no constructor, so the implicit public no-argument one is what lets fastjson create
 * instances before calling the setters.
 */
public class ChanceSubjectBean {

    /**
     * Numeric codes such as this one, dailyNewsType and userVisible are kept as raw ints, and no
     * method here maps them to meanings.
     */
    private int backgroundType;
    private String coverImg;
    private int dailyNewsType;
    private String formatPublicTime;
    private String h5Url;
    private String hotSubjectName;
    private String hotSubjectUrl;
    private String iconUrl;
    /**
     * The three boolean fields carry an is prefix, so their accessors are isIsFollow, isIsTop,
     * isIsVip and setIsFollow, setIsTop, setIsVip. Renaming a field or accessor changes the JSON
     * property fastjson binds to it.
     */
    private boolean isFollow;
    private boolean isTop;
    private boolean isVip;
    /**
     * Kept as a raw string; nothing in this class parses it into a structured object.
     */
    private String liveRoomInfo;
    private String marketCode;
    private String newsFeedName;
    private int newsID;
    private String orgName;
    private String pdfUrl;
    /**
     * Both time fields are stored as received strings; formatPublicTime is not computed from
     * publishTime here, and no date parsing happens in this class.
     */
    private String publishTime;
    private int specialColumnID;
    private String specialColumnImgUrl;
    private String specialColumnName;
    private String summary;
    private int teamId;
    private String themeName;
    private String title;
    private int userVisible;
    /**
     * Stays null when the JSON has no stockList key and may also be empty, so code that reads it
     * should check both. The getter returns the same list object the setter stored, so changes
     * made through it affect this bean.
     */
    private List<StockListBean> stockList;

    public int getBackgroundType() {
        return backgroundType;
    }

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

    public String getHotSubjectName() {
        return hotSubjectName;
    }

    public String getHotSubjectUrl() {
        return hotSubjectUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public boolean isIsTop() {
        return isTop;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public String getLiveRoomInfo() {
        return liveRoomInfo;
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

    public String getPdfUrl() {
        return pdfUrl;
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

    public String getSummary() {
        return summary;
    }

    public int getTeamId() {
        return teamId;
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

    public List<StockListBean> getStockList() {
        return stockList;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDailyNewsType(int dailyNewsType) {
        this.dailyNewsType = dailyNewsType;
    }

    public void setFormatPublicTime(String formatPublicTime) {
        this.formatPublicTime = formatPublicTime;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setHotSubjectName(String hotSubjectName) {
        this.hotSubjectName = hotSubjectName;
    }

    public void setHotSubjectUrl(String hotSubjectUrl) {
        this.hotSubjectUrl = hotSubjectUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setLiveRoomInfo(String liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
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

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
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

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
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
     * Stores the reference it is passed without copying, so a later change to the caller's list
     * also shows up through getStockList.
     */
    public void setStockList(List<StockListBean> stockList) {
        this.stockList = stockList;
    }

    /**
     * Static nested class, so instances need no enclosing ChanceSubjectBean, and fastjson can
     * build each element of stockList on its own.
     */
    public static class StockListBean {

        private String contractCode;
        private String contractName;
        private String exchangeCode;
        private int innerCode;
        /**
         * isDelay, market, productType and status are int codes rather than booleans or enums.
         * Zero is both the default and a possible sent value, so a missing key cannot be told
         * apart from a zero.
         */
        private int isDelay;
        private int market;
        /**
         * Separate from the outer bean's marketCode of the same name; each is set from its own
         * JSON object.
         */
        private String marketCode;
        private int productType;
        private int status;
        private String stockCode;
        private String stockName;
        /**
         * The rate is held as text, so any arithmetic or sign check needs parsing first, and it
         * may be null.
         */
        private String upDownRate;

        public String getContractCode() {
            return contractCode;
        }

        public String getContractName() {
            return contractName;
        }

        public String getExchangeCode() {
            return exchangeCode;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public int getIsDelay() {
            return isDelay;
        }

        public int getMarket() {
            return market;
        }

        public String getMarketCode() {
            return marketCode;
        }

        public int getProductType() {
            return productType;
        }

        public int getStatus() {
            return status;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public void setContractCode(String contractCode) {
            this.contractCode = contractCode;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setIsDelay(int isDelay) {
            this.isDelay = isDelay;
        }

        public void setMarket(int market) {
            this.market = market;
        }

        public void setMarketCode(String marketCode) {
            this.marketCode = marketCode;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }
    }
}
