/*
 * Declares the abstract binding for layout fragment_a_stock_fund2. It holds eleven TextView fields
 * handed in through the constructor and a bindable HSQuotesDetailsAnalyseViewModel whose setter a
 * subclass implements. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_a_stock_fund2, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.quotes.HSQuotesDetailsAnalyseViewModel;

public abstract class FragmentAStockFund2Binding extends ViewDataBinding {
  @NonNull
  public final TextView ivMainInputIcon;

  @NonNull
  public final TextView ivMainOutputIcon;

  @NonNull
  public final TextView ivOtherInputIcon;

  @NonNull
  public final TextView ivOtherOutputIcon;

  @NonNull
  public final TextView tvChartTitle;

  @NonNull
  public final TextView tvDescTitleInput;

  @NonNull
  public final TextView tvDescTitleOutput;

  @NonNull
  public final TextView tvMainInputValue;

  @NonNull
  public final TextView tvMainOutputValue;

  @NonNull
  public final TextView tvOhterInputValue;

  @NonNull
  public final TextView tvOtherOutputValue;

  /**
   * Read by getVm and written by the subclass through setVm.
   */
  @Bindable
  protected HSQuotesDetailsAnalyseViewModel mVm;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed slots the subclass
   * tracks; the views are stored as given, with no null checks.
   */
  protected FragmentAStockFund2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivMainInputIcon, TextView ivMainOutputIcon, TextView ivOtherInputIcon,
      TextView ivOtherOutputIcon, TextView tvChartTitle, TextView tvDescTitleInput,
      TextView tvDescTitleOutput, TextView tvMainInputValue, TextView tvMainOutputValue,
      TextView tvOhterInputValue, TextView tvOtherOutputValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMainInputIcon = ivMainInputIcon;
    this.ivMainOutputIcon = ivMainOutputIcon;
    this.ivOtherInputIcon = ivOtherInputIcon;
    this.ivOtherOutputIcon = ivOtherOutputIcon;
    this.tvChartTitle = tvChartTitle;
    this.tvDescTitleInput = tvDescTitleInput;
    this.tvDescTitleOutput = tvDescTitleOutput;
    this.tvMainInputValue = tvMainInputValue;
    this.tvMainOutputValue = tvMainOutputValue;
    this.tvOhterInputValue = tvOhterInputValue;
    this.tvOtherOutputValue = tvOtherOutputValue;
  }

  /**
   * Left to the subclass, which also decides how a change is rebound.
   */
  public abstract void setVm(@Nullable HSQuotesDetailsAnalyseViewModel vm);

  @Nullable
  public HSQuotesDetailsAnalyseViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates without a parent container and with the default component.
   */
  @NonNull
  public static FragmentAStockFund2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAStockFund2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are deprecated, and the other overloads reach them with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static FragmentAStockFund2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAStockFund2Binding>inflateInternal(inflater, R.layout.fragment_a_stock_fund2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAStockFund2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAStockFund2Binding>inflateInternal(inflater, R.layout.fragment_a_stock_fund2, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentAStockFund2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAStockFund2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAStockFund2Binding)bind(component, view, R.layout.fragment_a_stock_fund2);
  }
}
