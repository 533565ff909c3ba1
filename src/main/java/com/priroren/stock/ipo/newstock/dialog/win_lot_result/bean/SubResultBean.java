/*
 * Models the response for a per-stock lot result: a status code and message beside a data object
 * that holds a list of stocks, each carrying its own list of result lines. Both nested list types
 * implement MultiItemEntity, stocks reporting item type 0 and result lines type 1, so a multi-type
 * list adapter can render them as two kinds of rows in one flat list. Every class here is a plain
 * holder of getters and setters.
 */
package com.priroren.stock.ipo.newstock.dialog.win_lot_result.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SubResultBean {

    /**
     * Nothing in this class checks code, so a caller must decide from code and message whether
     * data can be used.
     */
    private int code;
    private DataBean data;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * Stays null until setPublishList is called; the getter hands back this same list object,
         * so edits made through it change the bean.
         */
        private List<PublishListBean> publishList;

        public List<PublishListBean> getPublishList() {
            return publishList;
        }

        public void setPublishList(List<PublishListBean> publishList) {
            this.publishList = publishList;
        }

        /**
         * One stock in the result; item type 0 lets it share a flat list with its ResultListBean
         * rows, which report type 1.
         */
        public static class PublishListBean implements MultiItemEntity {
            private int detailMarket;
            private int innerCode;
            private String stockName;
            private String stockText;
            private String symbol;
            /**
             * These two flags are read through isOpen() and isHiddenIcon() but written through
             * setOpen and setHiddenIcon, whose names drop the "is" prefix.
             */
            private boolean isOpen;
            private boolean isHiddenIcon;
            /**
             * May be null when no results were set; the stock and its result lines are separate
             * list items, so a caller flattening them must add these after the stock itself.
             */
            private List<ResultListBean> resultList;



            public int getDetailMarket() {
                return detailMarket;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public List<ResultListBean> getResultList() {
                return resultList;
            }

            public String getStockName() {
                return stockName;
            }

            public String getStockText() {
                return stockText;
            }

            public String getSymbol() {
                return symbol;
            }

            public boolean isHiddenIcon() {
                return isHiddenIcon;
            }

            public boolean isOpen() {
                return isOpen;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setHiddenIcon(boolean hiddenIcon) {
                isHiddenIcon = hiddenIcon;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            public void setResultList(List<ResultListBean> resultList) {
                this.resultList = resultList;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setStockText(String stockText) {
                this.stockText = stockText;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }

            @Override
            public int getItemType() {
                return 0;
            }

            /**
             * One result line under a stock; brokerType and ipoStatus stay raw ints, as no mapping
             * for them is defined here.
             */
            public static class ResultListBean implements MultiItemEntity{

                private int brokerType;
                private int ipoQuantity;
                private int ipoStatus;
                private String resultText;

                public int getBrokerType() {
                    return brokerType;
                }

                public int getIpoQuantity() {
                    return ipoQuantity;
                }

                public int getIpoStatus() {
                    return ipoStatus;
                }

                public String getResultText() {
                    return resultText;
                }

                public void setBrokerType(int brokerType) {
                    this.brokerType = brokerType;
                }

                public void setIpoQuantity(int ipoQuantity) {
                    this.ipoQuantity = ipoQuantity;
                }

                public void setIpoStatus(int ipoStatus) {
                    this.ipoStatus = ipoStatus;
                }

                public void setResultText(String resultText) {
                    this.resultText = resultText;
                }

                @Override
                public int getItemType() {
                    // Type 1 separates a result line from the stock row above it, which reports 0.
                    return 1;
                }
            }
        }
    }
}
