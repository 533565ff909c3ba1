/*
 * Presenter side: starts a detail request and receives its raw JSON or failure.
 */
package com.priroren.stock.futures.account.history.detail.contract;

public interface EntrustDetailPresenter {
    void requestDetail(int id);

    void onError(Throwable throwable);

    void onSuccess(String json);
}
