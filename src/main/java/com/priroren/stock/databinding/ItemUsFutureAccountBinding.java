/*
 * Abstract binding for the item_us_future_account layout. It exposes the three views that carry
 * ids and holds two bindable variables, a PercentColorHelper and a YlTotalTradePageViewModel, each
 * set through an abstract setter that a concrete subclass implements. The inflate and bind
 * overloads all reach ViewDataBinding.inflateInternal or bind with
 * R.layout.item_us_future_account, using DataBindingUtil's default component when none is passed.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel;

public abstract class ItemUsFutureAccountBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivIconRisk;

  @NonNull
  public final TextView tvAccountSecurity;

  /**
   * Only the subclass's setColorService writes this field. getColorService reads it back, and it
   * may be null.
   */
  @Bindable
  protected PercentColorHelper mColorService;

  /**
   * Only the subclass's setVm writes this field. getVm returns it, and it may be null.
   */
  @Bindable
  protected YlTotalTradePageViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three views come
   * from its mapped bindings array.
   */
  protected ItemUsFutureAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView ivIconRisk, TextView tvAccountSecurity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivIconRisk = ivIconRisk;
    this.tvAccountSecurity = tvAccountSecurity;
  }

  public abstract void setColorService(@Nullable PercentColorHelper colorService);

  @Nullable
  public PercentColorHelper getColorService() {
    return mColorService;
  }

  public abstract void setVm(@Nullable YlTotalTradePageViewModel vm);

  @Nullable
  public YlTotalTradePageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemUsFutureAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null. When attachToParent is false, the root is not added to the parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsFutureAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemUsFutureAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_us_future_account, parent, attachToParent, component);
  }

  @NonNull
  public static ItemUsFutureAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsFutureAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root to a container
    // itself.
    return (ItemUsFutureAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_us_future_account, null, false, component);
  }

  public static ItemUsFutureAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsFutureAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an item_us_future_account layout.
    return (ItemUsFutureAccountBinding)bind(component, view, R.layout.item_us_future_account);
  }
}
