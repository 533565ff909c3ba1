/*
 * Declares the typed view holder for the activity_update_additional_condition_order_tjz layout as
 * a data-binding class. It holds the views with ids, nested bindings for the stop-loss and
 * stop-profit include sections, and the bound view model variable. The static inflate and bind
 * entry points go through ViewDataBinding, which builds the concrete subclass; that subclass
 * implements setVm and refreshes the bound views when the model changes. Views bound to the model
 * show its data only after setVm supplies one.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class ActivityUpdateAdditionalConditionOrderTjzBinding extends ViewDataBinding {
  @NonNull
  public final Button btnComfirmOrder;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final QuoteDetailsBuySellInfoView buySellInfoView;

  @NonNull
  public final ConstraintLayout clQuotation;

  /**
   * Binding for the included stop-loss section, giving typed access to that section's own
   * children. It is built from the include's root view by that binding's own bind method.
   */
  @NonNull
  public final ItemAdditionalOrderStopLossBinding includeAdditionalSubOrderStopLoss;

  @NonNull
  public final ItemAdditionalOrderStopProfitBinding includeAdditionalSubOrderStopProfit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatusBarPlaceHolder;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tingpai;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNewPriceTitle;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpDownRange;

  @NonNull
  public final TextView tvUpDownRangeTitle;

  @NonNull
  public final TextView tvUpDownRate;

  @NonNull
  public final TextView tvUpDownRateTitle;

  @Bindable
  protected UpdateAdditionalOrderTjzViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The subclass
   * passes a count that matches the observables it registers.
   */
  protected ActivityUpdateAdditionalConditionOrderTjzBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnComfirmOrder, Button btnLock,
      QuoteDetailsBuySellInfoView buySellInfoView, ConstraintLayout clQuotation,
      ItemAdditionalOrderStopLossBinding includeAdditionalSubOrderStopLoss,
      ItemAdditionalOrderStopProfitBinding includeAdditionalSubOrderStopProfit, ImageView ivBack,
      ImageView ivStatusBarPlaceHolder, ClassicsHeader refreshHeader,
      SmartRefreshLayout refreshLayout, TextView tingpai, TextView tvNewPrice,
      TextView tvNewPriceTitle, TextView tvStockName, TextView tvTitle, TextView tvUpDownRange,
      TextView tvUpDownRangeTitle, TextView tvUpDownRate, TextView tvUpDownRateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComfirmOrder = btnComfirmOrder;
    this.btnLock = btnLock;
    this.buySellInfoView = buySellInfoView;
    this.clQuotation = clQuotation;
    this.includeAdditionalSubOrderStopLoss = includeAdditionalSubOrderStopLoss;
    this.includeAdditionalSubOrderStopProfit = includeAdditionalSubOrderStopProfit;
    this.ivBack = ivBack;
    this.ivStatusBarPlaceHolder = ivStatusBarPlaceHolder;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.tingpai = tingpai;
    this.tvNewPrice = tvNewPrice;
    this.tvNewPriceTitle = tvNewPriceTitle;
    this.tvStockName = tvStockName;
    this.tvTitle = tvTitle;
    this.tvUpDownRange = tvUpDownRange;
    this.tvUpDownRangeTitle = tvUpDownRangeTitle;
    this.tvUpDownRate = tvUpDownRate;
    this.tvUpDownRateTitle = tvUpDownRateTitle;
  }

  /**
   * Implemented by the concrete subclass, which stores the model, marks it changed and schedules a
   * rebind. null is accepted and leads to the bound title text being set from null.
   */
  public abstract void setVm(@Nullable UpdateAdditionalOrderTjzViewModel vm);

  @Nullable
  public UpdateAdditionalOrderTjzViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUpdateAdditionalConditionOrderTjzBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil for any custom binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateAdditionalConditionOrderTjzBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateAdditionalConditionOrderTjzBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates this layout id and maps the resulting tree to this binding type.
    return ViewDataBinding.<ActivityUpdateAdditionalConditionOrderTjzBinding>inflateInternal(inflater, R.layout.activity_update_additional_condition_order_tjz, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateAdditionalConditionOrderTjzBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateAdditionalConditionOrderTjzBinding>inflateInternal(inflater, R.layout.activity_update_additional_condition_order_tjz, root, attachToRoot, component);
  }

  public static ActivityUpdateAdditionalConditionOrderTjzBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout; the base bind looks up the binding class
    // for the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateAdditionalConditionOrderTjzBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id maps to this binding; component may be null per its
    // annotation.
    return (ActivityUpdateAdditionalConditionOrderTjzBinding)bind(component, view, R.layout.activity_update_additional_condition_order_tjz);
  }
}
