/*
 * Holds a list of StockInfoBean rows. Each row carries a stock's name, symbol, price, share count,
 * date, codes and quote figures as text, plus an int isDelay. hasMarket is the only member that
 * computes anything.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * UsStockIPOData as the server sends it; the fields are named as in its JSON.
 */
public class UsStockIPOData {
    /**
     * Null until filled; the qualified name UsStockIPOData.StockInfoBean refers to the same nested
     * class declared below.
     */
    private List<UsStockIPOData.StockInfoBean> stockInfo;

    public List<UsStockIPOData.StockInfoBean> getStockInfo() {
        return stockInfo;
    }

    public static class StockInfoBean {
        private String name;

        public String getName() {
            return name;
        }
        private String symbol;

        public String getSymbol() {
            return symbol;
        }
        private String price;

        public String getPrice() {
            return price;
        }
        private String shares;

        public String getShares() {
            return shares;
        }
        private String date;

        public String getDate() {
            return date;
        }
        private String innerCode;

        public String getInnerCode() {
            return innerCode;
        }
        private String market;

        public String getMarket() {
            return market;
        }

        /** Whether the row names a market (only then a quote screen can open). */
        public boolean hasMarket() {
            // The null test runs first and short-circuits, so null gives false. trim makes a
            // market of only spaces count as absent: "  " gives false, while "US" gives true.
            return market != null && !market.trim().isEmpty();
        }
        private String nowv;

        public String getNowv() {
            return nowv;
        }
        private String upDownRate;

        public String getUpDownRate() {
            return upDownRate;
        }
        private String cumulativeIncrease;

        public String getCumulativeIncrease() {
            return cumulativeIncrease;
        }
        private String consecutiveDays;

        public String getConsecutiveDays() {
            return consecutiveDays;
        }
        private String pe;

        public String getPe() {
            return pe;
        }
        private String totalstockvalue;

        public String getTotalstockvalue() {
            return totalstockvalue;
        }
        /**
         * Plain int, 0 when the value is absent; the class puts no range on it.
         */
        private int isDelay;

        public int getIsDelay() {
            return isDelay;
        }
    }
}
