/*
 * Holds the parsed response of the hot-concept query as three nested beans. The outer object
 * carries a result code, a message and an ok flag. DataBean carries paging counts, a time window,
 * a news-ID range, a banner link and the news list. Each NewsListBean is one news entry whose
 * related stocks are StockListBean items. Data is only stored and read back through plain getters
 * and setters, and nothing here validates or links the fields. NewsListBean reports a fixed item
 * type to the adapter library, so a multi-type list can render it beside other row types. Only
 * StockListBean's rate getter changes a value on read.
 */
package com.priroren.stock.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

/**
 * description：最热概念接口的数据bean类
 */
public class DiscoveryHotConceptData {
    /**
     * Response status as an int. No constant or check in this class gives it meaning, so callers
     * interpret it themselves.
     */
    private int code;
    private DataBean data;
    private String message;
    /**
     * Read through isIsOk and written through setIsOk. The doubled prefix keeps a bean-style
     * accessor pair for a field that is itself named isOk.
     */
    private boolean isOk;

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
     * Payload of one page of results. Getters return the stored references, so a newsList that was
     * never set stays null and callers check it before iterating.
     */
    public static class DataBean {
        private String bannerUrl;
        /**
         * The begin and end timestamps are longs, so millisecond epoch values fit without
         * overflow. Nothing here checks that begin comes before end.
         */
        private long beginTimestamp;
        private long endTimestamp;
        /**
         * maxNewsID and minNewsID are two independent ints. No code here keeps minNewsID at or
         * below maxNewsID.
         */
        private int maxNewsID;
        private int minNewsID;
        private List<NewsListBean> newsList;
        /**
         * totalPageCount and totalRecordCount are stored as received. Neither is derived from
         * newsList.size(), so they can disagree with the list held here.
         */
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
         * One news row. It implements MultiItemEntity from the adapter library, so a multi-type
         * RecyclerView adapter can ask each row for its view type through getItemType.
         */
        public static class NewsListBean implements MultiItemEntity {

            private String coverImg;
            /**
             * formatPublicTime and publishTime are two separate strings. Neither is computed from
             * the other here, so they can drift apart if only one is set.
             */
            private String formatPublicTime;
            private String h5Url;
            private String iconUrl;
            /**
             * isVip uses the accessor pair isIsVip and setIsVip, following the same pattern as
             * isOk in the outer class.
             */
            private boolean isVip;
            /**
             * This marketCode is independent of the marketCode held by each StockListBean. Setting
             * one does not touch the other.
             */
            private String marketCode;
            private String newsFeedName;
            private int newsID;
            private String orgName;
            private String publishTime;
            private int specialColumnID;
            private String specialColumnName;
            /**
             * Related stocks for this entry, held exactly as given. It is null when never set.
             */
            private List<StockListBean> stockList;
            private String summary;
            private String themeName;
            private String title;
            /**
             * userVisible is an int, not a boolean, so any value is kept as is. Nothing here maps
             * it to a flag.
             */
            private int userVisible;

            public String getCoverImg() {
                return coverImg;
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

            @Override
            public int getItemType() {
                // Every instance reports the constant 1000, whatever its fields hold. The adapter
                // maps this value to a layout, so changing it changes which registered layout the
                // row uses. It also needs to stay distinct from the other types in the same list,
                // such as the footer's -1.
                return 1000;
            }


            /**
             * A stock linked to a news entry, holding contract fields and stock fields plus
             * market, product-type and status codes as ints. Only the rate accessor adds logic.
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
                 * Kept as text, so its format, such as a sign or a percent sign, is whatever was
                 * stored.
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

                public String getUpDownRate() {
                    // Returns "" whenever StringUtil.isEmpty judges the stored value empty, and
                    // otherwise returns the value itself. For example, a stored "" gives "" and a
                    // stored "+2.10%" gives "+2.10%", so display code gets a string it can show
                    // directly.
                    return StringUtil.isEmpty(upDownRate) ? "" : upDownRate;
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

                /**
                 * Stores the raw value. The mapping of empty values to "" happens only on read, in
                 * getUpDownRate.
                 */
                public void setUpDownRate(String upDownRate) {
                    this.upDownRate = upDownRate;
                }


            }
        }
    }
}
