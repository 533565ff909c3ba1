/*
 * Models a response whose data holds two separate lists, hot news and column news, where each
 * entry is a plain bean with getters and setters. Hot news entries implement MultiItemEntity and
 * choose their view type from whether their stock list is empty. The static getItemView maps those
 * two view types to one of two layout resources. Column news entries carry their stock list only
 * as a single string and have no view-type logic.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

public class MarketDayTradeTopData {

    /**
     * code and isOk default to 0 and false when never set, so a caller cannot tell a missing value
     * from a real 0 or false.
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
     * Returns the stored DataBean, which is null until setData is called, so reading either list
     * needs a null check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists are stored as given and returned without copying, and either may be null if never
     * set. Nothing links entries in one list to entries in the other.
     */
    public static class DataBean {
        private List<HotNewsListBean> hotNewsList;
        private List<ColumnNewsListBean> columnNewsList;

        public List<HotNewsListBean> getHotNewsList() {
            return hotNewsList;
        }

        public void setHotNewsList(List<HotNewsListBean> hotNewsList) {
            this.hotNewsList = hotNewsList;
        }

        public List<ColumnNewsListBean> getColumnNewsList() {
            return columnNewsList;
        }

        public void setColumnNewsList(List<ColumnNewsListBean> columnNewsList) {
            this.columnNewsList = columnNewsList;
        }

        public static class HotNewsListBean implements MultiItemEntity {
            /**
             * These are the two view types getItemType returns. getItemView compares only against
             * ITEM_TYPE_ACTICLE_WITH_STOCK, so the two values must stay distinct; otherwise
             * entries without stocks would get the stock layout.
             */
            public static final int ITEM_TYPE_ACTICLE_WITH_STOCK = 1;
            public static final int ITEM_TYPE_ACTICLE_NO_STOCK = 2;

            private int newsID;
            /**
             * publishTime and formatPublicTime are two separate strings, and neither is computed
             * from the other here.
             */
            private String publishTime;
            private String formatPublicTime;
            private String title;
            private String coverImg;
            private String h5Url;
            /**
             * getItemType reads this list at each call, so replacing it through setStockList
             * changes the view type reported from then on.
             */
            private List<StockListBean> stockList;

            public int getNewsID() {
                return newsID;
            }

            public void setNewsID(int newsID) {
                this.newsID = newsID;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public List<StockListBean> getStockList() {
                return stockList;
            }

            public void setStockList(List<StockListBean> stockList) {
                this.stockList = stockList;
            }

            /**
             * Returns ITEM_TYPE_ACTICLE_NO_STOCK (2) when StringUtil.isListEmpty judges stockList
             * empty, otherwise ITEM_TYPE_ACTICLE_WITH_STOCK (1). For example, an entry holding two
             * stocks gets 1 and, through getItemView, the with-trade layout; an entry whose list
             * is judged empty gets 2 and the news layout.
             */
            @Override
            public int getItemType() {
                return (StringUtil.isListEmpty(stockList))?ITEM_TYPE_ACTICLE_NO_STOCK:ITEM_TYPE_ACTICLE_WITH_STOCK;
            }

            // layout resource ids: article with stocks / article without stocks
            public static int getItemView(int viewType) {
                // Any value other than ITEM_TYPE_ACTICLE_WITH_STOCK, including unknown ones, falls
                // through to the news layout instead of failing. For example, both 2 and 7 give
                // item_market_day_trade_before_plate_news.
                return viewType == ITEM_TYPE_ACTICLE_WITH_STOCK
                        ? R.layout.item_market_day_trade_before_plate_with_trade
                        : R.layout.item_market_day_trade_before_plate_news;

            }

            /**
             * One stock attached to a hot news entry. Every getter returns the stored value
             * unchanged, so getUpDownRate may return null.
             */
            public static class StockListBean {

                private String contractName;
                private String exchangeCode;
                private String contractCode;
                private String stockCode;
                private String stockName;
                private String upDownRate;
                private int status;
                private int innerCode;
                private int market;
                private int productType;
                private String marketCode;
                /**
                 * canShort and canBuy are ints, not booleans. They are stored as given, default to
                 * 0 when unset, and nothing here restricts their values.
                 */
                private int canShort;
                private int canBuy;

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
                    return upDownRate;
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

                public int getCanShort() {
                    return canShort;
                }

                public void setCanShort(int canShort) {
                    this.canShort = canShort;
                }

                public int getCanBuy() {
                    return canBuy;
                }

                public void setCanBuy(int canBuy) {
                    this.canBuy = canBuy;
                }
            }
        }

        /**
         * A column news entry. It does not implement MultiItemEntity, so it has no view type of
         * its own, and its fields are stored and returned unchanged.
         */
        public static class ColumnNewsListBean {

            private int newsID;
            private String publishTime;
            private String formatPublicTime;
            private String title;
            private String coverImg;
            private String h5Url;
            /**
             * Unlike in HotNewsListBean, the stock list here is a single String rather than a list
             * of StockListBean, and nothing in this class parses it.
             */
            private String stockList;
            private String newsFeedName;
            /**
             * isTop is exposed through isIsTop and setIsTop. summary and newsFeedName exist only
             * on column entries, not on hot news entries.
             */
            private boolean isTop;
            private String summary;

            public int getNewsID() {
                return newsID;
            }

            public void setNewsID(int newsID) {
                this.newsID = newsID;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public String getStockList() {
                return stockList;
            }

            public void setStockList(String stockList) {
                this.stockList = stockList;
            }

            public String getNewsFeedName() {
                return newsFeedName;
            }

            public void setNewsFeedName(String newsFeedName) {
                this.newsFeedName = newsFeedName;
            }


            public boolean isIsTop() {
                return isTop;
            }

            public void setIsTop(boolean isTop) {
                this.isTop = isTop;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }
        }
    }
}
