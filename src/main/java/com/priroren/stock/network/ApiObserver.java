/*
 * Adapts an RxJava Observer so subclasses implement only onSuccess and handleError: onNext
 * forwards each item to onSuccess, completion does nothing, and every error goes first to
 * handleError and then to ErrorLogUploader.
 */
package com.priroren.stock.network;

import com.teldavan.library.requestbody.ErrorLogUploader;
import com.teldavan.library.network.bean.ErrUploadBean;
import com.teldavan.library.network.exception.ApiException;

import io.reactivex.Observer;

public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // The subclass reacts before the report is sent; if handleError throws, the report is
        // skipped.
        handleError(e);
        // The raw throwable is reported together with the result of ApiException.handleException,
        // at ERROR level.
        ErrorLogUploader.reportException(e, ApiException.handleException(e), ErrUploadBean.Level.ERROR);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(T t);

    /**
     * 失败回调
     */
    public abstract void handleError(Throwable e);
}
