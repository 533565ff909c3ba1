/*
 * Holds one news entry: title, summary, cover image, publish time raw and formatted, a hot-subject
 * name and link, team and column ids, three flags and a list of related stocks. Unlike
 * ChanceChoiceBean and ChanceConceptBean it implements MultiItemEntity and always reports item
 * type 36, so instances can be added directly to a multi-type list adapter. Each accessor only
 * reads or writes its own field, with no checks. The nested StockListBean repeats the eleven
 * fields of ChanceConceptBean.StockListBean as a separate type.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * No constructor is declared, so strings and the list start null, ints 0 and the three flags
 * false.
 */
public class ChanceNewsBean implements MultiItemEntity {


    private String coverImg;
    private int dailyNewsType;
    private String formatPublicTime;// 格式化日期
    private String h5Url;//详情地址
    /**
     * The hot-subject name and link are separate fields; nothing here keeps them consistent, so
     * one may be set while the other is null.
     */
    private String hotSubjectName;// 热门主题名称
    private String hotSubjectUrl;// 热门主题链接地址
    private int newsID;
    private String newsFeedName;
    private String publishTime;//发布时间
    private int specialColumnID;
    /**
     * Null until set; an empty list is stored as given.
     */
    private List<StockListBean> stockList;
    private String summary;//摘要
    /**
     * teamId reads 0 when never set, which looks the same as a stored 0.
     */
    private int teamId;
    private String title;//标题
    private int userVisible;//标签显示控制
    /**
     * All three flags use the isIsX/setIsX accessor pattern, so JavaBeans-style tools see
     * properties named isTop, isVip and isFollow.
     */
    private boolean isTop;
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

    public String getHotSubjectName() {
        return hotSubjectName;
    }

    public String getHotSubjectUrl() {
        return hotSubjectUrl;
    }

    public String getNewsFeedName() {
        return newsFeedName;
    }

    public int getNewsID() {
        return newsID;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getSpecialColumnID() {
        return specialColumnID;
    }

    /**
     * Returns the stored reference, not a copy; a caller's edits change this bean's list.
     */
    public List<StockListBean> getStockList() {
        return stockList;
    }

    public String getSummary() {
        return summary;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTitle() {
        return title;
    }

    public int getUserVisible() {
        return userVisible;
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

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setNewsFeedName(String newsFeedName) {
        this.newsFeedName = newsFeedName;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSpecialColumnID(int specialColumnID) {
        this.specialColumnID = specialColumnID;
    }

    /**
     * Keeps the caller's list reference, so both sides share one list.
     */
    public void setStockList(List<StockListBean> stockList) {
        this.stockList = stockList;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserVisible(int userVisible) {
        this.userVisible = userVisible;
    }

    /**
     * Returns 36 whatever the fields hold, the value ChanceMsgBean.ListBean gives for NEWS and for
     * any unknown data type, so these beans share that item type with such entries.
     */
    @Override
    public int getItemType() {
        // news item type
        return 36;
    }

    /**
     * Same eleven fields and accessors as ChanceConceptBean.StockListBean, but a distinct type, so
     * lists of one cannot be assigned to the other without copying.
     */
    public static class StockListBean {

        private String contractCode;
        private String contractName;
        private String exchangeCode;
        /**
         * The four int fields read 0 when never set, indistinguishable from a stored 0.
         */
        private int innerCode;
        private int market;
        private String marketCode;
        private int productType;
        private int status;
        private String stockCode;
        private String stockName;
        /**
         * Kept as a String, so numeric sorting or comparison needs parsing; Double.parseDouble
         * would throw on null or non-numeric text.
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
         * Returns the raw string as stored, with no formatting or sign added.
         */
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
