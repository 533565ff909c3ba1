package com.priroren.stock.quotes.model;

/**
 * An article of the day-trade page.
 */
public class MarketArticlelist {
}
