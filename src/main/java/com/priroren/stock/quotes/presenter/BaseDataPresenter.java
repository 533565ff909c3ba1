/*
 * Runs a network request when onData is called. The subclass builds an Observable from the
 * parameters, RxSchedulers applies its schedulers, and an observer forwards the result string or
 * the error to the ResponseListener, always under key 0.
 */
package com.priroren.stock.quotes.presenter;

import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.quotes.callback2.ResponseListener;
import com.priroren.stock.quotes.callback2.ResultCallback;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.Map;

public abstract class BaseDataPresenter implements ResultCallback {
    private ResponseListener listener;

    public BaseDataPresenter(ResponseListener listener) {
        this.listener = listener;
    }

    private void requestData(Map<String, Object> params) {
        // A new observer is made for each request, so separate requests never share one
        // subscriber.
        BaseApiObserver<String> callback = createCallback();
        createObservable(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(callback);
    }

    protected abstract Observable<String> createObservable(Map<String, Object> params);

    @Override
    public void onData(Map<String, Object> params) {
        requestData(params);
    }

    protected BaseApiObserver<String> createCallback() {
        return new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // The key is fixed at 0 here, and ObjectHandler binds data into its bean only for
                // key 0.
                listener.onSuccess(0, data);
            }

            @Override
            public void handleError(Throwable e) {
                listener.onFailure(0, e);
            }
        };
    }
}
