/*
 * Declares the data-binding contract for item_future_account_contract: one view field, ivDivider,
 * plus six @Bindable variables, namely a color helper, a position-list data object, a header icon,
 * header string and header unit, and a hide color. The setters are abstract, so the objects
 * returned by inflateInternal and ViewDataBinding.bind must be concrete subclasses that implement
 * them, while the getters here only return the protected fields. Each inflate and bind overload
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent().
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.service.PercentColorHelper;
import com.priroren.stock.data.entity.ATTabPositionListData;

public abstract class ItemFutureAccountContractBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDivider;

  @Bindable
  protected PercentColorHelper mColorService;

  @Bindable
  protected ATTabPositionListData mData;

  /**
   * Int variables default to 0 and reference variables to null until the matching setter runs, so
   * a getter called before binding returns those defaults.
   */
  @Bindable
  protected int mHeaderIcon;

  @Bindable
  protected String mHeaderString;

  @Bindable
  protected String mHeaderUnit;

  @Bindable
  protected int mHideColor;

  /**
   * Protected, so only subclasses and classes in this package can build one; it stores ivDivider
   * and passes the rest to ViewDataBinding.
   */
  protected ItemFutureAccountContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDivider = ivDivider;
  }

  public abstract void setColorService(@Nullable PercentColorHelper colorService);

  @Nullable
  public PercentColorHelper getColorService() {
    return mColorService;
  }

  public abstract void setData(@Nullable ATTabPositionListData data);

  @Nullable
  public ATTabPositionListData getData() {
    return mData;
  }

  public abstract void setHeaderIcon(int headerIcon);

  public int getHeaderIcon() {
    return mHeaderIcon;
  }

  public abstract void setHeaderString(@Nullable String headerString);

  @Nullable
  public String getHeaderString() {
    return mHeaderString;
  }

  public abstract void setHeaderUnit(@Nullable String headerUnit);

  @Nullable
  public String getHeaderUnit() {
    return mHeaderUnit;
  }

  public abstract void setHideColor(int hideColor);

  public int getHideColor() {
    return mHideColor;
  }

  @NonNull
  public static ItemFutureAccountContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFutureAccountContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and no attachment; the one-argument inflate reaches here with the
    // default component.
    return ViewDataBinding.<ItemFutureAccountContractBinding>inflateInternal(inflater, R.layout.item_future_account_contract, null, false, _bindingComponent);
  }

  @NonNull
  public static ItemFutureAccountContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFutureAccountContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // root and attachToRoot are passed unchanged to inflateInternal, with no separate addView step
    // as in the ViewBinding classes above.
    return ViewDataBinding.<ItemFutureAccountContractBinding>inflateInternal(inflater, R.layout.item_future_account_contract, root, attachToRoot, _bindingComponent);
  }

  public static ItemFutureAccountContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFutureAccountContractBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Passes this layout's id along with the view and casts the result, so the returned object is
    // typed to this binding.
    return (ItemFutureAccountContractBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.item_future_account_contract);
  }
}
