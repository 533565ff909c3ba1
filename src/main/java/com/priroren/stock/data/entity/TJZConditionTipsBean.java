/*
 * Holds a response envelope whose payload carries eight image address strings in four pairs, each
 * base field with a _black counterpart. The classes are plain mutable holders: fields start null
 * or 0, and the getters return exactly what was set.
 */
package com.priroren.stock.data.entity;

/**
 * code and message sit beside data and are not checked against it.
 */
public class TJZConditionTipsBean {

    private String message;
    /**
     * Null until set, so reading the images needs both data and then conditionOrderImgs to be
     * non-null.
     */
    private DataBean data;
    private int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        /**
         * The only payload field; a null value here means no image set can be reached through this
         * bean.
         */
        private ConditionOrderImgsBean conditionOrderImgs;

        public ConditionOrderImgsBean getConditionOrderImgs() {
            return conditionOrderImgs;
        }

        public void setConditionOrderImgs(ConditionOrderImgsBean conditionOrderImgs) {
            this.conditionOrderImgs = conditionOrderImgs;
        }

        /**
         * The fields are public as well as having accessors, so a direct field write and a setter
         * call change the same value. Choosing which member of each pair to show is left to the
         * caller.
         */
        public static class ConditionOrderImgsBean {

            /**
             * Stored as plain text; nothing here checks that it is a well-formed address.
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

            public void setFixedPointUrl(String fixedPointUrl) {
                this.fixedPointUrl = fixedPointUrl;
            }

            public String getFixedPointUrl_black() {
                return fixedPointUrl_black;
            }

            public void setFixedPointUrl_black(String fixedPointUrl_black) {
                this.fixedPointUrl_black = fixedPointUrl_black;
            }

            public String getTrackPriceDiffUrl() {
                return trackPriceDiffUrl;
            }

            public void setTrackPriceDiffUrl(String trackPriceDiffUrl) {
                this.trackPriceDiffUrl = trackPriceDiffUrl;
            }

            public String getTrackPriceDiffUrl_black() {
                return trackPriceDiffUrl_black;
            }

            public void setTrackPriceDiffUrl_black(String trackPriceDiffUrl_black) {
                this.trackPriceDiffUrl_black = trackPriceDiffUrl_black;
            }

            public String getTrackTypeUrl() {
                return trackTypeUrl;
            }

            public void setTrackTypeUrl(String trackTypeUrl) {
                this.trackTypeUrl = trackTypeUrl;
            }

            public String getTrackTypeUrl_black() {
                return trackTypeUrl_black;
            }

            public void setTrackTypeUrl_black(String trackTypeUrl_black) {
                this.trackTypeUrl_black = trackTypeUrl_black;
            }

            public String getTrackUrl() {
                return trackUrl;
            }

            public void setTrackUrl(String trackUrl) {
                this.trackUrl = trackUrl;
            }

            public String getTrackUrl_black() {
                return trackUrl_black;
            }

            public void setTrackUrl_black(String trackUrl_black) {
                this.trackUrl_black = trackUrl_black;
            }
        }
    }
}
