/*
 * Holds one daily-selection response as nested plain beans. An outer envelope with code, isOk and
 * message wraps a DataBean page, whose newsList carries NewsListBean items, and each item may list
 * StockListBean entries. Every member is a plain getter or setter over a private field except two:
 * NewsListBean reports a fixed item type to the RecyclerView adapter library, and StockListBean
 * replaces empty rate text on read. No state is shared between instances and no call order is
 * needed. Nothing is validated, so unset references stay null and unset numbers stay zero.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.List;

/**
 * getData returns null until setData is given a value, so a chain such as getData().getNewsList()
 * needs a null check first.
 */
public class DailySelectionData {

    /**
     * code, isOk and message are stored independently, and no method ties isOk to any particular
     * code value, so each must be read on its own.
     */
    private int code;
    private DataBean data;
    /**
     * The getter for this flag is isIsOk and the setter is setIsOk, which applies the usual
     * boolean-getter pattern to a field already named isOk.
     */
    private boolean isOk;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One page of results: a banner string, two long timestamps, two news ID bounds, the news
     * items, and page and record totals. None of these is derived from another here, so
     * totalRecordCount is never recomputed from the size of newsList.
     */
    public static class DataBean {

        private String bannerUrl;
        /**
         * Timestamps are kept as long, so values past int's limit of 2147483647 fit without
         * overflow.
         */
        private long beginTimestamp;
        private long endTimestamp;
        private int maxNewsID;
        private int minNewsID;
        /**
         * Null until setNewsList or a reflective filler assigns it, so an unset list and an empty
         * page are different states for callers.
         */
        private List<NewsListBean> newsList;
        private int totalPageCount;
        private int totalRecordCount;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public long getBeginTimestamp() {
            return beginTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public int getMaxNewsID() {
            return maxNewsID;
        }

        public int getMinNewsID() {
            return minNewsID;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public int getTotalRecordCount() {
            return totalRecordCount;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setBeginTimestamp(long beginTimestamp) {
            this.beginTimestamp = beginTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setMaxNewsID(int maxNewsID) {
            this.maxNewsID = maxNewsID;
        }

        public void setMinNewsID(int minNewsID) {
            this.minNewsID = minNewsID;
        }

        /**
         * The reference is stored as given, with no copy made here, so later changes the caller
         * makes to the passed list show through getNewsList.
         */
        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public void setTotalRecordCount(int totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }

        /**
         * One news item. As a MultiItemEntity it can sit in a multi-type adapter beside other
         * entity types, and its own fields are strings, int codes, a boolean flag and a nested
         * stock list.
         */
        public static class NewsListBean implements MultiItemEntity {

            private String coverImg;
            private int dailyNewsType;
            private String formatPublicTime;
            private String h5Url;
            private String iconUrl;
            /**
             * Read through isIsVip and written through setIsVip; it defaults to false when never
             * set.
             */
            private boolean isVip;
            private String marketCode;
            private String newsFeedName;
            private int newsID;
            private String orgName;
            private String publishTime;
            private int specialColumnID;
            private String specialColumnName;
            /**
             * Each item holds its own stock list reference, which stays null until setStockList
             * assigns one.
             */
            private List<StockListBean> stockList;
            private String summary;
            private String themeName;
            private String title;
            /**
             * userVisible and dailyNewsType are plain ints with no constants or checks here, so
             * any integer is accepted and zero is the default.
             */
            private int userVisible;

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

            public String getSpecialColumnName() {
                return specialColumnName;
            }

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

            public void setSpecialColumnName(String specialColumnName) {
                this.specialColumnName = specialColumnName;
            }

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
             * The adapter calls this to choose a layout. Every NewsListBean answers 1000 whatever
             * its dailyNewsType, so all news items share one view type, distinct from the 1002
             * that DetailFiveData reports.
             */
            @Override
            public int getItemType() {
                return 1000;
            }

            /**
             * Stock entry attached to a news item: string codes and names, int market, product
             * type and status, plus a rate string.
             */
            public static class StockListBean {

                private String contractCode;
                private String contractName;
                private String exchangeCode;
                private int innerCode;
                private int market;
                private String marketCode;
                private int productType;
                private int status;
                private String stockCode;
                private String stockName;
                /**
                 * The only field in this file with a getter that alters its value; the setter
                 * still stores exactly what it is given.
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
                 * Whatever StockCommonUtils.isEmpty treats as empty comes back as "" instead of
                 * the stored value, so text built from this getter shows nothing for such values.
                 * Non-empty text such as "2.35%" is returned unchanged.
                 */
                public String getUpDownRate() {
                    return StockCommonUtils.isEmpty(upDownRate) ? "" : upDownRate;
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
    }
}
