/*
 * Holds the data for a risk page: an int code, a message and one DataBean with two image links, a
 * currency, a loan amount, two rate strings and a tip. Every detail value is text, so any number
 * formatting or parsing is left to callers.
 */
package com.priroren.stock.data.entity;

/**
 * 描述： 淘金砖风险页面展示bean
 */
public class RiskManageTJZBean {

    private int code;
    private String message;
    /**
     * Null until set; check it before reading the detail fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * riskImg and riskImg_Black are separate fields and nothing here picks between them, so
         * the caller chooses which one to show.
         */
        private String riskImg_Black;
        private String currency;
        private String loanAmt;
        /**
         * rate and ratePercent are both kept, each as text, and nothing ties one to the other, so
         * setting one leaves the other unchanged.
         */
        private String rate;
        private String ratePercent;
        private String riskImg;
        private String riskTip;

        public String getRiskImg_Black() {
            return riskImg_Black;
        }

        public String getCurrency() {
            return currency;
        }

        public String getLoanAmt() {
            return loanAmt;
        }

        public String getRate() {
            return rate;
        }

        public String getRatePercent() {
            return ratePercent;
        }

        public String getRiskImg() {
            return riskImg;
        }

        public String getRiskTip() {
            return riskTip;
        }

        public void setRiskImg_Black(String riskImg_Black) {
            this.riskImg_Black = riskImg_Black;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setLoanAmt(String loanAmt) {
            this.loanAmt = loanAmt;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setRatePercent(String ratePercent) {
            this.ratePercent = ratePercent;
        }

        public void setRiskImg(String riskImg) {
            this.riskImg = riskImg;
        }

        public void setRiskTip(String riskTip) {
            this.riskTip = riskTip;
        }
    }
}
