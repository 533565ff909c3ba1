/*
 * Carries one position row of a stock list, adding identity, price, rate, side, order and
 * short-sale text fields to what TradeStock supplies. getItemType fixes the row to type 4, so a
 * multi-type list adapter draws it with that layout.
 */
package com.priroren.stock.data.entity;

/**
 * DTSStockData as the server sends it; the fields are named as in its JSON.
 */
public class DTSStockData extends TradeStock {
    private String innerCode;
    private String market;
    private String stockName;
    private String symbol;

    public String getInnerCode() {
        return innerCode;
    }

    public String getMarket() {
        return market;
    }

    public String getStockName() {
        return stockName;
    }

    public String getSymbol() {
        return symbol;
    }
    private String available;

    public String getAvailable() {
        return available;
    }
    /**
     * Prices and rates arrive as text, so any arithmetic on lastPrice, lossrate or earnrate must
     * parse them first and cope with null or non-numeric values.
     */
    private String lastPrice;

    public String getLastPrice() {
        return lastPrice;
    }
    private String lossrate;

    public String getLossrate() {
        return lossrate;
    }
    private String earnrate;

    public String getEarnrate() {
        return earnrate;
    }
    private String bsType;

    public String getBsType() {
        return bsType;
    }
    private String dayOrderID;

    public String getDayOrderID() {
        return dayOrderID;
    }
    private String isshort;

    public String getIsshort() {
        return isshort;
    }

    /** A day-trade-treasure position row of the position list: item type 4. */
    @Override
    public int getItemType() {
        return 4;
    }
}
