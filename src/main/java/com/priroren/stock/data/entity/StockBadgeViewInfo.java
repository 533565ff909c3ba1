package com.priroren.stock.data.entity;

/**
 * StockBadgeViewInfo, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class StockBadgeViewInfo {
    public String badge;

    public static class BadgeBean {
    }
}
