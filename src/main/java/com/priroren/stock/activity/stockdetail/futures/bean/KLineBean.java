/*
 * Holds a candlestick response: status fields plus per-bar open, close, high, low, volume and
 * value. Each bar can also give its prices as longs multiplied by rideLevel, using decimal
 * arithmetic through scaleTruncated, while volume is scaled with plain double arithmetic.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * k线图
 */
public class KLineBean {

    private int code;
    private String message;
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
     * One bar; time and value stay the strings received.
     */
    public static class DataBean {

        private String time;
        private double open;
        private double close;
        private double high;
        private double low;
        private String value;
        private double vol;
        private int priceDigits;
        /**
         * Multiplier for the long getters. It defaults to 1, so a bar with no rideLevel set gives
         * its values with the fraction cut off.
         */
        private double rideLevel = 1;
        private String upDownRate;

        public String getTime() {
            return time;
        }

        public double getOpen() {
            return open;
        }

        public long getOpenL() {
            // For example, open 12.345 with rideLevel 100 gives 1234, since the fraction is
            // dropped. The product is taken in decimal, so 0.29 * 100 gives 29.
            return scaleTruncated(open, rideLevel);
        }

        public double getClose() {
            return close;
        }

        public long getCloseL() {
            return scaleTruncated(close, rideLevel);
        }

        public double getHigh() {
            return high;
        }

        public long getHighL() {
            return scaleTruncated(high, rideLevel);
        }

        public double getLow() {
            return low;
        }

        public long getLowL() {
            return scaleTruncated(low, rideLevel);
        }

        /**
         * BigDecimal.valueOf goes through the double's shortest decimal string, and longValue
         * drops the fraction toward zero, so -1.5 with level 1 gives -1. A product beyond the long
         * range keeps only its low 64 bits.
         */
        private static long scaleTruncated(double value, double level) {
            return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(level)).longValue();
        }

        public String getValue() {
            return value;
        }

        public double getVol() {
            return vol;
        }

        /**
         * Multiplies as doubles and casts, which also truncates toward zero, so vol 2.5 with
         * rideLevel 10 gives 25. Beyond the long range the cast clamps to Long.MAX_VALUE or
         * Long.MIN_VALUE.
         */
        public long getVolL() {
            return (long) (vol * rideLevel);
        }

        public int getPriceDigits() {
            return priceDigits;
        }

        public double getRideLevel() {
            return rideLevel;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setOpen(double open) {
            this.open = open;
        }

        public void setClose(double close) {
            this.close = close;
        }

        public void setHigh(double high) {
            this.high = high;
        }

        public void setLow(double low) {
            this.low = low;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setVol(double vol) {
            this.vol = vol;
        }

        public void setPriceDigits(int priceDigits) {
            this.priceDigits = priceDigits;
        }

        public void setRideLevel(double rideLevel) {
            this.rideLevel = rideLevel;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }
    }
}
