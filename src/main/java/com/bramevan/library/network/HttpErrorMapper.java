/*
 * Replaces any upstream error with an error Observable carrying the exception that
 * HttpExceptionHandle.handleException returns for it.
 */
package com.bramevan.library.network;

import com.bramevan.library.network.exception.HttpExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/** 
 * @description:  自定义异常处理
 * 
 */
public class HttpErrorMapper<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(HttpExceptionHandle.handleException(throwable));
    }
}
