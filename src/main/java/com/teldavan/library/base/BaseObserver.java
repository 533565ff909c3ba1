package com.teldavan.library.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.teldavan.library.network.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a request that can show a progress dialog while it runs (with a context and show
 * true). Items go to onSuccess; a failure goes to onServerError with its code and message.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private final Context context;
    private final boolean show;
    private ProgressDialog dialog;

    public BaseObserver() {
        this(null, false);
    }

    public BaseObserver(Context context) {
        this(context, false);
    }

    public BaseObserver(Context context, boolean show) {
        this.context = context;
        this.show = show;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (show && context != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog = new ProgressDialog(context);
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        ApiException exception = ApiException.handleException(e);
        onServerError(exception.getCode(), exception.getDisplayMessage());
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public abstract void onSuccess(T result);

    public abstract void onServerError(int status, String des);
}
