/*
 * Adapts RxJava's Observer to two abstract callbacks: each onNext value goes to handleResult and
 * an error goes to handleError, while subscription and completion are ignored.
 */
package com.teldavan.library.rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<T> {

    public ResultObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onComplete() {

    }

    public abstract void handleResult(T t);

    public abstract void handleError(Throwable e);

}
