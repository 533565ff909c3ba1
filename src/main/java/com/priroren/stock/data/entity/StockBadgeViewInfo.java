package com.priroren.stock.data.entity;

/**
 * StockBadgeViewInfo as the server sends it; the fields are named as in its JSON.
 */
public class StockBadgeViewInfo {
    public String badge;

    public static class BadgeBean {
    }
}
