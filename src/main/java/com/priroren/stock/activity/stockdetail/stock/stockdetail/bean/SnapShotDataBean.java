/*
 * Wraps one snapshot under data: a holder of eleven figures, each stored and returned exactly as
 * set, with no parsing, rounding or checks.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.bean;

/**
 * Snapshot quote of a stock as the server returns it; every figure is text as sent.
 */
public class SnapShotDataBean {

    /**
     * Null until set, so readers check it before reading any figure.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Strings keep the server's own formatting; a caller doing arithmetic must parse them and
         * cope with text that is not a number.
         */
        private String last;
        private String upDownRate;
        private String upDown;
        private String low;
        private String high;
        private String amplitude;
        private String open;
        private String vol;
        private String wratio;
        /**
         * Only a holder: nothing here ties last, preClose and upDown together, so any value
         * derived from them is computed by the caller.
         */
        private String preClose;
        private String value;

        /**
         * Getters return the stored reference itself; a field never set comes back null.
         */
        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }

        public String getUpDown() {
            return upDown;
        }

        public void setUpDown(String upDown) {
            this.upDown = upDown;
        }

        public String getLow() {
            return low;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public String getAmplitude() {
            return amplitude;
        }

        public void setAmplitude(String amplitude) {
            this.amplitude = amplitude;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getVol() {
            return vol;
        }

        public void setVol(String vol) {
            this.vol = vol;
        }

        public String getWratio() {
            return wratio;
        }

        public void setWratio(String wratio) {
            this.wratio = wratio;
        }

        public String getPreClose() {
            return preClose;
        }

        public void setPreClose(String preClose) {
            this.preClose = preClose;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
