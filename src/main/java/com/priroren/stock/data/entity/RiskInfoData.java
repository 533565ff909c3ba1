/*
 * Wraps a risk-check result as an int code, a message and one DataBean of details: two int values,
 * a tip, a button label and riskH5Url. The class has only getters and setters, so how code,
 * canNotTrade or riskAbility are interpreted is decided by callers.
 */
package com.priroren.stock.data.entity;

/**
 * 描述： 风险检查数据类
 */
public class RiskInfoData {

    private int code;
    private String message;
    /**
     * Null until set, so callers must check it before reading any detail field.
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
         * Kept as ints, so they read 0 when never set; no constant in this class gives meaning to
         * any other value.
         */
        private int canNotTrade;
        private int riskAbility;
        private String riskTip;
        private String riskButtonText;
        private String riskH5Url;

        public int getCanNotTrade() {
            return canNotTrade;
        }

        public int getRiskAbility() {
            return riskAbility;
        }

        public String getRiskTip() {
            return riskTip;
        }

        public String getRiskButtonText() {
            return riskButtonText;
        }

        public String getRiskH5Url() {
            return riskH5Url;
        }

        public void setCanNotTrade(int canNotTrade) {
            this.canNotTrade = canNotTrade;
        }

        public void setRiskAbility(int riskAbility) {
            this.riskAbility = riskAbility;
        }

        public void setRiskTip(String riskTip) {
            this.riskTip = riskTip;
        }

        public void setRiskButtonText(String riskButtonText) {
            this.riskButtonText = riskButtonText;
        }

        public void setRiskH5Url(String riskH5Url) {
            this.riskH5Url = riskH5Url;
        }
    }
}
