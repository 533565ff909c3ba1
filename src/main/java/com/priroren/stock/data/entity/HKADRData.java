/*
 * Holds one quote response: code and message report the outcome, and data holds a single DataBean
 * with a stock's local quote beside its converted figures. Every accessor reads or writes its
 * field directly, and none of the conversion values is computed here. conversionPrice,
 * conversionUpDown and conversionUpDownRate are therefore only as consistent with lastPrice,
 * exchangeRate and conversionRatio as the values a caller sets.
 */
package com.priroren.stock.data.entity;

/**
 * code is an int and defaults to 0 when never set, the value the sample pairs with the message OK,
 * so code alone cannot separate an unset code from that outcome.
 */
public class HKADRData {

    /**
     * code : 0
     * message : OK
     * data : {"stockCode":"2269","market":29,"stockName":"药明生物","lastPrice":"22.18","upDown":"-0.03","upDownRate":"-0.13","innerCode":441041,"exchangeRate":"0.8648","conversionCurrency":"USD","conversionRatio":1,"conversionPrice":"19.177064","conversionUpDown":"-0.026","conversionUpDownRate":"-0.132"}
     */

    private int code;
    private String message;
    /**
     * data is a single object, not a list, and stays null until set, so reading its fields needs a
     * null check first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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

    /**
     * Prices, changes and the exchange rate are Strings, while market, innerCode and
     * conversionRatio are ints. The ints default to 0 when unset and cannot hold a fraction, so a
     * ratio such as 0.5 could not be stored in conversionRatio.
     */
    public static class DataBean {
        /**
         * stockCode : 2269
         * market : 29
         * stockName : 药明生物
         * lastPrice : 22.18
         * upDown : -0.03
         * upDownRate : -0.13
         * innerCode : 441041
         * exchangeRate : 0.8648
         * conversionCurrency : USD
         * conversionRatio : 1
         * conversionPrice : 19.177064
         * conversionUpDown : -0.026
         * conversionUpDownRate : -0.132
         */

        private String stockCode;
        /**
         * stockCode is text while innerCode is an int, so the two identifiers need different
         * comparisons, and only the String field keeps a leading zero.
         */
        private int market;
        private String stockName;
        private String lastPrice;
        private String upDown;
        /**
         * upDownRate in the sample has no percent sign, unlike the rate strings in
         * GeniusRankingData, so display formatting has to add any symbol itself.
         */
        private String upDownRate;
        private int innerCode;
        private String exchangeRate;
        private String conversionCurrency;
        private int conversionRatio;
        private String conversionPrice;
        private String conversionUpDown;
        private String conversionUpDownRate;

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public int getMarket() {
            return market;
        }

        public void setMarket(int market) {
            this.market = market;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public String getUpDown() {
            return upDown;
        }

        public void setUpDown(String upDown) {
            this.upDown = upDown;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }

        public int getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(int innerCode) {
            this.innerCode = innerCode;
        }

        public String getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public String getConversionCurrency() {
            return conversionCurrency;
        }

        public void setConversionCurrency(String conversionCurrency) {
            this.conversionCurrency = conversionCurrency;
        }

        public int getConversionRatio() {
            return conversionRatio;
        }

        public void setConversionRatio(int conversionRatio) {
            this.conversionRatio = conversionRatio;
        }

        public String getConversionPrice() {
            return conversionPrice;
        }

        public void setConversionPrice(String conversionPrice) {
            this.conversionPrice = conversionPrice;
        }

        public String getConversionUpDown() {
            return conversionUpDown;
        }

        public void setConversionUpDown(String conversionUpDown) {
            this.conversionUpDown = conversionUpDown;
        }

        public String getConversionUpDownRate() {
            return conversionUpDownRate;
        }

        public void setConversionUpDownRate(String conversionUpDownRate) {
            this.conversionUpDownRate = conversionUpDownRate;
        }
    }
}
