package com.priroren.stock.activity.stockdetail.futures.view.fragment.quoteview;

import okhttp3.g0;

/**
 * Requests for the futures quote screen; every call answers through callbacks.
 */
public interface QuoteModel {

    void pollQuotation(String code);

    void loadKlines(int type);

    void loadFutureOpen(String code);

    void loadExtension();

    /**
     * Submits a prepared request body to the trade service.
     */
    void submitRequestBody(g0 body);

    void cancelRequest();
}
