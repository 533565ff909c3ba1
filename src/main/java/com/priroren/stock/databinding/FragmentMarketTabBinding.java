/*
 * Declares the typed handle for the market-tab layout: public final fields hold its views, a
 * protected bindable field holds the QuotationTabViewModel, and static bind and inflate overloads
 * create instances. Each overload without a component argument fetches DataBindingUtil's default
 * component. It then delegates to the deprecated overload that takes one, which calls the base
 * class with R.layout.fragment_market_tab and casts the result. The view model can only be
 * replaced through the abstract setVm, so the subclass decides how a new value triggers rebinding,
 * while getVm simply reads the stored field.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.priroren.stock.activity.viewmodel.QuotationTabViewModel;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.ui.component.NetworkOutageView;

public abstract class FragmentMarketTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ivChatIcon;

  @NonNull
  public final ImageView ivIconChat;

  @NonNull
  public final View line1;

  @NonNull
  public final NetworkOutageView networkOutage;

  @NonNull
  public final ImageView searchStock;

  @NonNull
  public final View statusBarInsert;

  @NonNull
  public final ViewStubProxy stubMyStockTip;

  @NonNull
  public final FrameLayout stubMyStockTipFLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * The view model last passed to setVm. It is null until set, and the subclass reads it both when
   * bindings run and when the chat icon is clicked.
   */
  @Bindable
  protected QuotationTabViewModel mVm;

  /**
   * Stores the views it is given without looking anything up. _localFieldCount is forwarded to the
   * base class, and the subclass passes 1 to match its single observed LiveData slot.
   */
  protected FragmentMarketTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ivChatIcon, ImageView ivIconChat, View line1, NetworkOutageView networkOutage,
      ImageView searchStock, View statusBarInsert, ViewStubProxy stubMyStockTip,
      FrameLayout stubMyStockTipFLayout, RelativeLayout titleLayout, TextView tvMessageCount,
      NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChatIcon = ivChatIcon;
    this.ivIconChat = ivIconChat;
    this.line1 = line1;
    this.networkOutage = networkOutage;
    this.searchStock = searchStock;
    this.statusBarInsert = statusBarInsert;
    this.stubMyStockTip = stubMyStockTip;
    this.stubMyStockTipFLayout = stubMyStockTipFLayout;
    this.titleLayout = titleLayout;
    this.tvMessageCount = tvMessageCount;
    this.viewpager = viewpager;
  }

  public abstract void setVm(@Nullable QuotationTabViewModel vm);

  @Nullable
  public QuotationTabViewModel getVm() {
    return mVm;
  }

  public static FragmentMarketTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class returns a binding created for R.layout.fragment_market_tab,
    // the same layout the inflate overloads use.
    return (FragmentMarketTabBinding)bind(component, view, R.layout.fragment_market_tab);
  }

  @NonNull
  public static FragmentMarketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMarketTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return (FragmentMarketTabBinding)inflateInternal(inflater, R.layout.fragment_market_tab, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMarketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMarketTabBinding)inflateInternal(inflater, R.layout.fragment_market_tab, root, attachToRoot, component);
  }
}
