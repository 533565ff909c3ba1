/*
 * Models the IPO news list reply as nested read-only beans: the top level holds code, message and
 * data; data holds endTimestamp and the news page; each news item carries its links and the stocks
 * it names. There are no setters or constructors, so code that uses these objects can only read
 * them, and every object or list field is null when the reply leaves it out.
 */
package com.priroren.stock.ipo.iponews.bean;

import java.util.List;

/**
 * Reply of the IPO news list: a result code, a message and the page of news in data.
 */
public class IPONewsBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long endTimestamp;
        /**
         * newsList may be null as well as empty, so check it before iterating.
         */
        private List<NewsListBean> newsList;

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public static class NewsListBean {
            private String newsID;
            private String title;
            private String newsFeedName;
            private String publishTime;
            private String formatPublicTime;
            /**
             * coverImg and h5Url are kept as raw strings with no check, so a blank or missing link
             * reaches the caller unchanged.
             */
            private String coverImg;
            private String h5Url;
            private List<StockListBean> stockList;

            public String getNewsID() {
                return newsID;
            }

            public String getTitle() {
                return title;
            }

            public String getNewsFeedName() {
                return newsFeedName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getFormatPublicTime() {
                return formatPublicTime;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getH5Url() {
                return h5Url;
            }

            public List<StockListBean> getStockList() {
                return stockList;
            }

            public static class StockListBean {
                /**
                 * innerCode is a String here but an int in StockExtensionTJZData.DataBean, so
                 * matching the two replies needs a conversion.
                 */
                private String innerCode;
                private String stockCode;
                private String stockName;
                private String market;
                private String upDownRate;

                public String getInnerCode() {
                    return innerCode;
                }

                public String getStockCode() {
                    return stockCode;
                }

                public String getStockName() {
                    return stockName;
                }

                public String getMarket() {
                    return market;
                }

                public String getUpDownRate() {
                    return upDownRate;
                }
            }
        }
    }
}
