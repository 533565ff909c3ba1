package com.priroren.stock.data.manager;

/**
 * The event statistics ({@link MarketKeyUtil}) under the name some screens call them by.
 */
public class AnalyticsTracker extends MarketKeyUtil {
}
