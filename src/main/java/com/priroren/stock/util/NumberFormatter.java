package com.priroren.stock.util;

/**
 * Angles and decimals of the risk gauges.
 */
public class NumberFormatter {

    public static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    public static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double cosDegrees(double degrees) {
        return cos(degrees);
    }

    public static double sinDegrees(double degrees) {
        return sin(degrees);
    }

    /** The number in the text with scale decimals; text that is no number is returned unchanged. */
    public static String formatDecimal(String value, int scale) {
        try {
            return NumberFormatUtil.formatDecimal(Double.parseDouble(value), scale);
        } catch (Exception e) {
            return value;
        }
    }
}
