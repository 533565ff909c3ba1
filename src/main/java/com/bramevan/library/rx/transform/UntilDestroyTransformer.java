package com.bramevan.library.rx.transform;

import com.bramevan.library.lifecycle.OptionalView;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * @description: 结果保留到 Presenter 销毁：没有 View 时缓存最新结果，View 绑定后再交付
 */
public class UntilDestroyTransformer<View, T> implements ObservableTransformer<T, ViewResult<View, T>> {

    private final Observable<OptionalView<View>> view;

    public UntilDestroyTransformer(Observable<OptionalView<View>> view) {
        this.view = view;
    }

    @Override
    public ObservableSource<ViewResult<View, T>> apply(Observable<T> upstream) {
        final Observable<Notification<T>> results = upstream.materialize()
                .filter(notification -> !notification.isOnComplete())
                .replay(1)
                .autoConnect();
        return view.switchMap(optionalView -> optionalView.view == null
                ? Observable.<ViewResult<View, T>>empty()
                : results.map(notification -> new ViewResult<>(optionalView.view, notification)));
    }
}
