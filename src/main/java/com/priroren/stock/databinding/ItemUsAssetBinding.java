/*
 * Abstract binding for the item_us_asset layout. It exposes the three views that carry ids as
 * public fields and holds the view-model variable, while a concrete subclass supplies setVm and
 * the binding logic. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_us_asset, and uses DataBindingUtil's
 * default component when the caller passes none.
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
import com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel;

public abstract class ItemUsAssetBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivIconRisk;

  @NonNull
  public final TextView tvAccountSecurity;

  /**
   * Only the subclass's setVm writes this field. getVm returns whatever was last set, which may be
   * null.
   */
  @Bindable
  protected TjzTotalTradePageViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The three view
   * arguments come from the subclass's mapped bindings array.
   */
  protected ItemUsAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView ivIconRisk, TextView tvAccountSecurity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivIconRisk = ivIconRisk;
    this.tvAccountSecurity = tvAccountSecurity;
  }

  public abstract void setVm(@Nullable TjzTotalTradePageViewModel vm);

  @Nullable
  public TjzTotalTradePageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemUsAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the binding. The cast holds only if
    // this layout resource maps to this binding type.
    return (ItemUsAssetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_us_asset, parent, attachToParent, component);
  }

  @NonNull
  public static ItemUsAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUsAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return (ItemUsAssetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_us_asset, null, false, component);
  }

  public static ItemUsAssetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsAssetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one. The view must be the root of
    // an item_us_asset layout.
    return (ItemUsAssetBinding)bind(component, view, R.layout.item_us_asset);
  }
}
