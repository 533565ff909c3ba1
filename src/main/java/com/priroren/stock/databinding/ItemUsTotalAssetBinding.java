/*
 * Declares the typed binding for the item_us_total_asset layout. It exposes four views that have
 * ids as final fields: the currency icon and text, the profit/loss text and the toolbar
 * RecyclerView. It also holds the bound view-model variable mVm. setVm is left abstract for a
 * subclass to store the view model and schedule a rebind, while getVm only reads the field. The
 * inflate overloads build the view tree and the binding together, and bind attaches a binding to a
 * view already inflated from this layout; the overloads without a component argument pass
 * DataBindingUtil's default component.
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
import com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel;

public abstract class ItemUsTotalAssetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final RecyclerView rvToolBar;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvProfitLoss;

  /**
   * Holds the view model handed to the subclass's setVm and is returned unchanged by getVm; it is
   * null before any view model is set.
   */
  @Bindable
  protected YlTotalTradePageViewModel mVm;

  /**
   * Receives views already found in the inflated layout plus the number of observed local fields;
   * ItemUsTotalAssetBindingImpl passes 6 here.
   */
  protected ItemUsTotalAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCurrency, RecyclerView rvToolBar, TextView tvCurrency, TextView tvProfitLoss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCurrency = ivCurrency;
    this.rvToolBar = rvToolBar;
    this.tvCurrency = tvCurrency;
    this.tvProfitLoss = tvProfitLoss;
  }

  public abstract void setVm(@Nullable YlTotalTradePageViewModel vm);

  @Nullable
  public YlTotalTradePageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemUsTotalAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root only supplies layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsTotalAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUsTotalAssetBinding>inflateInternal(inflater, R.layout.item_us_total_asset, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsTotalAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsTotalAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the view is returned detached for the caller to
    // add.
    return ViewDataBinding.<ItemUsTotalAssetBinding>inflateInternal(inflater, R.layout.item_us_total_asset, null, false, component);
  }

  public static ItemUsTotalAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsTotalAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_us_total_asset; the layout id tells the binding
    // machinery which binding to create for it.
    return (ItemUsTotalAssetBinding)bind(component, view, R.layout.item_us_total_asset);
  }
}
