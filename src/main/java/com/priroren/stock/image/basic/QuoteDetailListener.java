package com.priroren.stock.image.basic;

/**
 * Receives the quote data of the detail screen: the request flag, the JSON and where it came from.
 */
public interface QuoteDetailListener {

    void onQuoteDataReceived(int flag, String jsonStr, String from);
}
