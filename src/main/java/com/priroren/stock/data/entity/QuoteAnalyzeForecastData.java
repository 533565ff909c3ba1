/*
 * Carries two forecast blocks for a quote. The analyst block has an int score, a message, option
 * texts, institutional ratings and a unit. The price block gives its min, mean, max and current
 * values as Strings. Both blocks and their fields are read only through getters.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * QuoteAnalyzeForecastData as the server sends it; the fields are named as in its JSON.
 */
public class QuoteAnalyzeForecastData {
    private AnalystForecastBean analystForecast;
    private PriceForecastBean priceForecast;

    public AnalystForecastBean getAnalystForecast() {
        return analystForecast;
    }

    public PriceForecastBean getPriceForecast() {
        return priceForecast;
    }

    public static class AnalystForecastBean {
        /**
         * score is an int, so a missing score reads 0 and cannot be told apart from a real 0.
         */
        private int score;

        public int getScore() {
            return score;
        }
        private String message;

        public String getMessage() {
            return message;
        }
        private List<String> optionlist;

        public List<String> getOptionlist() {
            return optionlist;
        }
        private List<FinanceInstitutionalRating> institutionalRating;

        public List<FinanceInstitutionalRating> getInstitutionalRating() {
            return institutionalRating;
        }
        private String unit;

        public String getUnit() {
            return unit;
        }
    }

    public static class PriceForecastBean {
        /**
         * The price values are Strings, so comparing or plotting them needs parsing, which fails
         * on null or non-numeric text.
         */
        private String minVal;

        public String getMinVal() {
            return minVal;
        }
        private String meanVal;

        public String getMeanVal() {
            return meanVal;
        }
        private String maxVal;

        public String getMaxVal() {
            return maxVal;
        }
        private String nowVal;

        public String getNowVal() {
            return nowVal;
        }
        private String title;

        public String getTitle() {
            return title;
        }
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
