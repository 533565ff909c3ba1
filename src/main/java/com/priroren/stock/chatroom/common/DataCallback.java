package com.priroren.stock.chatroom.common;

/**
 * Result of a room request: onSuccess with the data, onFailure with the server's failure (a
 * code or message), onError with an exception. Each step does nothing unless overridden.
 */
public abstract class DataCallback<T, E> {

    public void onSuccess(T data) {
    }

    public void onFinish(T data) {
    }

    public void onFailure(E failure) {
    }

    public void onError(Throwable error) {
    }

    /** The request failed with the server's failure value. */
    public void onFailed(E failure) {
        onFailure(failure);
    }

    /** The request ended in an exception. */
    public void onException(Throwable error) {
        onError(error);
    }
}
