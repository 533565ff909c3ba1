/*
 * Binds NewMyTabActivity's one container field from the given root view and clears it in unbind.
 * The lookup throws if the view is missing or is not a FrameLayout. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.priroren.stock.mytab.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewMyTabActivity_ViewBinding implements Unbinder {
    private NewMyTabActivity target;

    @UiThread
    public NewMyTabActivity_ViewBinding(NewMyTabActivity newMyTabActivity, View view) {
        this.target = newMyTabActivity;
        newMyTabActivity.flContainer = Utils.findRequiredViewAsType(view, 2131298242, "field 'flContainer'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewMyTabActivity newMyTabActivity = this.target;
        if (newMyTabActivity != null) {
            // Target is nulled first, so any later unbind call reaches the exception below.
            this.target = null;
            newMyTabActivity.flContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
