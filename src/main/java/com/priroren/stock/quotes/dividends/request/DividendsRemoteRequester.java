/*
 * Fetches dividends for a stock code through the auth service, using the shared Rx schedulers. It
 * reports back through the callback with tag 0: onSuccess hands the raw string to onResponse, and
 * handleError hands the throwable to onError.
 */
package com.priroren.stock.quotes.dividends.request;

import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.dividends.callback.DividendsCallback;
import com.priroren.stock.quotes.dividends.callback.DividendsRequester;
import com.teldavan.library.rx.RxSchedulers;

public class DividendsRemoteRequester implements DividendsRequester {
    private DividendsCallback callback;

    /**
     * The callback receives every result of every request this requester starts.
     */
    public DividendsRemoteRequester(DividendsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void requestDividends(String stockCode) {
        ServiceFactory.getAuthService().getDividends(stockCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(0, e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        callback.onResponse(0, result);
                    }
                });
    }
}
