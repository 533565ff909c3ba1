/*
 * Holds one content item as plain data with every field name of ChanceChoiceBean plus
 * liveRoomInfo, though its stockList holds a richer element type. Each accessor only reads or
 * writes its own field, with no checks or derived values. Like ChanceChoiceBean it does not
 * implement MultiItemEntity and reports no item type. Its follow flag is exposed as isIsFollow and
 * setIsFollow, as in ChanceNewsBean. The nested StockListBean carries eleven per-stock fields,
 * matching ChanceNewsBean.StockListBean field for field while remaining a distinct type.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.bean;

import java.util.List;

/**
 * No constructor is declared, so every String and the list start null, every int 0 and both flags
 * false.
 */
public class ChanceConceptBean  {


    private String coverImg;//封面图片
    private int dailyNewsType;
    private String formatPublicTime;// 格式化日期
    private String h5Url;
    private String iconUrl;
    /**
     * liveRoomInfo is a plain String; this class does not parse or validate its contents.
     */
    private String liveRoomInfo;
    private String marketCode;
    private String newsFeedName;
    private int newsID;//资讯ID
    private String orgName;
    private String publishTime;
    private int specialColumnID;
    private String specialColumnImgUrl;//专栏LOGO
    private String specialColumnName;//专栏名称
    /**
     * Null until set; an empty list is stored as given, so callers must handle both null and
     * empty.
     */
    private List<StockListBean> stockList;
    private String summary;//摘要
    private String themeName;
    private String title;//标题
    private int userVisible;//标签显示控制
    /**
     * With isIsVip/setIsVip and isIsFollow/setIsFollow, JavaBeans-style tools see these as
     * properties named isVip and isFollow.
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

    /**
     * Returns the stored string unchanged, or null if setLiveRoomInfo was never called.
     */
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
     * Returns the stored reference, not a copy; edits by the caller change this bean's list.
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

    /**
     * Reads the isFollow field; setIsFollow is its only writer in this class.
     */
    public boolean isIsFollow() {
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

    public void setFormatPublicTime(String formatPublicTime) {
        this.formatPublicTime = formatPublicTime;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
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
     * Keeps the caller's list reference, so the caller and this bean share one list.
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
     * Per-stock record adding contract, exchange, name, product type and change-rate fields to the
     * five fields of ChanceChoiceBean.StockListBean; it cannot be used where that type or
     * ChanceNewsBean.StockListBean is expected.
     */
    public static class StockListBean {

        private String contractCode;
        private String contractName;
        private String exchangeCode;
        /**
         * The four int fields read 0 when never set, which cannot be told apart from a stored 0.
         */
        private int innerCode;
        private int market;
        private String marketCode;
        private int productType;
        private int status;
        private String stockCode;
        private String stockName;
        /**
         * upDownRate is a String, so sorting or comparing it numerically needs parsing first;
         * Double.parseDouble would throw on null or on text that is not a number.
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

        /**
         * Returns the raw string as stored, with no formatting or sign handling.
         */
        public String getUpDownRate() {
            return upDownRate;
        }

        /**
         * Contract and exchange strings are stored unchecked; a null passed in is kept as null.
         */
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
