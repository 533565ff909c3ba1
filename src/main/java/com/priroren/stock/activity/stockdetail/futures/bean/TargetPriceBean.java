/*
 * Holds a response for one target quote: change and last price as strings, open, high, low and
 * previous close as doubles, plus an int date and timestamp. It only stores and returns values; no
 * conversion or null handling is done here.
 */
package com.priroren.stock.activity.stockdetail.futures.bean;

public class TargetPriceBean {

    private int code;
    private String message;
    /**
     * Null until setData is called; callers must check it before reading the quote, as nothing
     * here does.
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

        private String upDown;
        private String upDownRate;
        /**
         * date and timeStamp are held as 32-bit ints, unlike the long timestamp in
         * TransactionBean's trade entries.
         */
        private int date;
        private double open;
        private double high;
        private double low;
        private double preClose;
        /**
         * last is a string while the other prices are doubles, so it is returned without numeric
         * conversion.
         */
        private String last;
        private int timeStamp;

        public String getUpDown() {
            return upDown;
        }

        public String getUpDownRate() {
            return upDownRate;
        }

        public int getDate() {
            return date;
        }

        public double getOpen() {
            return open;
        }

        public double getHigh() {
            return high;
        }

        public double getLow() {
            return low;
        }

        public double getPreClose() {
            return preClose;
        }

        public String getLast() {
            return last;
        }

        public int getTimeStamp() {
            return timeStamp;
        }

        public void setUpDown(String upDown) {
            this.upDown = upDown;
        }

        public void setUpDownRate(String upDownRate) {
            this.upDownRate = upDownRate;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setOpen(double open) {
            this.open = open;
        }

        public void setHigh(double high) {
            this.high = high;
        }

        public void setLow(double low) {
            this.low = low;
        }

        public void setPreClose(double preClose) {
            this.preClose = preClose;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public void setTimeStamp(int timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
