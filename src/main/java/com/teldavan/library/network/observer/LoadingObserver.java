package com.teldavan.library.network.observer;

import com.teldavan.library.network.ApiObserver;

/**
 * An ApiObserver for a request that may show loading; showLoading tells whether it does.
 */
public abstract class LoadingObserver<T> extends ApiObserver<T> {

    private final boolean showLoading;

    public LoadingObserver(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isShowLoading() {
        return showLoading;
    }
}
