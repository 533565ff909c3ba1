/*
 * Abstract data-binding class for the futures-account opening row, built from layout
 * item_future_open_account. It exposes a header ConstraintLayout, a Flow helper and three
 * TextViews as public fields, and holds one bindable view-model variable. The static bind and
 * inflate overloads fall back to the default binding component and resolve the concrete subclass
 * through the data-binding base methods.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel;

public abstract class ItemFutureOpenAccountBinding extends ViewDataBinding {
  /**
   * Set through setVm; the generated subclass reads it on every rebind.
   */
  @Bindable
  protected YlTotalTradePageViewModel mVm;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * The subclass supplies these views from its mapped bindings array, so the fields are non-null
   * once construction finishes.
   */
  protected ItemFutureOpenAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, Flow flow, TextView tv1, TextView tv2, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.flow = flow;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  public static ItemFutureOpenAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFutureOpenAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, which must come from item_future_open_account for the cast
    // to hold.
    return (ItemFutureOpenAccountBinding)bind(component, view, R.layout.item_future_open_account);
  }

  @NonNull
  public static ItemFutureOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFutureOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFutureOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_future_open_account and creates its binding in one step; attachToRoot adds the
    // new view to root.
    return (ItemFutureOpenAccountBinding)inflateInternal(inflater, R.layout.item_future_open_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFutureOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemFutureOpenAccountBinding)inflateInternal(inflater, R.layout.item_future_open_account, null, false, component);
  }

  /**
   * ItemFutureOpenAccountBindingImpl implements this by storing vm and scheduling a rebind.
   */
  public abstract void setVm(@Nullable YlTotalTradePageViewModel vm);

  @Nullable
  public YlTotalTradePageViewModel getVm() {
    // Returns the last value passed to setVm, which is null until one has been set.
    return mVm;
  }
}
