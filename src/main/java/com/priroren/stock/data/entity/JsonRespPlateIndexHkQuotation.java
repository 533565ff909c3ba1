/*
 * Holds one quote snapshot as plain mutable objects: an outer holder carries an int code, a
 * message and one nested DataBean with the quote values. Values go in through the setters and come
 * back unchanged from the matching getters, with no validation, conversion or copying anywhere.
 * Any field never set keeps its Java default, so an unset double reads 0.0, an int reads 0, and a
 * String or List reads null. The headIcon list reuses the HeadIconBean type nested in
 * JsonRespPlateIndexTimeLine, which ties the two files together.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * A caller must null-check getData() before reading quote values, because data stays null until
 * setData is called.
 */
public class JsonRespPlateIndexHkQuotation {

    /**
     * The code is an int here, so a missing value reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int code;
    private String message;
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

    /**
     * Static nested, so it can be created on its own without an outer instance, and the outer
     * object only holds a reference to it.
     */
    public static class DataBean {

        private String symbol;
        private String plateName;
        /**
         * Kept as an int rather than a boolean, so any int value is stored as given and nothing
         * here limits it to 0 or 1.
         */
        private int isDelay;
        private String delayUrl;
        private String delayContent;
        /**
         * The prices are doubles, while volume, turnover and the other amounts below are Strings,
         * so arithmetic on those needs parsing by the caller first.
         */
        private double last;
        private double preClosing;
        private double opening;
        /**
         * Stored exactly as given; no time zone or unit conversion happens in this class.
         */
        private long time;
        private String volume;
        private String turnover;
        private double highest;
        private double lowest;
        private String turnoverRatio;
        private String flowValue;
        /**
         * This only stores the count; no getter here uses it to round last, preClosing or any
         * other double.
         */
        private int decimalPlace;
        private int upDownRateDecimalPlace;
        private String marketValue;
        private String pelyr;
        private int detailMarket;
        private String timeContext;
        /**
         * The element type belongs to JsonRespPlateIndexTimeLine, so changing HeadIconBean there
         * changes what this list holds as well.
         */
        private List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> headIcon;

        public String getSymbol() {
            return symbol;
        }

        public String getPlateName() {
            return plateName;
        }

        public int getIsDelay() {
            return isDelay;
        }

        public String getDelayUrl() {
            return delayUrl;
        }

        public String getDelayContent() {
            return delayContent;
        }

        public double getLast() {
            return last;
        }

        public double getPreClosing() {
            return preClosing;
        }

        public double getOpening() {
            return opening;
        }

        public long getTime() {
            return time;
        }

        public String getVolume() {
            return volume;
        }

        public String getTurnover() {
            return turnover;
        }

        public double getHighest() {
            return highest;
        }

        public double getLowest() {
            return lowest;
        }

        public String getTurnoverRatio() {
            return turnoverRatio;
        }

        public String getFlowValue() {
            return flowValue;
        }

        public int getDecimalPlace() {
            return decimalPlace;
        }

        public int getUpDownRateDecimalPlace() {
            return upDownRateDecimalPlace;
        }

        public String getMarketValue() {
            return marketValue;
        }

        public String getPelyr() {
            return pelyr;
        }

        public int getDetailMarket() {
            return detailMarket;
        }

        public String getTimeContext() {
            return timeContext;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to it show up in
         * this object, and the result is null if setHeadIcon was never called.
         */
        public List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> getHeadIcon() {
            return headIcon;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setPlateName(String plateName) {
            this.plateName = plateName;
        }

        public void setIsDelay(int isDelay) {
            this.isDelay = isDelay;
        }

        public void setDelayUrl(String delayUrl) {
            this.delayUrl = delayUrl;
        }

        public void setDelayContent(String delayContent) {
            this.delayContent = delayContent;
        }

        public void setLast(double last) {
            this.last = last;
        }

        public void setPreClosing(double preClosing) {
            this.preClosing = preClosing;
        }

        public void setOpening(double opening) {
            this.opening = opening;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }

        public void setHighest(double highest) {
            this.highest = highest;
        }

        public void setLowest(double lowest) {
            this.lowest = lowest;
        }

        public void setTurnoverRatio(String turnoverRatio) {
            this.turnoverRatio = turnoverRatio;
        }

        public void setFlowValue(String flowValue) {
            this.flowValue = flowValue;
        }

        public void setDecimalPlace(int decimalPlace) {
            this.decimalPlace = decimalPlace;
        }

        public void setUpDownRateDecimalPlace(int upDownRateDecimalPlace) {
            this.upDownRateDecimalPlace = upDownRateDecimalPlace;
        }

        public void setMarketValue(String marketValue) {
            this.marketValue = marketValue;
        }

        public void setPelyr(String pelyr) {
            this.pelyr = pelyr;
        }

        public void setDetailMarket(int detailMarket) {
            this.detailMarket = detailMarket;
        }

        public void setTimeContext(String timeContext) {
            this.timeContext = timeContext;
        }

        /**
         * Keeps the caller's list reference without copying it, so later changes to that list also
         * change this object's headIcon.
         */
        public void setHeadIcon(List<JsonRespPlateIndexTimeLine.DataBean.QuotationBean.HeadIconBean> headIcon) {
            this.headIcon = headIcon;
        }

    }
}
