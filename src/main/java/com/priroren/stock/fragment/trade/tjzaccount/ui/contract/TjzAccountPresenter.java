/*
 * Defines the requests whose results TjzAccountPresenterImpl reports to a TjzAccountView, plus
 * cancelRequest to dispose the pending ones.
 */
package com.priroren.stock.fragment.trade.tjzaccount.ui.contract;

import okhttp3.RequestBody;

public interface TjzAccountPresenter {
    void fetchAccountInfo();

    void fetchWithCode(String code);

    void fetchWithBody(RequestBody body);

    void cancelRequest();
}
