package com.bramevan.library.network.exception;

/**
 * @description: 不指定数据类型的 ResponseObserver
 */
public abstract class ErrorHandleSubscriber extends ResponseObserver<Object> {
}
