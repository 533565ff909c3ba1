/*
 * Declares the data-binding holder for the item_total_asset layout: four views with ids as public
 * fields, plus a bindable view model in mVm that subclasses fill through setVm. The inflate and
 * bind overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads. Those hand the layout id to ViewDataBinding, which returns the concrete binding for
 * that layout. getVm returns mVm unchanged, so it is null until setVm runs.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel;

public abstract class ItemTotalAssetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final RecyclerView rvToolBar;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvProfitLoss;

  @Bindable
  protected TjzTotalTradePageViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observed-field slots the subclass will
   * register.
   */
  protected ItemTotalAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCurrency, RecyclerView rvToolBar, TextView tvCurrency, TextView tvProfitLoss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCurrency = ivCurrency;
    this.rvToolBar = rvToolBar;
    this.tvCurrency = tvCurrency;
    this.tvProfitLoss = tvProfitLoss;
  }

  /**
   * Implementations store the model and schedule a rebind; the views change only when the bindings
   * next execute.
   */
  public abstract void setVm(@Nullable TjzTotalTradePageViewModel vm);

  @Nullable
  public TjzTotalTradePageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemTotalAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTotalAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTotalAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTotalAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTotalAssetBinding>inflateInternal(inflater, R.layout.item_total_asset, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTotalAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTotalAssetBinding>inflateInternal(inflater, R.layout.item_total_asset, null, false, component);
  }

  @Deprecated
  public static ItemTotalAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.item_total_asset, because the layout id passed here selects
    // which binding class is built for it.
    return (ItemTotalAssetBinding)bind(component, view, R.layout.item_total_asset);
  }
}
