package com.priroren.stock.chatroom.common;

/**
 * A pending room request: the caller subscribes the callback that its result is delivered to.
 */
public interface CallbackFuture<T, E> {

    CallbackFuture<T, E> subscribe(DataCallback<T, E> callback);

    DataCallback<T, E> getCallback();
}
