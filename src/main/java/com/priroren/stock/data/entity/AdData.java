/*
 * Stores five advertisement values, four strings and an int type, in a plain JavaBean with
 * matching getters and setters and no logic.
 */
package com.priroren.stock.data.entity;

public class AdData {
    private String adImgUrl;
    private String adPageUrl;
    /**
     * A String, unlike adType, so any check against its value compares text, not numbers.
     */
    private String adState;
    private String adText;
    /**
     * Defaults to 0 when never set.
     */
    private int adType;

    public String getAdImgUrl() {
        return this.adImgUrl;
    }

    public String getAdPageUrl() {
        return this.adPageUrl;
    }

    public String getAdState() {
        return this.adState;
    }

    public String getAdText() {
        return this.adText;
    }

    public int getAdType() {
        return this.adType;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public void setAdPageUrl(String adPageUrl) {
        this.adPageUrl = adPageUrl;
    }

    public void setAdState(String adState) {
        this.adState = adState;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
