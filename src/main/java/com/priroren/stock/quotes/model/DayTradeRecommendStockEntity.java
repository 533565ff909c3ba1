/*
 * A getter-only row for the day-trade list. With no setters, its fields are filled only by
 * reflection-based parsing, and getItemType fixes every instance at type 10 so the list adapter
 * picks the recommended-stock layout.
 */
package com.priroren.stock.quotes.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
/**
 * A recommended stock row (type 10) of the day-trade page.
 */
public class DayTradeRecommendStockEntity implements MultiItemEntity {
    /**
     * innerCode, stockCode and detailedMarket are separate strings; none is derived from another
     * here.
     */
    private String innerCode;
    private String stockCode;
    private String stockName;
    private String rankSubTitle;
    private String recommendDesc;
    /**
     * upDown, price and panQianUpDown stay as text as received; this class parses no numbers.
     */
    private String upDown;
    private String detailedMarket;
    private String price;
    private String panQianUpDown;
    @Override
    public int getItemType() {
        return 10;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getRankSubTitle() {
        return rankSubTitle;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public String getUpDown() {
        return upDown;
    }

    public String getDetailedMarket() {
        return detailedMarket;
    }

    public String getPrice() {
        return price;
    }

    public String getPanQianUpDown() {
        return panQianUpDown;
    }
}
