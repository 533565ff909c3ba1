/*
 * Holds the futures-tab banner. data wraps a DataBean with the background image url, content text,
 * button text and jump url, each a String stored as set.
 */
package com.priroren.stock.quotes.futab.bean;

/**
 * The banner on top of the futures tab.
 */
public class FuTabADBean {
    private DataBean data;
    public static class DataBean {
        private String bgImgUrl;
        private String content;
        private String buttonText;
        /**
         * Not validated here; it may be null or empty, so a caller must check it before opening
         * it.
         */
        private String jumpUrl;

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    /**
     * Null until setData is called, so callers check it before reading the banner.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
