/*
 * Declares the request entry point that a presenter calls with a stock code.
 */
package com.priroren.stock.quotes.stock_change.callback;

public interface StockChangeFetcher {
    void requestData(String stockCode);
}
