/*
 * Wraps an int code, a message string and a DataBean whose only content is a
 * ConditionOrderImgsBean of eight URL strings. All members are plain fields with accessors, so
 * values are exactly what was set, and null or 0 otherwise.
 */
package com.priroren.stock.data.entity;

public class YLConditionTipsBean {

    /**
     * Reads 0 when never set; nothing here marks which codes mean success.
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
     * Adds one level of nesting, so reaching a URL takes getData, then getConditionOrderImgs, and
     * either step may return null.
     */
    public static class DataBean {

        private ConditionOrderImgsBean conditionOrderImgs;

        public ConditionOrderImgsBean getConditionOrderImgs() {
            return conditionOrderImgs;
        }

        public void setConditionOrderImgs(ConditionOrderImgsBean conditionOrderImgs) {
            this.conditionOrderImgs = conditionOrderImgs;
        }

        /**
         * The eight URLs come in four pairs, each base name with a _black twin. No code here falls
         * back from one to the other, so a null _black value stays null.
         */
        public static class ConditionOrderImgsBean {

            /**
             * These fields are public as well as having accessors, so direct writes and setter
             * calls change the same value. The setters do no checks either.
             */
            public String fixedPointUrl;
            public String fixedPointUrl_black;
            public String trackPriceDiffUrl;
            public String trackPriceDiffUrl_black;
            public String trackTypeUrl;
            public String trackTypeUrl_black;
            public String trackUrl;
            public String trackUrl_black;

            public String getFixedPointUrl() {
                return fixedPointUrl;
            }

            public String getFixedPointUrl_black() {
                return fixedPointUrl_black;
            }

            public String getTrackPriceDiffUrl() {
                return trackPriceDiffUrl;
            }

            public String getTrackPriceDiffUrl_black() {
                return trackPriceDiffUrl_black;
            }

            public String getTrackTypeUrl() {
                return trackTypeUrl;
            }

            public String getTrackTypeUrl_black() {
                return trackTypeUrl_black;
            }

            public String getTrackUrl() {
                return trackUrl;
            }

            public String getTrackUrl_black() {
                return trackUrl_black;
            }

            public void setFixedPointUrl(String fixedPointUrl) {
                this.fixedPointUrl = fixedPointUrl;
            }

            public void setFixedPointUrl_black(String fixedPointUrl_black) {
                this.fixedPointUrl_black = fixedPointUrl_black;
            }

            public void setTrackPriceDiffUrl(String trackPriceDiffUrl) {
                this.trackPriceDiffUrl = trackPriceDiffUrl;
            }

            public void setTrackPriceDiffUrl_black(String trackPriceDiffUrl_black) {
                this.trackPriceDiffUrl_black = trackPriceDiffUrl_black;
            }

            public void setTrackTypeUrl(String trackTypeUrl) {
                this.trackTypeUrl = trackTypeUrl;
            }

            public void setTrackTypeUrl_black(String trackTypeUrl_black) {
                this.trackTypeUrl_black = trackTypeUrl_black;
            }

            public void setTrackUrl(String trackUrl) {
                this.trackUrl = trackUrl;
            }

            public void setTrackUrl_black(String trackUrl_black) {
                this.trackUrl_black = trackUrl_black;
            }
        }
    }
}
