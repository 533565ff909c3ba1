/*
 * Declares the data-binding base for the item_hs_asset layout: three typed child views plus a
 * bindable TjzTotalTradePageViewModel slot, mVm. All static factories reduce to ViewDataBinding's
 * bind or inflateInternal with the item_hs_asset layout id. They use DataBindingUtil's default
 * component unless one is passed in. Storing the view model is left to the abstract setVm, while
 * getVm reads the shared mVm field.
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

/**
 * Abstract data binding for the HS asset item; exposes header, risk icon and account text, with vm
 * set by the Impl.
 */
public abstract class ItemHsAssetBinding extends ViewDataBinding {
  @Bindable
  protected TjzTotalTradePageViewModel mVm;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivIconRisk;

  @NonNull
  public final TextView tvAccountSecurity;

  /**
   * _localFieldCount goes on to ViewDataBinding, which uses it to size its set of local field
   * observers. The three views arrive already found.
   */
  protected ItemHsAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView ivIconRisk, TextView tvAccountSecurity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivIconRisk = ivIconRisk;
    this.tvAccountSecurity = tvAccountSecurity;
  }

  public static ItemHsAssetBinding bind(@NonNull View view) {
    // Uses the component DataBindingUtil holds as default, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHsAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id check here rejects views inflated from other layouts.
    return (ItemHsAssetBinding)bind(component, view, R.layout.item_hs_asset);
  }

  @NonNull
  public static ItemHsAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHsAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHsAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules; with null root the returned binding's root is
    // unattached.
    return (ItemHsAssetBinding)inflateInternal(inflater, R.layout.item_hs_asset, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHsAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the layout's root LayoutParams are not created and the view is never
    // attached.
    return (ItemHsAssetBinding)inflateInternal(inflater, R.layout.item_hs_asset, null, false, component);
  }

  public abstract void setVm(@Nullable TjzTotalTradePageViewModel vm);

  @Nullable
  public TjzTotalTradePageViewModel getVm() {
    return mVm;
  }
}
