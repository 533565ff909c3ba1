/*
 * Holds the recommended-article reply as top-level paging values, a banner list of BannerBean and
 * a list of ItemsBean. An ItemsBean may carry StockBean rows, one BbsInfo and a list of
 * SpecialNewsArrBean entries. ItemsBean and SpecialNewsArrBean both implement MultiItemEntity, so
 * the chad adapter picks each row's layout from its itemType, which is 0 until setItemType is
 * called. The getters return the stored lists themselves rather than copies, and any part missing
 * from the reply is null.
 */
package com.priroren.stock.dynamic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of the recommended-article list: the banners on top, the article items (some of them
 * special columns holding their own news), the timestamps that page the list and the count of
 * new records.
 */
public class RecommendBean {
    /**
     * fsttimestamp and lasttimestamp are longs that read 0 when the reply has none; their unit is
     * not stated here.
     */
    private long fsttimestamp;
    private long lasttimestamp;
    /**
     * newRecordCount is a String, not a number, so a count must be parsed before it is compared or
     * added.
     */
    private String newRecordCount;
    private List<BannerBean> banner;
    private List<ItemsBean> items;

    public long getFsttimestamp() {
        return fsttimestamp;
    }

    public long getLasttimestamp() {
        return lasttimestamp;
    }

    public String getNewRecordCount() {
        return newRecordCount;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class BannerBean {
        private String title;
        /**
         * A banner holds one image string and the same articleType, detailurl and bbsId trio as
         * ItemsBean and SpecialNewsArrBean.
         */
        private String img;
        private int articleType;
        private String detailurl;
        private String bbsId;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public int getArticleType() {
            return articleType;
        }

        public String getDetailurl() {
            return detailurl;
        }

        public String getBbsId() {
            return bbsId;
        }
    }

    public static class ItemsBean implements MultiItemEntity {
        private String id;
        private String title;
        private String source;
        private String time;
        /**
         * isTop is an int, not a flag, so compare it as a number.
         */
        private int isTop;
        private int articleType;
        private int coverType;
        private List<String> coverImg;
        private String detailurl;
        private List<String> tags;
        /**
         * specialColumnID is an int that reads 0 when absent, and specialColumnName is its text;
         * specialNewsArr holds the column's entries.
         */
        private int specialColumnID;
        private String specialColumnName;
        private List<StockBean> stockList;
        /**
         * bbsInfo is a single object that is null when the item has none, so check it before
         * reading its title or images.
         */
        private BbsInfo bbsInfo;
        private List<SpecialNewsArrBean> specialNewsArr;
        private int itemType;

        public String getId() {
            return id;
        }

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

        public int getArticleType() {
            return articleType;
        }

        public int getCoverType() {
            return coverType;
        }

        public List<String> getCoverImg() {
            return coverImg;
        }

        public String getDetailurl() {
            return detailurl;
        }

        public List<String> getTags() {
            return tags;
        }

        public int getSpecialColumnID() {
            return specialColumnID;
        }

        public String getSpecialColumnName() {
            return specialColumnName;
        }

        public List<StockBean> getStockList() {
            return stockList;
        }

        public BbsInfo getBbsInfo() {
            return bbsInfo;
        }

        public List<SpecialNewsArrBean> getSpecialNewsArr() {
            return specialNewsArr;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Set the layout key before the adapter shows the item; an item never set reads 0.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public static class BbsInfo {
            private String bbsId;
            private String title;
            private String userName;
            private String time;
            private List<String> coverImg;

            public String getBbsId() {
                return bbsId;
            }

            public String getTitle() {
                return title;
            }

            public String getUserName() {
                return userName;
            }

            public String getTime() {
                return time;
            }

            public List<String> getCoverImg() {
                return coverImg;
            }
        }

        /**
         * StockBean has only the stock code, name, market and rate, without the productType and
         * contract fields of the other replies' stock rows.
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

        /**
         * Each SpecialNewsArrBean is a row of its own with its own itemType, so entries of one
         * special column can take a layout apart from their parent item.
         */
        public static class SpecialNewsArrBean implements MultiItemEntity {
            private String title;
            private String author;
            private String userName;
            private String time;
            /**
             * coverImg here is one string, while ItemsBean and BbsInfo keep lists of them.
             */
            private String coverImg;
            private int articleType;
            private String detailurl;
            private String bbsId;
            private int itemType;

            public String getTitle() {
                return title;
            }

            public String getAuthor() {
                return author;
            }

            public String getUserName() {
                return userName;
            }

            public String getTime() {
                return time;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public int getArticleType() {
                return articleType;
            }

            public String getDetailurl() {
                return detailurl;
            }

            public String getBbsId() {
                return bbsId;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * Same rule as ItemsBean.setItemType: the adapter reads this key, and it stays 0 until
             * set.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }
    }
}
