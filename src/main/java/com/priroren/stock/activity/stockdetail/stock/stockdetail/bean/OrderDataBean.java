/*
 * Models a response that wraps one snapshot for a symbol. The snapshot holds time and timestamp
 * strings, askRatio and bidRatio strings, and two lists of levels, bidList and askList. Both lists
 * use the same price-and-size type, ItemListBean.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDataBean {

    /**
     * code is an Integer, so it is null when absent rather than 0.
     */
    private Integer code;
    private String message;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String symbol;
        private String time;
        private String timestamp;
        /**
         * Both ratios are kept as text; nothing here derives them from the lists, so they may not
         * agree with bidList and askList.
         */
        private String askRatio;
        private String bidRatio;
        /**
         * Levels keep whatever order the source supplied. The getters return the stored list
         * itself, and a list is null when it was never set.
         */
        private List<ItemListBean> bidList;
        private List<ItemListBean> askList;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getAskRatio() {
            return askRatio;
        }

        public void setAskRatio(String askRatio) {
            this.askRatio = askRatio;
        }

        public String getBidRatio() {
            return bidRatio;
        }

        public void setBidRatio(String bidRatio) {
            this.bidRatio = bidRatio;
        }

        public List<ItemListBean> getBidList() {
            return bidList;
        }

        public void setBidList(List<ItemListBean> bidList) {
            this.bidList = bidList;
        }

        public List<ItemListBean> getAskList() {
            return askList;
        }

        public void setAskList(List<ItemListBean> askList) {
            this.askList = askList;
        }

        /**
         * A single level. Price and size are both strings, so comparing or summing levels requires
         * parsing them first.
         */
        public static class ItemListBean implements Serializable {

            private String price;
            private String size;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }
    }
}
