/*
 * Receives tagged dividend responses or errors, and starts requests by stock code.
 */
package com.priroren.stock.quotes.dividends.callback;

public interface DividendsCallback {
    void onResponse(int tag, String result);

    void onError(int tag, Throwable e);

    void requestDividends(String stockCode);
}
