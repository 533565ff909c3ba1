/*
 * Holds one reply made of a code, a message and a DataBean. The DataBean's list carries rows that
 * each pair a plateName and rate with a stock name, symbol, two up-down doubles and two ints.
 * Every method is a plain getter or setter over one field, so the object is filled through setters
 * and then read, and no field is computed from another.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespHotPlate {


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
         * An int rather than a boolean, so any value is possible and readers must decide how to
         * test it; an unset value reads as 0.
         */
        private int isDelay;
        private List<ListBean> list;

        public int getIsDelay() {
            return isDelay;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setIsDelay(int isDelay) {
            this.isDelay = isDelay;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Has the same eight fields as IndustryListBean and ConceptListBean in
         * JsonRespMarketPlate, but no shared type links them, so moving a row between them means
         * copying each field.
         */
        public static class ListBean {

            private int detailMarket;
            /**
             * Primitive int, so it reads as 0 when never set.
             */
            private int innerCode;
            private String plateName;
            /**
             * The three rate fields are primitive doubles, so an absent value reads as 0.0 and
             * cannot be told apart from an explicit 0.0.
             */
            private double plateUpDownRate;
            private String stockName;
            private double stockUpDown;
            private double stockUpDownRate;
            private String symbol;

            public int getDetailMarket() {
                return detailMarket;
            }

            public int getInnerCode() {
                return innerCode;
            }

            public String getPlateName() {
                return plateName;
            }

            public double getPlateUpDownRate() {
                return plateUpDownRate;
            }

            public String getStockName() {
                return stockName;
            }

            public double getStockUpDown() {
                return stockUpDown;
            }

            public double getStockUpDownRate() {
                return stockUpDownRate;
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

            public void setPlateName(String plateName) {
                this.plateName = plateName;
            }

            public void setPlateUpDownRate(double plateUpDownRate) {
                this.plateUpDownRate = plateUpDownRate;
            }

            public void setStockName(String stockName) {
                this.stockName = stockName;
            }

            public void setStockUpDown(double stockUpDown) {
                this.stockUpDown = stockUpDown;
            }

            public void setStockUpDownRate(double stockUpDownRate) {
                this.stockUpDownRate = stockUpDownRate;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }
        }
    }
}
