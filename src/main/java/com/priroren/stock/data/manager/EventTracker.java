package com.priroren.stock.data.manager;

/**
 * The event statistics ({@link MarketKeyUtil}) under the name some screens call them by.
 */
public class EventTracker extends MarketKeyUtil {

    /** An event sent without a screen at hand. */
    public static void trackEvent(String eventId, String label) {
        storeValue(StockNavigator.currentActivity, eventId, label);
    }
}
