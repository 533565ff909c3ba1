/*
 * Wraps a response whose DataBean holds a shortName, an updateDateContent text and a list of
 * ListBean rows, each row describing one stock by symbol, stockName, innerCode and detailMarket
 * plus several figures. Only innerCode and detailMarket are ints; every other figure is a String,
 * so the class does no arithmetic or formatting and only keeps what it is given. None of the
 * classes implements Serializable.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespHKBrokerShareHoldingDetail {

    /**
     * code reads 0 when never set, which looks the same as an explicit zero.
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

        private String updateDateContent;
        private String shortName;
        /**
         * list is held by reference and may be null; getList returns that same object, so changes
         * made through it change this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public String getShortName() {
            return shortName;
        }

        public String getUpdateDateContent() {
            return updateDateContent;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setUpdateDateContent(String updateDateContent) {
            this.updateDateContent = updateDateContent;
        }

        public static class ListBean {

            /**
             * Both int identifiers default to 0, so a row that never had them set reads 0.
             */
            private int detailMarket;
            private int innerCode;
            /**
             * These figures stay as text. Comparing them as Strings puts "10.5" before "9.0", so
             * they need numeric parsing before sorting or comparing.
             */
            private String marketValueRate;
            private String shareHoldingMarketValue;
            private String shareHoldingRate;
            private String orderChange;
            /**
             * symbol and innerCode are stored independently; nothing here checks that they refer
             * to the same stock.
             */
            private String symbol;
            private String stockName;
            public int getDetailMarket() {
                return detailMarket;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getMarketValueRate() {
                return marketValueRate;
            }

            public String getOrderChange() {
                return orderChange;
            }

            public String getShareHoldingMarketValue() {
                return shareHoldingMarketValue;
            }

            public String getShareHoldingRate() {
                return shareHoldingRate;
            }

            public String getStockName() {
                return stockName;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setDetailMarket(int detailMarket) {
                this.detailMarket = detailMarket;
            }

            public void setInnerCode(int innerCode) {
                this.innerCode = innerCode;
            }

            public void setMarketValueRate(String marketValueRate) {
                this.marketValueRate = marketValueRate;
            }

            public void setOrderChange(String orderChange) {
                this.orderChange = orderChange;
            }

            public void setShareHoldingMarketValue(String shareHoldingMarketValue) {
                this.shareHoldingMarketValue = shareHoldingMarketValue;
            }

            public void setShareHoldingRate(String shareHoldingRate) {
                this.shareHoldingRate = shareHoldingRate;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }
        }
    }
}
