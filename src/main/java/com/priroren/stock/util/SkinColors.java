package com.priroren.stock.util;

/**
 * Colors and texts of the resources; they stand in {@link StockUtils}.
 */
public class SkinColors extends StockUtils {

    public static String nonNull(String text) {
        return nonNullString(text);
    }
}
