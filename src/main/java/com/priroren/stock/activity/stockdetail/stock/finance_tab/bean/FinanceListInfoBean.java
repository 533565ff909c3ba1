/*
 * Nested beans holding a status code, a message and a list of per-stock entries, where each
 * DataBean carries its own list of FinancialListBean rows. Every class is a mutable bean with no
 * logic, so any object field stays null and any number stays zero until a setter or a deserialiser
 * fills it. Most fields in FinancialListBean are String, so callers must parse them before any
 * arithmetic and must cope with text that is empty or not a number.
 */
package com.priroren.stock.activity.stockdetail.stock.finance_tab.bean;

import java.util.List;

public class FinanceListInfoBean {

    /**
     * Status code and message sit beside data; nothing here ties their values to whether data is
     * filled.
     */
    private int code;
    private String message;
    /**
     * Null until set; the getter returns this same list, so changes a caller makes to it show up
     * in the bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One stock's entry: its code and name, a double value and its list of FinancialListBean rows.
     */
    public static class DataBean {

        private double pe;
        private String stockCode;
        private String stockName;
        /**
         * Handed out and replaced by reference like data above, and null if never set.
         */
        private List<FinancialListBean> financialList;

        public double getPe() {
            return pe;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public List<FinancialListBean> getFinancialList() {
            return financialList;
        }

        public void setPe(double pe) {
            this.pe = pe;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public void setFinancialList(List<FinancialListBean> financialList) {
            this.financialList = financialList;
        }

        /**
         * One row of figures for a stock. The three int fields annual, monthly and term take any
         * whole number without checks; the remaining eight fields, industryH5Url among them, are
         * plain text.
         */
        public static class FinancialListBean {

            private int annual;
            private String assetLianilityRatio;
            private String belongIndustryName;
            private String businessValue;
            private String cashFLow;
            private String industryH5Url;
            private String maoLiRate;
            private int monthly;
            private String netProfitRatio;
            /**
             * Text here, while the field of the same name in DataBean is a double, so moving a
             * value between them needs parsing.
             */
            private String pe;
            private int term;

            public int getAnnual() {
                return annual;
            }

            public String getAssetLianilityRatio() {
                return assetLianilityRatio;
            }

            public String getBelongIndustryName() {
                return belongIndustryName;
            }

            public String getBusinessValue() {
                return businessValue;
            }

            public String getCashFLow() {
                return cashFLow;
            }

            public String getIndustryH5Url() {
                return industryH5Url;
            }

            public String getMaoLiRate() {
                return maoLiRate;
            }

            public int getMonthly() {
                return monthly;
            }

            public String getNetProfitRatio() {
                return netProfitRatio;
            }

            public String getPe() {
                return pe;
            }

            public int getTerm() {
                return term;
            }

            public void setAnnual(int annual) {
                this.annual = annual;
            }

            public void setAssetLianilityRatio(String assetLianilityRatio) {
                this.assetLianilityRatio = assetLianilityRatio;
            }

            public void setBelongIndustryName(String belongIndustryName) {
                this.belongIndustryName = belongIndustryName;
            }

            public void setBusinessValue(String businessValue) {
                this.businessValue = businessValue;
            }

            public void setCashFLow(String cashFLow) {
                this.cashFLow = cashFLow;
            }

            public void setIndustryH5Url(String industryH5Url) {
                this.industryH5Url = industryH5Url;
            }

            public void setMaoLiRate(String maoLiRate) {
                this.maoLiRate = maoLiRate;
            }

            public void setMonthly(int monthly) {
                this.monthly = monthly;
            }

            public void setNetProfitRatio(String netProfitRatio) {
                this.netProfitRatio = netProfitRatio;
            }

            public void setPe(String pe) {
                this.pe = pe;
            }

            public void setTerm(int term) {
                this.term = term;
            }
        }
    }
}
