package com.priroren.stock.quotes.model;

/**
 * A public-offering tip on the Hong Kong market page.
 */
public class MarketGopubilctip {
    private String title;
    private String value;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }
}
