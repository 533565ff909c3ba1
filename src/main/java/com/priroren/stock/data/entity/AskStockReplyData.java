/*
 * Groups three holder types for parts of an ask-stock reply: a robot reply block, a section with
 * its rise or fall rate, and a stock with price and rate. Every value is kept as a String, even
 * rates and prices, and each holder has only getters, so a caller that computes with these values
 * has to parse them first.
 */
package com.priroren.stock.data.entity;

/**
 * AskStockReplyData as the server sends it; the fields are named as in its JSON.
 */
public class AskStockReplyData {
    public static class RobotReplayBlockData {
        /**
         * The field name and its getter are spelled titile.
         */
        private String titile;

        public String getTitile() {
            return titile;
        }
        private String addTime;

        public String getAddTime() {
            return addTime;
        }
        private String year;

        public String getYear() {
            return year;
        }
        private String plan;

        public String getPlan() {
            return plan;
        }
        /**
         * dataTime and dateTime are separate fields with separate getters; reading one never
         * returns the other.
         */
        private String dataTime;

        public String getDataTime() {
            return dataTime;
        }
        private String dateTime;

        public String getDateTime() {
            return dateTime;
        }
        private String mainInflow;

        public String getMainInflow() {
            return mainInflow;
        }
        private String mainProportion;

        public String getMainProportion() {
            return mainProportion;
        }
    }

    public static class SectionData {
        private String sectionName;

        public String getSectionName() {
            return sectionName;
        }
        /**
         * Kept as text; formatting and parsing are left to the caller.
         */
        private String upDownRate;

        public String getUpDownRate() {
            return upDownRate;
        }
    }

    public static class StockData {
        private String stockName;

        public String getStockName() {
            return stockName;
        }
        /**
         * Price as text, like upDownRate.
         */
        private String price;

        public String getPrice() {
            return price;
        }
        private String upDownRate;

        public String getUpDownRate() {
            return upDownRate;
        }
    }
}
