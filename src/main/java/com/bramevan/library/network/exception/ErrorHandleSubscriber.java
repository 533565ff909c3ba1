/*
 * A ResponseObserver for untyped results that keeps the upstream Disposable from onSubscribe, so
 * callers can cancel the request by calling dispose on this observer.
 */
package com.bramevan.library.network.exception;

import io.reactivex.disposables.Disposable;

/**
 * @description: 不指定数据类型的 ResponseObserver
 */
public abstract class ErrorHandleSubscriber extends ResponseObserver<Object> implements Disposable {

    private Disposable upstream;

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
    }

    @Override
    public void dispose() {
        if (upstream != null) {
            upstream.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        // Returns false before onSubscribe has run.
        return upstream != null && upstream.isDisposed();
    }
}
