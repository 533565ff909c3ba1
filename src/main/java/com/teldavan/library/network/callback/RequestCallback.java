package com.teldavan.library.network.callback;

import com.teldavan.library.network.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a request: each item goes to onResponse, a failure to onFailure as an ApiException.
 */
public abstract class RequestCallback<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onResponse(T data);

    public abstract void onFailure(ApiException e);
}
