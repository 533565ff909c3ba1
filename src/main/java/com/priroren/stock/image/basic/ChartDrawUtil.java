package com.priroren.stock.image.basic;

import android.util.Log;


/**
 * Chart text and color helpers. They stand in {@link StockQuoteFormatter}; this class adds the
 * forms its callers use.
 */
public class ChartDrawUtil extends StockQuoteFormatter {

    private static final String TAG = "ChartDrawUtil";

    public static void log(String message) {
        if (message != null) {
            Log.d(TAG, message);
        }
    }

    /** An integer price with digit implied decimals, e.g. (12345, 2) gives "123.45". */
    public static String formatPrice(long value, int digit) {
        return formatFixedDecimals(value, digit);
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
