/*
 * Converts dp to pixels and rounds floats to a DecimalFormat pattern with half-up rounding,
 * returning either a float or text.
 */
package com.priroren.stock.util;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatUtils {

    /**
     * Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10 dp at
     * density 2.75 gives 27.5 + 0.5, which casts to 28.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int)(dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static float formatFloat(float value, String pattern) {
        BigDecimal b = new BigDecimal(String.valueOf(value));
        // US symbols keep the decimal separator a dot, so Float.parseFloat can read the text back;
        // formatString uses the default locale's symbols.
        DecimalFormat df = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return Float.parseFloat(df.format(b.doubleValue()));
    }

    public static String formatString(float value, String pattern) {
        BigDecimal b = new BigDecimal(String.valueOf(value));
        DecimalFormat df = new DecimalFormat(pattern);
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(b.doubleValue());
    }

    /**
     * Null or empty text yields 0; other non-numeric text throws NumberFormatException.
     */
    public static float parseFloatOrZero(String str) {
        return TextUtils.isEmpty(str) ? 0 : Float.parseFloat(str);
    }
}
