/*
 * Gives chart code a debug logger under one fixed tag and extra names for inherited text and color
 * helpers; each of those names is a single call into the StockQuoteFormatter method it wraps, so
 * it returns exactly what that method returns.
 */
package com.priroren.stock.image.basic;

import android.util.Log;


/**
 * Chart text and color helpers. They stand in {@link StockQuoteFormatter}; this class adds the
 * forms its callers use.
 */
public class ChartDrawUtil extends StockQuoteFormatter {

    private static final String TAG = "ChartDrawUtil";

    public static void log(String message) {
        // Null messages are skipped instead of being handed to Log.d.
        if (message != null) {
            Log.d(TAG, message);
        }
    }

    public static String formatDisplayValue(String value) {
        return dashIfEmpty(value);
    }

    public static String formatPriceText(String value) {
        return dashIfEmpty(value);
    }

    public static String getBlackEmpty(String value) {
        return dashIfEmpty(value);
    }

    public static String getJStr(String value) {
        return stripPlusSign(value);
    }

    public static int getColorByDiffText(String diff) {
        return getChangeColor(diff);
    }

    public static int getColorByDiff(int diff) {
        return getIntSignColor(diff);
    }
}
