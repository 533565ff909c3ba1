package com.priroren.stock.data.manager;

/**
 * The market helpers ({@link MarketTypeResolver}) under the name some views call them by.
 */
public class MarketTypeChecker extends MarketTypeResolver {

    /** Fund and portfolio markets have no alerts, so no alert help. */
    public static boolean hidesAlertHelp(String stockMarket) {
        return isNoAlertMarket(stockMarket);
    }

    /** Mainland A shares have a daily price limit. */
    public static boolean hasRateLimit(String stockMarket) {
        return isMainlandType(stockMarket);
    }
}
