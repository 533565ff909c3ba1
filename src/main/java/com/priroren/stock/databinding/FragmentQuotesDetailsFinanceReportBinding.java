/*
 * Declares the data-binding base type for the fragment_quotes_details_finance_report layout: three
 * public view references, a bindable view-model slot and static factories. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * The overloads that take no component supply DataBindingUtil.getDefaultComponent().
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

import com.priroren.stock.R;
import com.priroren.stock.quotes.QuotesDetailsFinanceReportViewModel;

public abstract class FragmentQuotesDetailsFinanceReportBinding extends ViewDataBinding {
  /**
   * Set through setVm in the concrete subclass, which also schedules a rebind; getVm returns it as
   * stored and gives null until a view model is set.
   */
  @Bindable
  protected QuotesDetailsFinanceReportViewModel mVm;

  @NonNull
  public final ImageView ivIconNext;

  @NonNull
  public final ImageView ivIconPre;

  @NonNull
  public final TextView tvDate;

  protected FragmentQuotesDetailsFinanceReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView ivIconNext, @NonNull ImageView ivIconPre,
      @NonNull TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconNext = ivIconNext;
    this.ivIconPre = ivIconPre;
    this.tvDate = tvDate;
  }

  @Nullable
  public QuotesDetailsFinanceReportViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations store the model and mark the bindings dirty, so the views refresh on the next
   * binding pass.
   */
  public abstract void setVm(@Nullable QuotesDetailsFinanceReportViewModel vm);

  @NonNull
  @Deprecated
  public static FragmentQuotesDetailsFinanceReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuotesDetailsFinanceReportBinding>inflateInternal(inflater, R.layout.fragment_quotes_details_finance_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuotesDetailsFinanceReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuotesDetailsFinanceReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuotesDetailsFinanceReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (FragmentQuotesDetailsFinanceReportBinding)bind(component, view, R.layout.fragment_quotes_details_finance_report);
  }

  @Deprecated
  @NonNull
  public static FragmentQuotesDetailsFinanceReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentQuotesDetailsFinanceReportBinding)inflateInternal(inflater, R.layout.fragment_quotes_details_finance_report, null, false, component);
  }

  public static FragmentQuotesDetailsFinanceReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
