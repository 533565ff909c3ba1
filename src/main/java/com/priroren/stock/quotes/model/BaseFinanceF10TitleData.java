package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
/**
 * A title/value row of the finance F10 lists, with the text size of its title (sp).
 */
public abstract class BaseFinanceF10TitleData implements MultiItemEntity {
    private String title;
    private String value;
    private float textSize;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public float getTextSize() {
        return textSize;
    }
}
