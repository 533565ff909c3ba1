/*
 * Holds one asset response: a numeric status code, a message, and a nested data object with the
 * account figures. Every figure is kept as a string except one integer count, and nothing here
 * validates or parses values. The fragment's showAsset reads the code first, then parses elv into
 * a double and forwards hisTransCount to the position pager.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.us_page.bean;

public class TjzUSAssetBean {

    /**
     * Status of the response: showAsset treats -2 as an expired login, any other non-zero value as
     * an error, and only 0 as success.
     */
    private int code;
    /**
     * Can be null even when code is 0; showAsset publishes the whole bean to the view model before
     * it checks this and returns if it is null.
     */
    private DataBean data;
    /**
     * Shown as a toast when code is non-zero and not -2.
     */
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

    /**
     * Amounts stay as strings here, so callers parse them themselves; for example, elv is turned
     * into a double with StringUtil.parseDoubleSafe.
     */
    public static class DataBean {

        private String af;
        private String canWithDraw;
        private String cash;
        private String currency;
        private String dayProfit;
        private String dayProfitPercent;
        private String descUrl;
        private String elv;
        /**
         * Java defaults this to 0 until it is set; showAsset passes it straight to
         * pagerHelper.setFirstListFilter.
         */
        private int hisTransCount;
        private String marginAmt;
        private String marketValue;
        private String stockProfit;
        private String stockProfitPercent;

        public String getAf() {
            return af;
        }

        public String getCanWithDraw() {
            return canWithDraw;
        }

        public String getCash() {
            return cash;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDayProfit() {
            return dayProfit;
        }

        public String getDayProfitPercent() {
            return dayProfitPercent;
        }

        public String getDescUrl() {
            return descUrl;
        }

        public String getElv() {
            return elv;
        }

        public int getHisTransCount() {
            return hisTransCount;
        }

        public String getMarginAmt() {
            return marginAmt;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public String getStockProfit() {
            return stockProfit;
        }

        public String getStockProfitPercent() {
            return stockProfitPercent;
        }

        public void setAf(String af) {
            this.af = af;
        }

        public void setCanWithDraw(String canWithDraw) {
            this.canWithDraw = canWithDraw;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDayProfit(String dayProfit) {
            this.dayProfit = dayProfit;
        }

        public void setDayProfitPercent(String dayProfitPercent) {
            this.dayProfitPercent = dayProfitPercent;
        }

        public void setDescUrl(String descUrl) {
            this.descUrl = descUrl;
        }

        public void setElv(String elv) {
            this.elv = elv;
        }

        public void setHisTransCount(int hisTransCount) {
            this.hisTransCount = hisTransCount;
        }

        public void setMarginAmt(String marginAmt) {
            this.marginAmt = marginAmt;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setStockProfit(String stockProfit) {
            this.stockProfit = stockProfit;
        }

        public void setStockProfitPercent(String stockProfitPercent) {
            this.stockProfitPercent = stockProfitPercent;
        }
    }
}
