package com.priroren.stock.event;

/**
 * Asks the quote screens to refresh their quotes.
 */
public class QuoteRefreshEvent {
}
