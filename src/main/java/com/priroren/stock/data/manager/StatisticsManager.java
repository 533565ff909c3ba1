package com.priroren.stock.data.manager;

import android.content.Context;

import java.util.Map;

/**
 * The event statistics ({@link MarketKeyUtil}) under the names some screens call them by. An
 * event is an id, optionally with a label or with parameters.
 */
public class StatisticsManager extends MarketKeyUtil {

    public static void onEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        storeValueWithParams(context, eventId, label, params);
    }

    public static void a(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void track(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void trackEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void trackEvent(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void recordEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void record(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void logEvent(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void trackPage(Context context, String eventId) {
        clearStoredValue(context, eventId);
    }

    public static void onEventWithLabel(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void onEventWithValue(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void onEventWithParam(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void trackEventWithLabel(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void trackWithLabel(Context context, String eventId, String label) {
        storeValue(context, eventId, label);
    }

    public static void onEventWithParam(Context context, String eventId, String label, Map<String, Object> params) {
        storeValueWithParams(context, eventId, label, params);
    }

    public static void onEventWithParams(Context context, String eventId, String label, Map<String, Object> params) {
        storeValueWithParams(context, eventId, label, params);
    }

    public static void trackWithParams(Context context, String eventId, String label, Map<String, Object> params) {
        storeValueWithParams(context, eventId, label, params);
    }

    /** The key part for the trading status: "1" anpan, "0" ipo, else none. */
    public static String getStatusPrefix(String beforeTradingStatus) {
        return getFenshiPrefix(beforeTradingStatus);
    }

    public static String getTradingStatusKey(String beforeTradingStatus) {
        return getFenshiPrefix(beforeTradingStatus);
    }

    public static String getStatusTag(String beforeTradingStatus) {
        return getFenshiPrefix(beforeTradingStatus);
    }

    /** "_tradeuser" or "_notradeuser", after whether the user has opened an account. */
    public static String getEventSuffix() {
        return getTradeUserSuffix();
    }

    public static String getPageSuffix() {
        return getTradeUserSuffix();
    }

    public static String getSuffix() {
        return getTradeUserSuffix();
    }
}
