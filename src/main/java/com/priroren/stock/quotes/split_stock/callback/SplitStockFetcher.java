/*
 * Declares the request entry point that a presenter calls with a stock code.
 */
package com.priroren.stock.quotes.split_stock.callback;

public interface SplitStockFetcher {
    void requestData(String stockCode);
}
