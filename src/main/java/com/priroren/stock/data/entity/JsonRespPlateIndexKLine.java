/*
 * Holds a series of candle entries as plain mutable objects: the outer holder has an int code, a
 * message and a DataBean, which holds a decimal-place count and a list of KLineBean entries. Each
 * entry keeps its own open, high, low, close and previous close as doubles, with volume and
 * turnover as longs. The classes only store and return values, with no ordering, sorting or checks
 * on the list.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespPlateIndexKLine {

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

    public static class DataBean {

        private int decimalPlace;
        /**
         * The list keeps whatever order it was given; nothing here sorts the entries by time.
         */
        private List<KLineBean> kLine;

        public int getDecimalPlace() {
            return decimalPlace;
        }

        /**
         * Under standard JavaBeans introspection, this getter and setKLine produce the property
         * name KLine, not kLine, because the two leading capitals are kept.
         */
        public List<KLineBean> getKLine() {
            return kLine;
        }

        public void setDecimalPlace(int decimalPlace) {
            this.decimalPlace = decimalPlace;
        }

        public void setKLine(List<KLineBean> kLine) {
            this.kLine = kLine;
        }

        public static class KLineBean {

            private long time;
            /**
             * These are longs here, while the quote classes hold volume and turnover as Strings,
             * so code moving values between the two must convert them.
             */
            private long volume;
            private long turnover;
            private double opening;
            private double highest;
            private double lowest;
            private double closing;
            /**
             * Each entry carries its own previous close, so the change for one candle can be
             * computed from that entry alone, for example closing 10.5 minus preClosing 10.0 gives
             * 0.5.
             */
            private double preClosing;

            public long getTime() {
                return time;
            }

            public long getVolume() {
                return volume;
            }

            public long getTurnover() {
                return turnover;
            }

            public double getOpening() {
                return opening;
            }

            public double getHighest() {
                return highest;
            }

            public double getLowest() {
                return lowest;
            }

            public double getClosing() {
                return closing;
            }

            public double getPreClosing() {
                return preClosing;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setVolume(long volume) {
                this.volume = volume;
            }

            public void setTurnover(long turnover) {
                this.turnover = turnover;
            }

            public void setOpening(double opening) {
                this.opening = opening;
            }

            public void setHighest(double highest) {
                this.highest = highest;
            }

            public void setLowest(double lowest) {
                this.lowest = lowest;
            }

            public void setClosing(double closing) {
                this.closing = closing;
            }

            public void setPreClosing(double preClosing) {
                this.preClosing = preClosing;
            }
        }
    }
}
