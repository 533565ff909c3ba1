/*
 * Holds a special column's title, background image address and news id; the shown code only reads
 * them through getters.
 */
package com.priroren.stock.quotes.model;

/**
 * A special column of the day-trade page.
 */
public class MarketSpcolumnlist {
    private String title;
    private String bgurl;
    private String newsId;

    public String getTitle() {
        return title;
    }

    public String getBgurl() {
        return bgurl;
    }

    public String getNewsId() {
        return newsId;
    }
}
