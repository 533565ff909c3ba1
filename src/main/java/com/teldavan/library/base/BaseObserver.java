/*
 * Turns an RxJava observer's events into two callbacks: onSuccess for each item and onServerError
 * for a failure. It can also show a progress dialog from subscription until the stream ends.
 * onStart creates the dialog and, for an Activity context, registers a lifecycle callback.
 * dismissDialog removes both and is reached from onError, onComplete or the destruction of the
 * owning activity. The dialog and callback fields are state shared by these paths: onStart sets
 * them and dismissDialog clears them.
 */
package com.teldavan.library.base;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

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
    /**
     * Set only while a dialog is shown for an Activity context; non-null means it is registered
     * with the application.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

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
        // No dialog is shown when show is false, when there is no context, or when the activity is
        // already finishing.
        if (show && context != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            dialog = new ProgressDialog(context);
            dialog.show();
            if (context instanceof Activity) {
                final Activity owner = (Activity) context;
                // The callbacks are registered for the whole application, so they hear about every
                // activity; comparing with owner means only this request's screen closes the
                // dialog.
                lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (activity == owner) {
                            dismissDialog();
                        }
                    }
                };
                owner.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    }

    @Override
    public void onNext(T t) {
        // An item leaves the dialog up; it closes only on onComplete or onError.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed first, so onServerError runs with no dialog showing.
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
        // Clearing the field makes a second call do nothing, for example onComplete after the
        // owner was destroyed.
        dialog = null;
        // The cast to Activity holds because the callback is only created when context is an
        // Activity; unregistering drops the application's reference to the callback and the
        // observer it belongs to.
        if (lifecycleCallbacks != null) {
            ((Activity) context).getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    public abstract void onSuccess(T result);

    public abstract void onServerError(int status, String des);
}
