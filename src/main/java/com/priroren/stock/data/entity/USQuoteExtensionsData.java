/*
 * Wraps a result as an int code, a message string and one DataBean payload. The payload holds an
 * AdBean, a list of HeadIconsBean entries and a quoteSrc string. All members are plain fields
 * behind getters and setters, so unset values stay null or 0.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 美股报价延伸数据
 */
public class USQuoteExtensionsData {

    /**
     * Int, so it reads 0 when never set. Nothing here decides which values count as success, so
     * callers must check it before trusting data.
     */
    private int code;
    /**
     * May be null, in which case callers must check it before reaching the ad, head icons or
     * quoteSrc.
     */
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

    public static class DataBean {

        private AdBean ad;
        /**
         * Null until set. The getter hands back the stored list itself, so changes to it change
         * this object.
         */
        private List<HeadIconsBean> headIcons;
        private String quoteSrc;

        public AdBean getAd() {
            return ad;
        }

        public List<HeadIconsBean> getHeadIcons() {
            return headIcons;
        }

        public String getQuoteSrc() {
            return quoteSrc;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        public void setHeadIcons(List<HeadIconsBean> headIcons) {
            this.headIcons = headIcons;
        }

        public void setQuoteSrc(String quoteSrc) {
            this.quoteSrc = quoteSrc;
        }

        /**
         * A single entry, not a list. skipType is its only int and reads 0 when never set, while
         * skipValue is kept as a String.
         */
        public static class AdBean {

            private String icon;
            private int skipType;
            private String skipValue;
            private String tip;
            private String title;

            public String getIcon() {
                return icon;
            }

            public int getSkipType() {
                return skipType;
            }

            public String getSkipValue() {
                return skipValue;
            }

            public String getTip() {
                return tip;
            }

            public String getTitle() {
                return title;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setSkipType(int skipType) {
                this.skipType = skipType;
            }

            public void setSkipValue(String skipValue) {
                this.skipValue = skipValue;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Each entry keeps bigImg and smallImg as separate strings with no fallback between them,
         * so a caller wanting one when the other is null must choose for itself.
         */
        public static class HeadIconsBean {

            private String bigImg;
            private String smallImg;
            private String text;
            private String url;

            public String getBigImg() {
                return bigImg;
            }

            public String getSmallImg() {
                return smallImg;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public void setBigImg(String bigImg) {
                this.bigImg = bigImg;
            }

            public void setSmallImg(String smallImg) {
                this.smallImg = smallImg;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
