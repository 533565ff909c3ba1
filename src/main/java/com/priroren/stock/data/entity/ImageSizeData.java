/*
 * Holds five strings for one image (crop, large, middle, small, thumbnail), each of which can be
 * set.
 */
package com.priroren.stock.data.entity;

/**
 * ImageSizeData as the server sends it; the fields are named as in its JSON.
 */
public class ImageSizeData {
    /**
     * All fields start null, and the setters store any value they are given without checks.
     */
    private String crop;
    private String large;
    private String middle;
    private String small;
    private String thumbnail;

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getMiddle() {
        return middle;
    }
}
