/*
 * Holds one account snapshot as a tree of plain JavaBeans. The outer object has an int code, a
 * message string and a DataBean payload. The payload splits into future, stock and total account
 * beans, plus two double rates and an int update value. Nothing is computed: each class only
 * stores what its setters receive and returns it through its getters, so every field stays at its
 * Java default (0, 0.0 or null) until set. Readers go top-down, from getData() to
 * getFutureAccount(), getStockAccount() or getTotalAccount(), and must check each step for null.
 */
package com.priroren.stock.data.entity;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Top level of the tree; code and message sit beside data, so a caller can still read them when
 * data was never set and is null.
 */
public class AccountTradeTabData {
    /**
     * Left at 0 when never set, so this class alone cannot tell a real 0 from an absent value.
     */
    private int code;
    /**
     * Null until setData is called; getData returns the stored reference itself, not a copy.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference as given, null included; later changes made to that DataBean show
     * through getData.
     */
    public void setData(DataBean dataBean) {
        this.data = dataBean;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload of the snapshot: one bean per account kind plus three shared numeric values.
     */
    public static class DataBean {
        /**
         * The annotation only declares intent and nothing in this class checks it, so
         * futureAccount is still null after construction until setFutureAccount runs, and
         * setFutureAccount(null) is stored like any other value.
         */
        @Nonnull
        private FutureAccountBean futureAccount;
        private StockAccountBean stockAccount;
        private TotalAccountBean totalAccount;
        /**
         * An int, so it reads 0 when unset.
         */
        private int update;
        /**
         * Unlike the amounts in the nested beans, the two rates are doubles, not strings; left
         * unset they read 0.0, and Java double division by 0.0 yields Infinity or NaN rather than
         * throwing.
         */
        private double usdToCny;
        private double usdToHkd;

        public FutureAccountBean getFutureAccount() {
            return this.futureAccount;
        }

        public StockAccountBean getStockAccount() {
            return this.stockAccount;
        }

        public TotalAccountBean getTotalAccount() {
            return this.totalAccount;
        }

        public int getUpdate() {
            return this.update;
        }

        public double getUsdToCny() {
            return this.usdToCny;
        }

        public double getUsdToHkd() {
            return this.usdToHkd;
        }

        public void setFutureAccount(FutureAccountBean futureAccountBean) {
            this.futureAccount = futureAccountBean;
        }

        public void setStockAccount(StockAccountBean stockAccountBean) {
            this.stockAccount = stockAccountBean;
        }

        public void setTotalAccount(TotalAccountBean totalAccountBean) {
            this.totalAccount = totalAccountBean;
        }

        public void setUpdate(int update) {
            this.update = update;
        }

        public void setUsdToCny(double usdToCny) {
            this.usdToCny = usdToCny;
        }

        public void setUsdToHkd(double usdToHkd) {
            this.usdToHkd = usdToHkd;
        }

        /**
         * Future account values; apart from the two int fields and the list, every value is a
         * String, so callers must parse text such as "12.50" themselves and handle null or
         * non-numeric content.
         */
        public static class FutureAccountBean {
            /**
             * Holds whatever List reference was set, and getContractInfos returns that same list,
             * so adding or removing through the getter changes this bean; the value is null, not
             * empty, when never set.
             */
            private List<ATTabPositionListData> contractInfos;
            private String futureAf;
            private String futureElv;
            private String futurePorfit;
            private String futurePorfitPercent;
            /**
             * An int value stored exactly as given, 0 by default; the class does not limit its
             * range.
             */
            private int isOpen;
            private String openUrl;
            /**
             * Same field name as in StockAccountBean, but each bean keeps its own value and
             * nothing ties the two together.
             */
            private int safeAccountLevel;

            public List<ATTabPositionListData> getContractInfos() {
                return this.contractInfos;
            }

            public String getFutureAf() {
                return this.futureAf;
            }

            public String getFutureElv() {
                return this.futureElv;
            }

            public String getFuturePorfit() {
                return this.futurePorfit;
            }

            public String getFuturePorfitPercent() {
                return this.futurePorfitPercent;
            }

            public int getIsOpen() {
                return this.isOpen;
            }

            public String getOpenUrl() {
                return this.openUrl;
            }

            public int getSafeAccountLevel() {
                return this.safeAccountLevel;
            }

            /**
             * Keeps the caller's list rather than a copy, so after the call the caller and this
             * bean share one list.
             */
            public void setContractInfos(List<ATTabPositionListData> list) {
                this.contractInfos = list;
            }

            public void setFutureAf(String futureAf) {
                this.futureAf = futureAf;
            }

            public void setFutureElv(String futureElv) {
                this.futureElv = futureElv;
            }

            public void setFuturePorfit(String futurePorfit) {
                this.futurePorfit = futurePorfit;
            }

            public void setFuturePorfitPercent(String futurePorfitPercent) {
                this.futurePorfitPercent = futurePorfitPercent;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }

            public void setOpenUrl(String openUrl) {
                this.openUrl = openUrl;
            }

            public void setSafeAccountLevel(int safeAccountLevel) {
                this.safeAccountLevel = safeAccountLevel;
            }
        }

        /**
         * Stock account values laid out per market. Each of the hk, sh and us prefixes has five
         * strings (DayProfit, DayProfitPercent, StockProfit, StockProfitPercent, StockValue),
         * which makes 15. Add four stock-wide strings and one int for 20 fields in all.
         */
        public static class StockAccountBean {
            private String hkDayProfit;
            private String hkDayProfitPercent;
            private String hkStockProfit;
            private String hkStockProfitPercent;
            private String hkStockValue;
            /**
             * The only non-String field in this bean; it defaults to 0.
             */
            private int safeAccountLevel;
            private String shDayProfit;
            private String shDayProfitPercent;
            private String shStockProfit;
            private String shStockProfitPercent;
            private String shStockValue;
            /**
             * The stock-wide values start here as separate fields; this class never adds the
             * per-market values into them.
             */
            private String stockAf;
            private String stockElv;
            private String stockPorfit;
            private String stockPorfitPercent;
            private String usDayProfit;
            private String usDayProfitPercent;
            private String usStockProfit;
            private String usStockProfitPercent;
            private String usStockValue;

            public String getHkDayProfit() {
                return this.hkDayProfit;
            }

            public String getHkDayProfitPercent() {
                return this.hkDayProfitPercent;
            }

            public String getHkStockProfit() {
                return this.hkStockProfit;
            }

            public String getHkStockProfitPercent() {
                return this.hkStockProfitPercent;
            }

            public String getHkStockValue() {
                return this.hkStockValue;
            }

            public int getSafeAccountLevel() {
                return this.safeAccountLevel;
            }

            public String getShDayProfit() {
                return this.shDayProfit;
            }

            public String getShDayProfitPercent() {
                return this.shDayProfitPercent;
            }

            public String getShStockProfit() {
                return this.shStockProfit;
            }

            public String getShStockProfitPercent() {
                return this.shStockProfitPercent;
            }

            public String getShStockValue() {
                return this.shStockValue;
            }

            public String getStockAf() {
                return this.stockAf;
            }

            public String getStockElv() {
                return this.stockElv;
            }

            public String getStockPorfit() {
                return this.stockPorfit;
            }

            public String getStockPorfitPercent() {
                return this.stockPorfitPercent;
            }

            public String getUsDayProfit() {
                return this.usDayProfit;
            }

            public String getUsDayProfitPercent() {
                return this.usDayProfitPercent;
            }

            public String getUsStockProfit() {
                return this.usStockProfit;
            }

            public String getUsStockProfitPercent() {
                return this.usStockProfitPercent;
            }

            public String getUsStockValue() {
                return this.usStockValue;
            }

            /**
             * Each setter is independent: setting one market's profit does not touch its percent
             * field or any stock-wide field, so a partly updated bean can hold values that do not
             * match each other.
             */
            public void setHkDayProfit(String hkDayProfit) {
                this.hkDayProfit = hkDayProfit;
            }

            public void setHkDayProfitPercent(String hkDayProfitPercent) {
                this.hkDayProfitPercent = hkDayProfitPercent;
            }

            public void setHkStockProfit(String hkStockProfit) {
                this.hkStockProfit = hkStockProfit;
            }

            public void setHkStockProfitPercent(String hkStockProfitPercent) {
                this.hkStockProfitPercent = hkStockProfitPercent;
            }

            public void setHkStockValue(String hkStockValue) {
                this.hkStockValue = hkStockValue;
            }

            public void setSafeAccountLevel(int safeAccountLevel) {
                this.safeAccountLevel = safeAccountLevel;
            }

            public void setShDayProfit(String shDayProfit) {
                this.shDayProfit = shDayProfit;
            }

            public void setShDayProfitPercent(String shDayProfitPercent) {
                this.shDayProfitPercent = shDayProfitPercent;
            }

            public void setShStockProfit(String shStockProfit) {
                this.shStockProfit = shStockProfit;
            }

            public void setShStockProfitPercent(String shStockProfitPercent) {
                this.shStockProfitPercent = shStockProfitPercent;
            }

            public void setShStockValue(String shStockValue) {
                this.shStockValue = shStockValue;
            }

            public void setStockAf(String stockAf) {
                this.stockAf = stockAf;
            }

            public void setStockElv(String stockElv) {
                this.stockElv = stockElv;
            }

            public void setStockPorfit(String stockPorfit) {
                this.stockPorfit = stockPorfit;
            }

            public void setStockPorfitPercent(String stockPorfitPercent) {
                this.stockPorfitPercent = stockPorfitPercent;
            }

            public void setUsDayProfit(String usDayProfit) {
                this.usDayProfit = usDayProfit;
            }

            public void setUsDayProfitPercent(String usDayProfitPercent) {
                this.usDayProfitPercent = usDayProfitPercent;
            }

            public void setUsStockProfit(String usStockProfit) {
                this.usStockProfit = usStockProfit;
            }

            public void setUsStockProfitPercent(String usStockProfitPercent) {
                this.usStockProfitPercent = usStockProfitPercent;
            }

            public void setUsStockValue(String usStockValue) {
                this.usStockValue = usStockValue;
            }
        }

        /**
         * Totals held as five strings; this class does not derive them from the future and stock
         * beans, so they contain only what was set.
         */
        public static class TotalAccountBean {
            /**
             * Kept as a String, so an id with leading zeros or letters is returned exactly as
             * stored.
             */
            private String fundAccountId;
            /**
             * The getter and setter are getToltalElv and setToltalElv, so JavaBeans property
             * lookup sees this property under the name toltalElv.
             */
            private String toltalElv;
            private String totalAf;
            private String totalProfit;
            private String totalProfitPercent;

            public String getFundAccountId() {
                return this.fundAccountId;
            }

            public String getToltalElv() {
                return this.toltalElv;
            }

            public String getTotalAf() {
                return this.totalAf;
            }

            public String getTotalProfit() {
                return this.totalProfit;
            }

            public String getTotalProfitPercent() {
                return this.totalProfitPercent;
            }

            public void setFundAccountId(String fundAccountId) {
                this.fundAccountId = fundAccountId;
            }

            public void setToltalElv(String toltalElv) {
                this.toltalElv = toltalElv;
            }

            public void setTotalAf(String totalAf) {
                this.totalAf = totalAf;
            }

            public void setTotalProfit(String totalProfit) {
                this.totalProfit = totalProfit;
            }

            public void setTotalProfitPercent(String totalProfitPercent) {
                this.totalProfitPercent = totalProfitPercent;
            }
        }
    }
}
