/*
 * Holds an intraday series plus a quote snapshot as plain mutable objects: the outer holder has an
 * int code, a message and a DataBean, which holds one QuotationBean and a list of TimeLineBean
 * points. QuotationBean has the same fields as the quote DataBean in JsonRespPlateIndexHkQuotation
 * except delayUrl and delayContent. Its nested HeadIconBean is also the element type of that
 * class's headIcon list. Values pass through the setters and getters unchanged, and the points
 * keep whatever order they were given.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespPlateIndexTimeLine {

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
     * quotation and timeLine are set independently, so either may be null while the other is
     * filled.
     */
    public static class DataBean {

        private QuotationBean quotation;
        private List<TimeLineBean> timeLine;

        public QuotationBean getQuotation() {
            return quotation;
        }

        public List<TimeLineBean> getTimeLine() {
            return timeLine;
        }

        public void setQuotation(QuotationBean quotation) {
            this.quotation = quotation;
        }

        public void setTimeLine(List<TimeLineBean> timeLine) {
            this.timeLine = timeLine;
        }

        /**
         * It shares its field set with the quote DataBean in JsonRespPlateIndexHkQuotation, minus
         * the two delay text fields, so moving values between them field by field drops nothing
         * else.
         */
        public static class QuotationBean {

            private String symbol;
            private String plateName;
            private int isDelay;
            private double last;
            private double preClosing;
            private double opening;
            private long time;
            /**
             * Volume and turnover are Strings in the snapshot but longs in TimeLineBean, so totals
             * summed from the points need conversion before they can be compared with these.
             */
            private String volume;
            private String turnover;
            private double highest;
            private double lowest;
            private String turnoverRatio;
            private String flowValue;
            private int decimalPlace;
            private int upDownRateDecimalPlace;
            private String marketValue;
            private String pelyr;
            private int detailMarket;
            private String timeContext;
            /**
             * The list reference is kept as given, so the getter and setter share one list object
             * with the caller.
             */
            private List<HeadIconBean> headIcon;

            public String getSymbol() {
                return symbol;
            }

            public String getPlateName() {
                return plateName;
            }

            public int getIsDelay() {
                return isDelay;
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

            public List<HeadIconBean> getHeadIcon() {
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

            public void setHeadIcon(List<HeadIconBean> headIcon) {
                this.headIcon = headIcon;
            }

            /**
             * Public and static because JsonRespPlateIndexHkQuotation names this type directly, so
             * renaming it or changing its fields affects both classes.
             */
            public static class HeadIconBean {

                /**
                 * All four are Strings with no checks, so any of them may be null or empty as
                 * received.
                 */
                private String url;
                private String text;
                private String bigImg;
                private String smallImg;

                public String getUrl() {
                    return url;
                }

                public String getText() {
                    return text;
                }

                public String getBigImg() {
                    return bigImg;
                }

                public String getSmallImg() {
                    return smallImg;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setBigImg(String bigImg) {
                    this.bigImg = bigImg;
                }

                public void setSmallImg(String smallImg) {
                    this.smallImg = smallImg;
                }
            }
        }

        /**
         * One point of the series, holding a single price instead of open, high, low and close
         * values.
         */
        public static class TimeLineBean {

            /**
             * Stored as a raw long; nothing here converts it or checks that points are in time
             * order.
             */
            private long time;
            private double price;
            private long volume;
            /**
             * A long, so unlike the quote's String turnover it can be summed directly, for example
             * points of 100 and 250 give 350.
             */
            private long turnover;

            public long getTime() {
                return time;
            }

            public double getPrice() {
                return price;
            }

            public long getVolume() {
                return volume;
            }

            public long getTurnover() {
                return turnover;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setVolume(long volume) {
                this.volume = volume;
            }

            public void setTurnover(long turnover) {
                this.turnover = turnover;
            }
        }
    }
}
