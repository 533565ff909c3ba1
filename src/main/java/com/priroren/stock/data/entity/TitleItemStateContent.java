package com.priroren.stock.data.entity;

/**
 * TitleItemStateContent, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class TitleItemStateContent {
    private String content;
    private int iconType;

    public String getContent() {
        return content;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

}
