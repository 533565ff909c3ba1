package com.priroren.stock.data.entity;

/**
 * StockGuideData, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class StockGuideData {
    public int hasUserStock;
    public String reslist;

    public static class StockListBean {
    }
}
