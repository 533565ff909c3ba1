package com.priroren.stock.image.basic;

/**
 * Colors of signed amounts; they stand in {@link StockQuoteFormatter}.
 */
public class StockColorHelper extends StockQuoteFormatter {

    /** Red for a gain, green for a loss, the skin's neutral color otherwise. */
    public static int getAmountColor(String amount) {
        return getThemeChangeColor(amount);
    }
}
