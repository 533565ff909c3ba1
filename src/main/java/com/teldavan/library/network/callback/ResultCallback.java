package com.teldavan.library.network.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a single request: each item goes to onSuccess, a failure to onError.
 */
public abstract class ResultCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);
}
