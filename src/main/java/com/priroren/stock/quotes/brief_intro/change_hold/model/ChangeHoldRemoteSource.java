/*
 * Fetches the change-hold data for one stock code and passes either the raw response string or the
 * error to a NetworkCallback (ChangeHoldPresenter), always with action 0.
 */
package com.priroren.stock.quotes.brief_intro.change_hold.model;

import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.changehold.callback.NetworkCallback;
import com.priroren.stock.quotes.changehold.callback.StringCallback;
import com.teldavan.library.rx.RxSchedulers;

public class ChangeHoldRemoteSource implements StringCallback {

    private NetworkCallback callback;

    public ChangeHoldRemoteSource(NetworkCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onMessage(String stockCode) {
        ServiceFactory.getAuthService()
                .getChangeHold(stockCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(0, e);
                    }

                    @Override
                    public void onSuccess(String t) {
                        // The response body goes to onFailure with action 0. ChangeHoldPresenter
                        // uses that method as its result handler and does the parsing there.
                        callback.onFailure(0, t);
                    }
                });
    }

}
