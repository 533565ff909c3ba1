/*
 * Holds one page of the push-history reply as a list of DatalistBean items, each with its own
 * StockListBean rows. The items implement MultiItemEntity, so the chad adapter picks their layout
 * from getItemType. That method reads the settable itemType field, which is 0 until set. The page
 * list and every nested list are null when the reply leaves them out.
 */
package com.priroren.stock.dynamic.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of the push-history list: one page of pushed news items with their related stocks or
 * futures contracts.
 */
public class PushBean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean implements MultiItemEntity {
        private String title;
        private String source;
        private String time;
        /**
         * articleType and covertype are plain ints with no values defined here, and both read 0
         * when absent.
         */
        private int articleType;
        private int covertype;
        /**
         * coverimg is a list, so an item may hold several cover strings or none; detailurl and
         * bbsId sit beside it as separate fields.
         */
        private List<String> coverimg;
        private String detailurl;
        private String bbsId;
        private List<String> tags;
        private List<StockListBean> stockList;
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

        public int getArticleType() {
            return articleType;
        }

        public int getCovertype() {
            return covertype;
        }

        public List<String> getCoverimg() {
            return coverimg;
        }

        public String getDetailurl() {
            return detailurl;
        }

        public String getBbsId() {
            return bbsId;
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
         * Set this before the item reaches the adapter, because the class derives itemType from no
         * other field.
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
             * productType is an int whose values this bean does not define; the contract fields
             * ride in the same row as the stock fields.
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
