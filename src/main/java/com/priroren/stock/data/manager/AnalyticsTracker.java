package com.priroren.stock.data.manager;

import android.content.Context;

/**
 * The event statistics ({@link MarketKeyUtil}) under the names some screens call them by.
 */
public class AnalyticsTracker extends MarketKeyUtil {

    public static void trackEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void onEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void onEventWithValue(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }
}
