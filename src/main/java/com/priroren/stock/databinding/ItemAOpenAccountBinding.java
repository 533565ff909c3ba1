/*
 * Declares the data-binding contract for the item_a_open_account layout: final references to its
 * header, Flow helper and four text views, plus one bindable view-model variable, vm. The inflate
 * and bind methods hand the layout ID to the library's ViewDataBinding helpers, which create the
 * concrete binding, and setVm is left abstract so that the concrete class can both store the value
 * and schedule a rebind.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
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

import com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel;

public abstract class ItemAOpenAccountBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tv4;

  /**
   * Holds the last view model passed to setVm; getVm returns null until one is set.
   */
  @Bindable
  protected TjzTotalTradePageViewModel mVm;

  protected ItemAOpenAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, Flow flow, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.flow = flow;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  public abstract void setVm(@Nullable TjzTotalTradePageViewModel vm);

  @Nullable
  public TjzTotalTradePageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemAOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout ID, which builds the
    // concrete binding class for the layout.
    return ViewDataBinding.<ItemAOpenAccountBinding>inflateInternal(inflater, R.layout.item_a_open_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAOpenAccountBinding>inflateInternal(inflater, R.layout.item_a_open_account, null, false, component);
  }

  public static ItemAOpenAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAOpenAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout ID, and the cast narrows its result to this layout's
    // binding type.
    return (ItemAOpenAccountBinding)bind(component, view, R.layout.item_a_open_account);
  }
}
