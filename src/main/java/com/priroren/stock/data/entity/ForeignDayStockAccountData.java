/*
 * Holds a list of tradable items together with an integer update value. Each DLPhotlistBean
 * extends TradeStock and calls setTradeItemType(2) in its constructor. As a result, every instance
 * carries item type 2 before any of its own fields are set.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class ForeignDayStockAccountData {
    /**
     * The list is null until it is set, so callers that iterate it must check for null first.
     */
    private List<DLPhotlistBean> DLPhotlist;

    private int update;

    public List<DLPhotlistBean> getDLPhotlist() {
        return DLPhotlist;
    }

    public int getUpdate() {
        return update;
    }

    public void setDLPhotlist(List<DLPhotlistBean> DLPhotlist) {
        this.DLPhotlist = DLPhotlist;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public static class DLPhotlistBean extends TradeStock {

        private int canBuy;  //是否可买，1-可买，0-不可买
        private int canShort;  //是否可做空，1-可做空，0-不可做空
        private String content;  //指数内容
        /**
         * detailedMarket and innerCode are ints here, unlike the String fields with the same names
         * in ForeignCompoundData, so values passed between the two need conversion.
         */
        private int detailedMarket;
        private int innerCode;
        private String lastPrice;  //指数最新价
        private String stockCode;
        private String stockName;
        private String upDownRate;

        /**
         * Every construction sets trade item type 2 in the inherited state, and this happens
         * before any setter runs.
         */
        public DLPhotlistBean() {
            setTradeItemType(2);
        }

        public int getCanBuy() {
            return canBuy;
        }

        public int getCanShort() {
            return canShort;
        }

        public String getContent() {
            return content;
        }

        public int getDetailedMarket() {
            return detailedMarket;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public String getLastPrice() {
            return lastPrice;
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

        public void setCanBuy(int canBuy) {
            this.canBuy = canBuy;
        }

        public void setCanShort(int canShort) {
            this.canShort = canShort;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDetailedMarket(int detailedMarket) {
            this.detailedMarket = detailedMarket;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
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
