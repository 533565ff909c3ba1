/*
 * Wraps an account money reply as a code, a message and one DataBean of figures. The outer getters
 * hand back the stored DataBean, which is null until set. DataBean keeps elv, profit,
 * profitPercent and af as Strings but usdToCny and usdToHkd as doubles, so combining them needs a
 * parse first. The warning level is an int.
 */
package com.priroren.stock.data.entity;

/**
 * 用户资产配比
 */
public class FuturesAccountMoneyData {

    /**
     * Status code of the reply, whose meaning is decided by the caller. It is 0 until set.
     */
    private int code;
    private DataBean data;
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
     * Static nested, so it can be created without an outer instance.
     */
    public static class DataBean {
        private String elv;//资产权益（账户权益）

        private String profit;//可用盈亏
        private String profitPercent;

        private int safeAccountLevel;//安全警戒线 0 正常；1 警告；2 危险；3 强平
        /**
         * Text that goes with the level. The level and the text are set separately and are not
         * kept in step here.
         */
        private String safeAccountWarnText;

        private String af;//可用资金

        /**
         * An int with no range check, 0 until set.
         */
        private int update;
        private double usdToCny;
        private double usdToHkd;

        public String getAf() {
            return af;
        }

        public String getElv() {
            return elv;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitPercent() {
            return profitPercent;
        }

        public int getSafeAccountLevel() {
            return safeAccountLevel;
        }

        public String getSafeAccountWarnText() {
            return safeAccountWarnText;
        }

        public int getUpdate() {
            return update;
        }

        public double getUsdToCny() {
            return usdToCny;
        }

        public double getUsdToHkd() {
            return usdToHkd;
        }

        public void setSafeAccountLevel(int safeAccountLevel) {
            this.safeAccountLevel = safeAccountLevel;
        }

        public void setSafeAccountWarnText(String safeAccountWarnText) {
            this.safeAccountWarnText = safeAccountWarnText;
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

        public void setAf(String af) {
            this.af = af;
        }

        public void setElv(String elv) {
            this.elv = elv;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public void setProfitPercent(String profitPercent) {
            this.profitPercent = profitPercent;
        }
    }
}
