package com.teldavan.library.rx;

import androidx.fragment.app.Fragment;

import io.reactivex.observers.DisposableObserver;

/**
 * Observers bound to a screen part.
 */
public class RxObserver {

    /**
     * Hands each item to success while the fragment is still added; failures are logged.
     */
    public abstract static class BaseObserver<T> extends DisposableObserver<T> {

        private final Fragment fragment;

        public BaseObserver(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onNext(T t) {
            if (fragment == null || fragment.isAdded()) {
                success(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.logError(String.valueOf(e));
        }

        @Override
        public void onComplete() {
        }

        public abstract void success(T t);
    }
}
