/*
 * Callbacks a presenter uses to report results. TjzAccountPresenterImpl calls onAccountLoaded,
 * onFetchSuccess and onDataLoaded on success, and onRequestFailed, onCommitFailed and
 * onFetchFailed on error.
 */
package com.priroren.stock.fragment.trade.tjzaccount.ui.contract;

public interface TjzAccountView
{
    void showLoading();

    void onFetchFailed(Throwable throwable);

    void onFetchSuccess(String dvalues);

    void onAccountLoaded(String value);

    void onDataLoaded(String data);

    void hideLoading();

    void onRequestFailed(Throwable throwable);

    void onComplete();

    void onMessage(String msg);

    void onCommitFailed(Throwable e);

}
