package com.priroren.stock.data.entity;

/**
 * TitleItemStateContent as the server sends it; the fields are named as in its JSON.
 */
public class TitleItemStateContent {
    private String content;
    private int iconType;

    public TitleItemStateContent(String content, int iconType) {
        this.content = content;
        this.iconType = iconType;
    }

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
