package com.priroren.stock.data.entity;

/**
 * One day of the holding analysis chart: the date, the ratio of that day (a shareholding ratio
 * when holding is true, else a short-selling ratio) and the stock price.
 */
public class FinaceAnalyzeEnty {
    private String recordDate;
    private String ratio;
    private float stockPrice;
    private boolean holding;

    public FinaceAnalyzeEnty(String recordDate, String ratio, float stockPrice, boolean holding) {
        this.recordDate = recordDate;
        this.ratio = ratio;
        this.stockPrice = stockPrice;
        this.holding = holding;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public float getStockPrice() {
        return stockPrice;
    }

    public float getShareholdingRatio() {
        return parse(ratio);
    }

    public float getShortSellingRatio() {
        return parse(ratio);
    }

    public boolean isHolding() {
        return holding;
    }

    private static float parse(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0f;
        }
    }
}
