package com.priroren.stock.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Number texts of the quote and finance screens: amounts in 万/亿, decimals, volumes and dates.
 */
public class NumberFormatUtil {

    private static final double WAN = 10000d;
    private static final double YI = 100000000d;

    /** value rounded half up to scale decimals, e.g. (3.14159, 2) gives "3.14". */
    public static String formatDecimal(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(Math.max(scale, 0), BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatDecimal(double value) {
        return formatDecimal(value, 2);
    }

    public static String formatDouble(double value) {
        return formatDecimal(value, 2);
    }

    public static String formatPercent(double value) {
        return formatDecimal(value, 2);
    }

    /** An amount with two decimals, in 万 from ten thousand and in 亿 from a hundred million. */
    public static String formatAmount(double value) {
        double abs = Math.abs(value);
        if (abs >= YI) {
            return formatDecimal(value / YI, 2) + "亿";
        }
        if (abs >= WAN) {
            return formatDecimal(value / WAN, 2) + "万";
        }
        return formatDecimal(value, 2);
    }

    /** As formatAmount(double); text that is no number is returned unchanged, empty text as "--". */
    public static String formatAmount(String value) {
        if (TextUtils.isEmpty(value)) {
            return "--";
        }
        try {
            return formatAmount(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String format(double value) {
        return formatAmount(value);
    }

    public static String format(String value) {
        return formatAmount(value);
    }

    public static String formatValue(String value) {
        return formatAmount(value);
    }

    public static String formatNumber(double value) {
        return formatAmount(value);
    }

    /** A volume (shares) as a whole number, in 万 or 亿 with two decimals when large. */
    public static String formatVolume(long volume) {
        long abs = Math.abs(volume);
        if (abs >= YI) {
            return formatDecimal(volume / YI, 2) + "亿";
        }
        if (abs >= WAN) {
            return formatDecimal(volume / WAN, 2) + "万";
        }
        return String.valueOf(volume);
    }

    public static String formatVolume(String volume) {
        if (TextUtils.isEmpty(volume)) {
            return "--";
        }
        try {
            return formatVolume((long) Double.parseDouble(volume));
        } catch (NumberFormatException e) {
            return volume;
        }
    }

    public static String formatSize(long size) {
        return formatVolume(size);
    }

    public static String formatSize(String size) {
        return formatVolume(size);
    }

    public static String formatTradeSize(long size) {
        return formatVolume(size);
    }

    public static String formatTradeSize(String size) {
        return formatVolume(size);
    }

    /** A time stamp of the form yyyyMMddHHmmss that names a real date and time. */
    public static boolean isValidDate(String time) {
        if (time == null || time.length() != 14) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(time);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
