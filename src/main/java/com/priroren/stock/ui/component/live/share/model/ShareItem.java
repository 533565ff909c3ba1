/*
 * Mutable holder for one share channel's icon resource id and title; unset fields stay 0 and null.
 */
package com.priroren.stock.ui.component.live.share.model;

/**
 * 分享的item
 **/
public class ShareItem {
    private int iconRes;
    private String title;

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
