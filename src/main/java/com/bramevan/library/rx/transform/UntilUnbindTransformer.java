/*
 * Pairs each result or error of a request with the view bound when it arrives, and drops it when
 * no view is bound.
 */
package com.bramevan.library.rx.transform;

import com.bramevan.library.lifecycle.OptionalView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * @description: 结果只交给到达时已绑定的 View；View 解绑期间到达的结果丢弃
 */
public class UntilUnbindTransformer<View, T> implements ObservableTransformer<T, ViewResult<View, T>> {

    private final Observable<OptionalView<View>> view;

    public UntilUnbindTransformer(Observable<OptionalView<View>> view) {
        this.view = view;
    }

    @Override
    public ObservableSource<ViewResult<View, T>> apply(Observable<T> upstream) {
        // materialize turns errors into values, so a failure reaches the view as a notification
        // instead of ending the chain with onError; the completion notification is filtered out.
        // withLatestFrom drops items that arrive before the view stream has emitted anything.
        return upstream.materialize()
                .filter(notification -> !notification.isOnComplete())
                .withLatestFrom(view, (notification, optionalView) -> new Object[]{optionalView.view, notification})
                .filter(pair -> pair[0] != null)
                .map(pair -> {
                    @SuppressWarnings("unchecked")
                    ViewResult<View, T> result = new ViewResult<>((View) pair[0], (io.reactivex.Notification<T>) pair[1]);
                    return result;
                });
    }
}
