/*
 * The requests the quote screen can start. QuotePresenterImpl implements them, and its
 * cancelRequest stops only the polling and kline requests.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.quoteview;

import okhttp3.RequestBody;

public interface QuoteModel {

    void pollQuotation(String code);

    void loadKlines(int type);

    void loadFutureOpen(String code);

    void loadExtension();

    void submitRequestBody(RequestBody body);

    void cancelRequest();
}
