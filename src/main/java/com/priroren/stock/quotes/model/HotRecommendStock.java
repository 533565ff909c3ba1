/*
 * A parsed row for a mixed recommendation list. The type comes from the data rather than being
 * fixed per class, so one class serves both plate rows and stock rows.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
/**
 * A recommended stock; type 1 is a plate row, 2 a stock row.
 */
public class HotRecommendStock implements MultiItemEntity {
    /**
     * Read straight from parsed data with no check, so a value other than 1 or 2 reaches the
     * adapter unchanged.
     */
    private int itemType;
    private String title;
    private String stockname;
    /**
     * price and updownrate are strings kept as received; this class does no number parsing or sign
     * handling.
     */
    private String price;
    private String updownrate;
    private String innercode;
    private String stockcode;
    private String market;
    /** Page explaining the recommendation (type 1 rows). */
    private String descUrl;
    /** Page for subscribing to the recommendations. */
    private String subscribeUrl;
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getStockname() {
        return stockname;
    }

    public String getPrice() {
        return price;
    }

    public String getUpdownrate() {
        return updownrate;
    }

    public String getInnercode() {
        return innercode;
    }

    public String getStockcode() {
        return stockcode;
    }

    public String getMarket() {
        return market;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public String getSubscribeUrl() {
        return subscribeUrl;
    }
}
