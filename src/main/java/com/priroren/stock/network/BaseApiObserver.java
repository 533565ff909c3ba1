/*
 * Follows the same success and failure flow as ApiObserver, but extends RxJava's
 * DisposableObserver. Subscribers can therefore be disposed to stop receiving items, and errors
 * are still passed to handleError and then reported through ErrorLogUploader.
 */
package com.priroren.stock.network;

import com.teldavan.library.requestbody.ErrorLogUploader;
import com.teldavan.library.network.bean.ErrUploadBean;
import com.teldavan.library.network.exception.ApiException;

public abstract class BaseApiObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    public Object tag;

    @Override
    public void onComplete() {
    }
    @Override
    public void onError(Throwable e) {
        // handleError comes first; an exception thrown there prevents the error from being
        // uploaded.
        handleError(e);
        ErrorLogUploader.reportException(e, com.teldavan.library.network.exception.ApiException.handleException(e), ErrUploadBean.Level.ERROR);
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
