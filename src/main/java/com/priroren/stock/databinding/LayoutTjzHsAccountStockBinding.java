/*
 * Gives typed access to the views of the layout_tjz_hs_account_stock layout and to the
 * TjzAccountViewModel bound to it. The static inflate methods build the view tree from that layout
 * resource through ViewDataBinding.inflateInternal, while bind wraps a view tree that already
 * exists. Each overload without a component argument uses DataBindingUtil's default component. The
 * constructor only stores view references, and setVm is left to a subclass.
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

public abstract class LayoutTjzHsAccountStockBinding extends ViewDataBinding {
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
   * Read by getVm. It stays null until a setVm implementation assigns it.
   */
  @Bindable
  protected TjzAccountViewModel mVm;

  /**
   * The first three arguments go to ViewDataBinding unchanged. Each remaining argument is stored
   * once in its final field, so these references cannot change for the life of the binding.
   */
  protected LayoutTjzHsAccountStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Abstract, so the concrete binding decides how the model is stored and applied. getVm only
   * reads mVm, so it reflects whatever the implementation writes there.
   */
  public abstract void setVm(@Nullable TjzAccountViewModel vm);

  @Nullable
  public TjzAccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutTjzHsAccountStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates as the four-argument overload does. If
    // attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTjzHsAccountStockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTjzHsAccountStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding as this type. Callers get the binding,
    // not just the view, and reach the root through it.
    return ViewDataBinding.<LayoutTjzHsAccountStockBinding>inflateInternal(inflater, R.layout.layout_tjz_hs_account_stock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTjzHsAccountStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false, so the view is
    // inflated detached.
    return ViewDataBinding.<LayoutTjzHsAccountStockBinding>inflateInternal(inflater, R.layout.layout_tjz_hs_account_stock, null, false, component);
  }

  public static LayoutTjzHsAccountStockBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component instead of inflating a new view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTjzHsAccountStockBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the view is bound as this layout, then casts the result to this
    // binding type.
    return (LayoutTjzHsAccountStockBinding)bind(component, view, R.layout.layout_tjz_hs_account_stock);
  }
}
