/*
 * Wraps a single live quote (status code, message and one DataBean) and exposes it through
 * IQuotationData. Each interface method forwards to the matching DataBean getter when data is set.
 * When data is not set it falls back to an empty string, or to 0 for preClose. preClose is the
 * only numeric value, turned into a long by multiplying with rideLevel in decimal arithmetic.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

import java.math.BigDecimal;

public class QuotationBean implements IQuotationData {

    private int code;
    private String message;
    /**
     * Null until setData is called. The IQuotationData methods check it on every call, so it can
     * be replaced or cleared at any time.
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

    @Override
    public long preClose() {
       // Like the other accessors, this returns an empty value (0) when data is null.
       return data!=null?data.getPreCloseL():0;
    }

    @Override
    public String last() {
        // Only a null data gives "". With data set but its last field absent, the null passes
        // through, and the same holds for every string accessor below.
        return data!=null?data.getLast():"";
    }

    @Override
    public String high() {

        return data!=null?data.getHigh():"";
    }

    @Override
    public String low() {
        return data!=null?data.getLow():"";
    }

    @Override
    public String open() {
        return data!=null?data.getOpen():"";
    }

    @Override
    public String upDown() {
        return data!=null?data.getUpDown():"";
    }

    @Override
    public String upDownRate() {
        return data!=null?data.getUpDownRate():"";
    }

    @Override
    public String volume() {
        return data!=null?data.getVolume():"";
    }

    @Override
    public String value() {
        return data!=null?data.getValue():"";
    }

    @Override
    public String preSettlement() {
        return data!=null?data.getPreSettlement():"";
    }

    @Override
    public String openInterest() {
        return data!=null?data.getOpenInterest():"";
    }

    @Override
    public String openInterestIncr() {
        return data!=null?data.getOpenInterestIncr():"";
    }

    public static class DataBean {

        private String upDown;
        private String upDownRate;
        private String value;
        private int priceDigits;
        /**
         * Multiplier read only by getPreCloseL; it stays 1 when never set.
         */
        private double rideLevel = 1;
        private String high;
        private String openInterest;
        private String last;
        private String low;
        private String openInterestIncr;
        private String preSettlement;
        private String volume;
        private String open;
        /**
         * The only numeric price here; getPreCloseL scales it, while the other prices stay
         * strings.
         */
        private double preClose;

        public String getUpDown() {
            return upDown;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public String getValue() {
            return value;
        }

        public int getPriceDigits() {
            return priceDigits;
        }

        public double getRideLevel() {
            return rideLevel;
        }

        public String getHigh() {
            return high;
        }

        public String getOpenInterest() {
            return openInterest;
        }

        public String getLast() {
            return last;
        }

        public String getLow() {
            return low;
        }

        public String getOpenInterestIncr() {
            return openInterestIncr;
        }

        public String getPreSettlement() {
            return preSettlement;
        }

        public String getVolume() {
            return volume;
        }

        public String getOpen() {
            return open;
        }

        public double getPreClose() {
            return preClose;
        }

        /**
         * Multiplies in BigDecimal and drops the fraction toward zero. For example, preClose
         * 3456.78 with rideLevel 100 gives 345678, and with rideLevel 1 gives 3456.
         */
        public long getPreCloseL() {
            return BigDecimal.valueOf(preClose).multiply(BigDecimal.valueOf(rideLevel)).longValue();
        }

        public void setUpDown(String upDown) {
            this.upDown = upDown;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setPriceDigits(int priceDigits) {
            this.priceDigits = priceDigits;
        }

        public void setRideLevel(double rideLevel) {
            this.rideLevel = rideLevel;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setOpenInterest(String openInterest) {
            this.openInterest = openInterest;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public void setOpenInterestIncr(String openInterestIncr) {
            this.openInterestIncr = openInterestIncr;
        }

        public void setPreSettlement(String preSettlement) {
            this.preSettlement = preSettlement;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public void setPreClose(double preClose) {
            this.preClose = preClose;
        }
    }
}
