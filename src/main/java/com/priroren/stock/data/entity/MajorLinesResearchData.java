/*
 * Models a paged list of news items as nested static beans. The top level carries a status code, a
 * message, a success flag and a DataBean. The DataBean carries paging totals, a banner link, a
 * time window, the lowest and highest news IDs and the news list. Each NewsListBean may in turn
 * hold a list of StockListBean entries. All members are plain stored values with getters and
 * setters, with two exceptions: NewsListBean reports a fixed item type to a multi-item adapter,
 * and StockListBean's rate getter replaces an empty rate with an empty string.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

/**
 * Description: 重点研报
 */
public class MajorLinesResearchData {

    /**
     * Until a setter assigns them, primitive fields default to 0 or false and reference fields to
     * null. A caller therefore cannot tell a missing value from a real zero or false.
     */
    private int code;
    private String message;
    private boolean isOk;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    /**
     * Returns the stored DataBean itself, which is null until setData is called, so callers must
     * check it before reading nested fields.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value here is stored as given. Nothing checks that totalPageCount fits
     * totalRecordCount, that beginTimestamp comes before endTimestamp, or that minNewsID and
     * maxNewsID match the IDs in newsList.
     */
    public static class DataBean {

        private int totalRecordCount;
        private int totalPageCount;
        private String bannerUrl;
        private long beginTimestamp;
        private long endTimestamp;
        /**
         * minNewsID and maxNewsID are plain int values kept exactly as set; they are not
         * recomputed when newsList changes.
         */
        private int minNewsID;
        private int maxNewsID;
        private List<NewsListBean> newsList;

        public int getTotalRecordCount() {
            return totalRecordCount;
        }

        public void setTotalRecordCount(int totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public long getBeginTimestamp() {
            return beginTimestamp;
        }

        public void setBeginTimestamp(long beginTimestamp) {
            this.beginTimestamp = beginTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public int getMinNewsID() {
            return minNewsID;
        }

        public void setMinNewsID(int minNewsID) {
            this.minNewsID = minNewsID;
        }

        public int getMaxNewsID() {
            return maxNewsID;
        }

        public void setMaxNewsID(int maxNewsID) {
            this.maxNewsID = maxNewsID;
        }

        /**
         * Returns the same list object that was set, not a copy, so adding or removing items
         * through the result changes this bean's list. It is null if never set.
         */
        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        /**
         * One news entry whose fields are all independent: publishTime and formatPublicTime are
         * separate strings and neither is derived from the other. This entry's marketCode is also
         * separate from the marketCode of each stock in stockList.
         */
        public static class NewsListBean implements MultiItemEntity {

            private int userVisible;
            private int newsID;
            private String coverImg;
            private String title;
            private String newsFeedName;
            private String publishTime;
            private String formatPublicTime;
            private String summary;
            private String marketCode;
            private String h5Url;
            private String orgName;
            private int specialColumnID;
            private String specialColumnName;
            private String themeName;
            private String iconUrl;
            /**
             * isVip and userVisible are stored as given, and nothing in this class combines them
             * or limits userVisible to a range.
             */
            private boolean isVip;
            private List<StockListBean> stockList;

            public int getUserVisible() {
                return userVisible;
            }

            public void setUserVisible(int userVisible) {
                this.userVisible = userVisible;
            }

            public int getNewsID() {
                return newsID;
            }

            public void setNewsID(int newsID) {
                this.newsID = newsID;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNewsFeedName() {
                return newsFeedName;
            }

            public void setNewsFeedName(String newsFeedName) {
                this.newsFeedName = newsFeedName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getFormatPublicTime() {
                return formatPublicTime;
            }

            public void setFormatPublicTime(String formatPublicTime) {
                this.formatPublicTime = formatPublicTime;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getMarketCode() {
                return marketCode;
            }

            public void setMarketCode(String marketCode) {
                this.marketCode = marketCode;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            public int getSpecialColumnID() {
                return specialColumnID;
            }

            public void setSpecialColumnID(int specialColumnID) {
                this.specialColumnID = specialColumnID;
            }

            public String getSpecialColumnName() {
                return specialColumnName;
            }

            public void setSpecialColumnName(String specialColumnName) {
                this.specialColumnName = specialColumnName;
            }

            public String getThemeName() {
                return themeName;
            }

            public void setThemeName(String themeName) {
                this.themeName = themeName;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public boolean isIsVip() {
                return isVip;
            }

            public void setIsVip(boolean isVip) {
                this.isVip = isVip;
            }

            public List<StockListBean> getStockList() {
                return stockList;
            }

            public void setStockList(List<StockListBean> stockList) {
                this.stockList = stockList;
            }

            /**
             * Every NewsListBean reports the same view type, 1000, whatever its content. A
             * multi-item adapter built on MultiItemEntity therefore sends each entry to the single
             * layout registered for 1000, so entries with and without stocks look alike to it.
             */
            @Override
            public int getItemType() {
                return 1000;
            }

            /**
             * One stock attached to a news entry. Apart from getUpDownRate, every getter returns
             * the stored value unchanged, so unset strings come back null and unset ints come back
             * 0.
             */
            public static class StockListBean {

                private String contractName;
                private String exchangeCode;
                private String contractCode;
                private String stockCode;
                private String stockName;

                /**
                 * The rate is held as a string rather than a number, so any formatting or sign in
                 * the given value is kept exactly; nothing here parses it.
                 */
                private String upDownRate;
                /**
                 * status, innerCode, market and productType default to 0 when never set, which
                 * looks the same here as an explicit 0.
                 */
                private int status;
                private int innerCode;
                private int market;
                private int productType;
                private String marketCode;

                public String getContractName() {
                    return contractName;
                }

                public void setContractName(String contractName) {
                    this.contractName = contractName;
                }

                public String getExchangeCode() {
                    return exchangeCode;
                }

                public void setExchangeCode(String exchangeCode) {
                    this.exchangeCode = exchangeCode;
                }

                public String getContractCode() {
                    return contractCode;
                }

                public void setContractCode(String contractCode) {
                    this.contractCode = contractCode;
                }

                public String getStockCode() {
                    return stockCode;
                }

                public void setStockCode(String stockCode) {
                    this.stockCode = stockCode;
                }

                public String getStockName() {
                    return stockName;
                }

                public void setStockName(String stockName) {
                    this.stockName = stockName;
                }


                public String getUpDownRate() {
                    // If StringUtil.isEmpty judges the stored rate empty, this returns "" instead;
                    // otherwise it returns the stored string as is.
                    return StringUtil.isEmpty(upDownRate)?"":upDownRate;
                }

                public void setUpDownRate(String upDownRate) {
                    this.upDownRate = upDownRate;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getInnerCode() {
                    return innerCode;
                }

                public void setInnerCode(int innerCode) {
                    this.innerCode = innerCode;
                }

                public int getMarket() {
                    return market;
                }

                public void setMarket(int market) {
                    this.market = market;
                }

                public int getProductType() {
                    return productType;
                }

                public void setProductType(int productType) {
                    this.productType = productType;
                }

                public String getMarketCode() {
                    return marketCode;
                }

                public void setMarketCode(String marketCode) {
                    this.marketCode = marketCode;
                }
            }
        }
    }
}
