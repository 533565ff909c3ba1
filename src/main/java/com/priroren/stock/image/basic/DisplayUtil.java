package com.priroren.stock.image.basic;

/**
 * The quote text helpers under the name some callers import; they stand in
 * {@link StockQuoteFormatter}.
 */
public class DisplayUtil extends StockQuoteFormatter {
}
