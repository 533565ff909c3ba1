package com.teldavan.library.utils;

import android.text.TextUtils;

import com.teldavan.library.rx.QuoteFormatter;

/**
 * Formatting of quote values for lists.
 */
public class StockFormatUtils {

    /** A rate as a percent text: "1.23" gives "1.23%"; empty gives "--". */
    public static String formatPercent(String rate) {
        if (TextUtils.isEmpty(rate)) {
            return "--";
        }
        return rate.endsWith("%") ? rate : rate + "%";
    }

    /** The rise (red) or fall (green) colour of a signed rate. */
    public static int getRiseColor(String rate) {
        return QuoteFormatter.stringChangeColor(rate);
    }
}
