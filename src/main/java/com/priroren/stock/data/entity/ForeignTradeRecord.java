/*
 * Holds one trade record: stock name, code and market, a unit price and a ratio as strings, a type
 * with its text, a time text and a date.
 */
package com.priroren.stock.data.entity;

/**
 * ForeignTradeRecord as the server sends it; the fields are named as in its JSON.
 */
public class ForeignTradeRecord {
    private String date;
    /**
     * subTitle is the only field with a setter; the rest are read-only and hold null or their
     * parsed value.
     */
    private String subTitle;

    public String getDate() {
        return date;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
    private String stockName;

    public String getStockName() {
        return stockName;
    }
    private String stockCode;

    public String getStockCode() {
        return stockCode;
    }
    private String market;

    public String getMarket() {
        return market;
    }
    private String detailedMarket;

    public String getDetailedMarket() {
        return detailedMarket;
    }
    private String unitPrice;

    public String getUnitPrice() {
        return unitPrice;
    }
    private String ratio;

    public String getRatio() {
        return ratio;
    }
    private String typeText;

    public String getTypeText() {
        return typeText;
    }
    /**
     * type and typeText are separate strings read side by side, and nothing here maps one onto the
     * other.
     */
    private String type;

    public String getType() {
        return type;
    }
    private String timeText;

    public String getTimeText() {
        return timeText;
    }
    private String innerCode;

    public String getInnerCode() {
        return innerCode;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
