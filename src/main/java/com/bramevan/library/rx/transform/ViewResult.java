/*
 * Pairs one request notification with the view that should receive it. dispatch picks the callback
 * from the kind of notification.
 */
package com.bramevan.library.rx.transform;

import androidx.annotation.Nullable;

import com.bramevan.library.network.exception.HttpExceptionHandle;
import com.bramevan.library.network.exception.ResponeThrowable;

import io.reactivex.Notification;
import io.reactivex.functions.BiConsumer;

/**
 * @description: 一次请求结果与接收它的 View
 */
public final class ViewResult<View, T> {

    private final View view;
    private final Notification<T> notification;

    public ViewResult(View view, Notification<T> notification) {
        this.view = view;
        this.notification = notification;
    }

    /** 成功交给 onSuccess；失败转换为 ResponeThrowable 交给 onError（为 null 时忽略） */
    public void dispatch(BiConsumer<View, T> onSuccess, @Nullable BiConsumer<View, ResponeThrowable> onError) throws Exception {
        if (notification.isOnNext()) {
            onSuccess.accept(view, notification.getValue());
        } else if (notification.isOnError() && onError != null) {
            // Errors pass through handleException, so the callback always gets a coded
            // ResponeThrowable. A completion notification calls neither callback.
            onError.accept(view, HttpExceptionHandle.handleException(notification.getError()));
        }
    }
}
