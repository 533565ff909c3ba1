/*
 * A multi-item list entry with view type 14 for a mask image on the stock detail page. getContent
 * returns the button text followed by a newline and a fixed notice line. A null buttonText becomes
 * the text "null" through string concatenation.
 */
package com.priroren.stock.quotes.model;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 股票详情页遮罩实体
 */
public class StockDetailMaskEntity implements MultiItemEntity {
    @DrawableRes
    private int maskDrawableRes;
    private String buttonText;
    public StockDetailMaskEntity(@DrawableRes int resId, String buttonText) {
        this.maskDrawableRes = resId;
        this.buttonText = buttonText;
    }

    public String getContent() {
        return buttonText + "\n仅针对开户用户开放";
    }

    public int getMaskDrawableRes() {
        return maskDrawableRes;
    }

    public void setMaskDrawableRes(int maskDrawableRes) {
        this.maskDrawableRes = maskDrawableRes;
    }

    @Override
    public int getItemType() {
        return 14;
    }
}
