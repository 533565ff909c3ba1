/*
 * Declares the views of the layout_tjz_account_stock hierarchy together with a bindable
 * TjzAccountViewModel, leaving setVm to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in ViewDataBinding's own
 * bind, so the views arrive through the protected constructor rather than from lookups written
 * here.
 */
package com.priroren.stock.databinding;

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
import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.TjzAccountViewModel;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.indicator.GpnTabLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutTjzAccountStockBinding extends ViewDataBinding {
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

  /**
   * Returned by getVm; it is written only by subclasses, since setVm is abstract here, and stays
   * null until one does.
   */
  @Bindable
  protected TjzAccountViewModel mVm;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the remaining fourteen become the
   * public view fields in the same order.
   */
  protected LayoutTjzAccountStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setVm(@Nullable TjzAccountViewModel vm);

  @Nullable
  public TjzAccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutTjzAccountStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil, which may be null, and forwards to the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTjzAccountStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without attaching and without parent-derived
    // layout params.
    return ViewDataBinding.<LayoutTjzAccountStockBinding>inflateInternal(inflater, R.layout.layout_tjz_account_stock, null, false, component);
  }

  @NonNull
  public static LayoutTjzAccountStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same default component as above; attachToRoot is forwarded, so with true the inflated root
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTjzAccountStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path ends here or at the no-parent variant, each naming
    // layout_tjz_account_stock.
    return ViewDataBinding.<LayoutTjzAccountStockBinding>inflateInternal(inflater, R.layout.layout_tjz_account_stock, root, attachToRoot, component);
  }

  public static LayoutTjzAccountStockBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTjzAccountStockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the static ViewDataBinding.bind returns for this
    // layout id.
    return (LayoutTjzAccountStockBinding)bind(component, view, R.layout.layout_tjz_account_stock);
  }
}
