package com.priroren.stock.chatroom.common;

/**
 * Holds the callback of one pending room request; the request reads it when its result arrives
 * and drops the result when none is set.
 */
public class SimpleCallbackFuture<T, E> implements CallbackFuture<T, E> {

    private DataCallback<T, E> callback;

    @Override
    public SimpleCallbackFuture<T, E> subscribe(DataCallback<T, E> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public DataCallback<T, E> getCallback() {
        return callback;
    }
}
