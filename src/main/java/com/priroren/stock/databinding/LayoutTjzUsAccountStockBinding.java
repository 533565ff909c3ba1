/*
 * Data binding for the layout_tjz_us_account_stock layout: it holds final references to that
 * layout's views plus a bindable TjzAccountViewModel, and its static inflate and bind methods
 * create instances through ViewDataBinding. Callers either inflate the layout or bind an already
 * inflated view, then pass a model to setVm. Because setVm is abstract, a subclass decides how the
 * model reaches the views, while getVm just returns the mVm field.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.priroren.stock.activity.viewmodel.TjzAccountViewModel;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.indicator.GpnTabLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutTjzUsAccountStockBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clAccountMessage;

  @NonNull
  public final ConstraintLayout clTjzAccountStockRoot;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final GpnTabLayout indicatorTjzAccountStockPage;

  @NonNull
  public final MagicIndicator indicatorTjzAccountStockPageTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llAccountMessage;

  @NonNull
  public final RecyclerView rvTjzAccountStockPageList;

  @NonNull
  public final TextView tvAvaTitle;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvElv;

  @NonNull
  public final View vTjzAccountStockDivider;

  @NonNull
  public final FixHeightViewPager vpTjzAccountStockPageContent;

  @Bindable
  protected TjzAccountViewModel mVm;

  /**
   * The views arrive already found in the inflated tree, so the constructor only stores them after
   * handing the binding component, root view and local field count to ViewDataBinding.
   */
  protected LayoutTjzUsAccountStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout clAccountMessage, ConstraintLayout clTjzAccountStockRoot,
      CoordinatorLayout coordinator, GpnTabLayout indicatorTjzAccountStockPage,
      MagicIndicator indicatorTjzAccountStockPageTitle, View line1, LinearLayout llAccountMessage,
      RecyclerView rvTjzAccountStockPageList, TextView tvAvaTitle, TextView tvCurrency, TextView tvElv,
      View vTjzAccountStockDivider, FixHeightViewPager vpTjzAccountStockPageContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clAccountMessage = clAccountMessage;
    this.clTjzAccountStockRoot = clTjzAccountStockRoot;
    this.coordinator = coordinator;
    this.indicatorTjzAccountStockPage = indicatorTjzAccountStockPage;
    this.indicatorTjzAccountStockPageTitle = indicatorTjzAccountStockPageTitle;
    this.line1 = line1;
    this.llAccountMessage = llAccountMessage;
    this.rvTjzAccountStockPageList = rvTjzAccountStockPageList;
    this.tvAvaTitle = tvAvaTitle;
    this.tvCurrency = tvCurrency;
    this.tvElv = tvElv;
    this.vTjzAccountStockDivider = vTjzAccountStockDivider;
    this.vpTjzAccountStockPageContent = vpTjzAccountStockPageContent;
  }

  /**
   * Declared to accept null, per its annotation.
   */
  public abstract void setVm(@Nullable TjzAccountViewModel vm);

  @Nullable
  public TjzAccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutTjzUsAccountStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, then follows the same path as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTjzUsAccountStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached anywhere and the caller
    // must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTjzUsAccountStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds the binding from it; with attachToRoot true
    // the new view is also added to root.
    return ViewDataBinding.<LayoutTjzUsAccountStockBinding>inflateInternal(inflater, R.layout.layout_tjz_us_account_stock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTjzUsAccountStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied to the
    // inflated root view.
    return ViewDataBinding.<LayoutTjzUsAccountStockBinding>inflateInternal(inflater, R.layout.layout_tjz_us_account_stock, null, false, component);
  }

  public static LayoutTjzUsAccountStockBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout, such as one inflated without data
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTjzUsAccountStockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding.bind builds for this layout id being a
    // LayoutTjzUsAccountStockBinding.
    return (LayoutTjzUsAccountStockBinding)bind(component, view, R.layout.layout_tjz_us_account_stock);
  }
}
