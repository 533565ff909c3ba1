/*
 * Starts a dividends request for one stock code.
 */
package com.priroren.stock.quotes.dividends.callback;

public interface DividendsRequester {
    void requestDividends(String stockCode);
}
