/*
 * Receives update results or failures, and starts updates from stock, contract or plate codes.
 */
package com.priroren.stock.activity.pager.optional.contract;

public interface OptionalPresenter {
    void onFailure(Throwable error);

    void onResponse(String response);

    void submitUpdate(String stockCode, String contractCode, String plateCode, int op);
}
