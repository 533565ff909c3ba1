/*
 * Base observer for API streams that turns any throwable into an ApiException for the subclass and
 * then reports it to the error log uploader.
 */
package com.teldavan.library.network;

import com.teldavan.library.network.bean.ErrUploadBean;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.requestbody.ErrorLogUploader;

import io.reactivex.observers.DisposableObserver;

public abstract class ApiObserver<T> extends DisposableObserver<T> {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ApiException exception = ApiException.handleException(e);
        onError(exception);
        ErrorLogUploader.reportException(e, exception, ErrUploadBean.Level.ERROR);
    }

    @Override
    public void onNext(T t) {
        // A throw from onSuccess is routed to onError(ApiException) and logged at WARNING, so it
        // never reaches RxJava and the observer is not disposed.
        try {
            onSuccess(t);
        } catch (Exception e) {
            ApiException exception = ApiException.handleException(e);
            onError(exception);
            // 上传错误日志
            ErrorLogUploader.reportException(e, exception, ErrUploadBean.Level.WARNING);
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onError(ApiException e);
}
