package com.bramevan.library.rx.transform;

import com.bramevan.library.lifecycle.OptionalView;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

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
        // The request runs (and its latest result is kept) while no view is bound; it ends when the
        // returned stream is disposed.
        final CompositeDisposable connection = new CompositeDisposable();
        final Observable<Notification<T>> results = upstream.materialize()
                .filter(notification -> !notification.isOnComplete())
                .replay(1)
                .autoConnect(1, connection::add);
        return view.switchMap(optionalView -> optionalView.view == null
                ? Observable.<ViewResult<View, T>>empty()
                : results.map(notification -> new ViewResult<>(optionalView.view, notification)))
                .doOnDispose(connection::dispose);
    }
}
