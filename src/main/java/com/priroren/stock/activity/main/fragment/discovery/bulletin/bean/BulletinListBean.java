/*
 * Holds one paged bulletin response. Status fields wrap a DataBean, which carries the time window,
 * the paging totals and the list of news items. Each news item can list related stocks in a
 * StockListBean. The classes are plain getters and setters with no checks. BulletinListFragment
 * reads newsID, important, publishTime and pdfUrl from each item, and flips isOpenItem on each
 * click.
 */
package com.priroren.stock.activity.main.fragment.discovery.bulletin.bean;

import java.util.List;

public class BulletinListBean {

    /**
     * code, isOk and message are independent fields: nothing here ties isOk to a particular code
     * value.
     */
    private int code;
    /**
     * Stays null until setData is called, so getData can return null and callers must check it
     * before reading the list.
     */
    private DataBean data;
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
     * One page of results: the time range it covers, the paging totals and the news items
     * themselves.
     */
    public static class DataBean {

        /**
         * Both bounds are raw longs: nothing here fixes their unit or checks that beginTimestamp
         * is not after endTimestamp.
         */
        private long beginTimestamp;
        private long endTimestamp;
        /**
         * The totals are reported values, separate from newsList.size(). For example, a page of 20
         * items can carry a totalRecordCount of 500.
         */
        private int totalPageCount;
        private int totalRecordCount;
        private List<NewsListBean> newsList;

        public long getBeginTimestamp() {
            return beginTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public int getTotalRecordCount() {
            return totalRecordCount;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * bean. It is null until set.
         */
        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setBeginTimestamp(long beginTimestamp) {
            this.beginTimestamp = beginTimestamp;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public void setTotalRecordCount(int totalRecordCount) {
            this.totalRecordCount = totalRecordCount;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        public static class NewsListBean {

            private String description;
            /**
             * formatPublicTime and publishTime are separate strings. The list fragment parses only
             * publishTime, and uses the pattern yyyy-MM-dd HH:mm:ss for the weekday name.
             */
            private String formatPublicTime;
            private String h5Url;
            /**
             * Copied into the list fragment's importantFlags map under the item's position each
             * time a list is shown.
             */
            private boolean important;
            /**
             * The list fragment compares the newsID of the old and new first items, and drops a
             * refresh when they are equal.
             */
            private int newsID;
            /**
             * The local file name is taken from the text after the last slash, so a/b/x.pdf gives
             * x.pdf.
             */
            private String pdfUrl;
            private String publishTime;
            private String title;
            private List<StockListBean> stockList;

            private String newsFeedName;

            private String summary;         //摘要

            /**
             * Read and then inverted on each item click: false means the title is expanded to
             * unlimited lines on this click, and true means it is clamped back to three.
             */
            private boolean isOpenItem;     //是否展开条目

            public String getDescription() {
                return description;
            }

            public String getFormatPublicTime() {
                return formatPublicTime;
            }

            public String getH5Url() {
                return h5Url;
            }

            public int getNewsID() {
                return newsID;
            }

            public String getPdfUrl() {
                return pdfUrl;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getTitle() {
                return title;
            }

            public List<StockListBean> getStockList() {
                return stockList;
            }

            public boolean isImportant() {
                return important;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setFormatPublicTime(String formatPublicTime) {
                this.formatPublicTime = formatPublicTime;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public void setImportant(boolean important) {
                this.important = important;
            }

            public void setNewsID(int newsID) {
                this.newsID = newsID;
            }

            public void setPdfUrl(String pdfUrl) {
                this.pdfUrl = pdfUrl;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setStockList(List<StockListBean> stockList) {
                this.stockList = stockList;
            }

            public String getNewsFeedName() {
                return newsFeedName;
            }

            public void setNewsFeedName(String newsFeedName) {
                this.newsFeedName = newsFeedName;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public boolean isOpenItem() {
                return isOpenItem;
            }

            public void setOpenItem(boolean openItem) {
                isOpenItem = openItem;
            }

            /**
             * A stock linked to a bulletin. innerCode, market and status are raw ints and
             * upDownRate stays text, so no numeric parsing happens here.
             */
            public static class StockListBean {

                private int innerCode;
                private int market;
                private String marketCode;
                private int status;
                private String stockCode;
                private String stockName;
                private String upDownRate;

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

                public String getStockName() {
                    return stockName;
                }

                public String getUpDownRate() {
                    return upDownRate;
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
