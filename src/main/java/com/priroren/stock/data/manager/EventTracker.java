package com.priroren.stock.data.manager;

import android.content.Context;

/**
 * The event statistics ({@link MarketKeyUtil}) under the names some screens call them by.
 */
public class EventTracker extends MarketKeyUtil {

    public static void trackEvent(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    /** An event sent without a screen at hand. */
    public static void trackEvent(String eventId, String label) {
        storeValue(StockNavigator.currentActivity, eventId, label);
    }

    public static void onEventWithLabel(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void trackClick(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }
}
