/*
 * Holds a column's news reply in two shapes: DataBean with its NewsListBean items and their
 * StockListBean rows, and a flat list of DataListBean items with StockBean rows. Both item classes
 * implement MultiItemEntity, so the chad library's multi-type adapter picks each row's layout from
 * getItemType. An itemType never set stays 0, so every such row takes the layout bound to 0. Every
 * field but itemType has only a getter, and any list the reply leaves out stays null.
 */
package com.priroren.stock.dynamic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of a column's news list: the column itself (data: banner, the timestamps that page the
 * list, its news) and the plain list items (dataList).
 */
public class ColumnBean {
    private DataBean data;
    private List<DataListBean> dataList;

    public DataBean getData() {
        return data;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataBean {
        private String bannerUrl;
        /**
         * Both timestamps are longs that read 0 when the reply has none, and a caller cannot tell
         * that from a sent 0.
         */
        private long beginTimestamp;
        private long endTimestamp;
        private List<NewsListBean> newsList;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public long getBeginTimestamp() {
            return beginTimestamp;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public static class NewsListBean implements MultiItemEntity {
            private String title;
            private String newsFeedName;
            private String formatPublicTime;
            private String coverImg;
            private String h5Url;
            /**
             * isTop is a boolean here, while DataListBean keeps its own isTop as an int; the
             * getter keeps the bean-style name isIsTop.
             */
            private boolean isTop;
            private List<String> tags;
            private List<StockListBean> stockList;
            /**
             * itemType is not derived from any other field; setItemType is the only way this class
             * changes it.
             */
            private int itemType;

            public String getTitle() {
                return title;
            }

            public String getNewsFeedName() {
                return newsFeedName;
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

            public boolean isIsTop() {
                return isTop;
            }

            public List<String> getTags() {
                return tags;
            }

            public List<StockListBean> getStockList() {
                return stockList;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * Sets the layout key the adapter reads through getItemType; call it before the item
             * reaches the adapter, or the row uses key 0.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public static class StockListBean {
                private String innerCode;
                private String stockCode;
                private String stockName;
                private String market;
                private String upDownRate;
                /**
                 * productType is an int whose values this bean does not define; contractCode and
                 * contractName sit beside the stock fields in the same row.
                 */
                private int productType;
                private String contractCode;
                private String contractName;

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

                public int getProductType() {
                    return productType;
                }

                public String getContractCode() {
                    return contractCode;
                }

                public String getContractName() {
                    return contractName;
                }
            }
        }
    }

    public static class DataListBean implements MultiItemEntity {
        private String title;
        private String source;
        private String time;
        /**
         * isTop is an int here, unlike the boolean of NewsListBean, so checks must compare a
         * number rather than test a flag.
         */
        private int isTop;
        /**
         * coverImg is a list of strings here, while NewsListBean holds a single coverImg string.
         */
        private List<String> coverImg;
        private List<String> tags;
        private List<StockBean> stockList;
        private int itemType;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getTime() {
            return time;
        }

        public int getIsTop() {
            return isTop;
        }

        public List<String> getCoverImg() {
            return coverImg;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<StockBean> getStockList() {
            return stockList;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Same rule as NewsListBean.setItemType: the adapter reads this value for the layout, and
         * an item never set reads 0.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * StockBean lacks the productType and contract fields of NewsListBean.StockListBean, so a
         * row built from it has only the code, name, market and rate.
         */
        public static class StockBean {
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
