/*
 * Declares the request entry point that a presenter calls with a stock code.
 */
package com.priroren.stock.quotes.senior_executive.callback;

public interface SeniorExecutiveFetcher {
    void requestData(String stockCode);
}
