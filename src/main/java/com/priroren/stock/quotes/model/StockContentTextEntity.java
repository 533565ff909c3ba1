/*
 * Describes one text cell: its content and optional color, text size and width, fixed at
 * construction and read only through getters.
 */
package com.priroren.stock.quotes.model;

/**
 * One text cell of the shareholding tables: content, its color (0 = layout default), size (sp) and cell width (px).
 */
public class StockContentTextEntity {
    private String content;
    private int textColor;
    private float textSize;
    private int itemWidth;
    /**
     * Leaves textColor, textSize and itemWidth at 0.
     */
    public StockContentTextEntity(String content) {
        this.content = content;
    }
    /**
     * Size and width stay 0 here; only the four-argument form sets them.
     */
    public StockContentTextEntity(String content, int textColor) {
        this.content = content;
        this.textColor = textColor;
    }
    public StockContentTextEntity(String content, int textColor, float textSize, int itemWidth) {
        this.content = content;
        this.textColor = textColor;
        this.textSize = textSize;
        this.itemWidth = itemWidth;
    }

    public String getContent() {
        return content;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getItemWidth() {
        return itemWidth;
    }
}
