/*
 * Routes every upstream failure through HttpExceptionHandle, so subclasses get a coded
 * ResponeThrowable in onRequestError. Subscription and completion are ignored, and subclasses
 * still supply onNext.
 */
package com.bramevan.library.network.exception;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description: 请求观察者，失败统一转换为 ResponeThrowable 后交给 onRequestError
 */
public abstract class ErrorHandlingObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        onRequestError(HttpExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void onRequestError(ResponeThrowable e);
}
