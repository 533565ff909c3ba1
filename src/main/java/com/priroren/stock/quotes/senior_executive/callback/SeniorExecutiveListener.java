/*
 * Declares the callbacks a fetcher reports results to, each tagged with a page, plus a load
 * trigger.
 */
package com.priroren.stock.quotes.senior_executive.callback;

public interface SeniorExecutiveListener {
    void onSuccess(int page, String s);

    void onError(int page, Throwable e);

    void load(String stockCode);
}
