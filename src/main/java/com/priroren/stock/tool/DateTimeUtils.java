package com.priroren.stock.tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parsing and formatting of the server's date texts.
 */
public class DateTimeUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMddHHmmss", "yyyyMMdd"};

    /** Milliseconds of a date text in one of the server's forms; 0 when none fits. */
    public static long parseTimestamp(String text) {
        if (text == null) {
            return 0;
        }
        for (String pattern : PATTERNS) {
            if (pattern.length() != text.length()) {
                continue;
            }
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(text).getTime();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    /** A time as "MM-dd HH:mm". */
    public static String formatShortDateTime(long millis) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
