/*
 * Finds the fragmentLogin FrameLayout in the given view by its id and assigns it to LoginActivity,
 * then clears that reference on unbind.
 */
package com.priroren.stock.mytab.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.fragmentLogin = Utils.findRequiredViewAsType(source, R.id.fragmentLogin, "field 'fragmentLogin'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentLogin = null;
  }
}
