package com.priroren.stock.data.entity;

/**
 * StockBadgeViewInfo as the server sends it (request 638, the stock's unread counts); the fields
 * are named as in its JSON.
 */
public class StockBadgeViewInfo {
    public BadgeBean badge;

    public static class BadgeBean {
        /** Unread news of the stock. */
        public int news;
        /** Unread comments (BBS) of the stock. */
        public int bbs;

        public boolean showNewsDot() {
            return news > 0;
        }

        public boolean showBBSDot() {
            return bbs > 0;
        }
    }
}
