/*
 * Declares the typed view fields and the single viewModel variable of the data-binding layout
 * activity_stock_quota_detail_v2_activitiy. setViewModel and the binding pass are left to a
 * subclass. Every static inflate overload ends in ViewDataBinding.inflateInternal with the layout
 * id. Both bind overloads end in ViewDataBinding.bind with that same id, and the overloads without
 * a component fill in DataBindingUtil.getDefaultComponent(). Three fields are bindings of included
 * layouts rather than views.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.detail.MarketStickyHeaderV2;
import com.priroren.stock.activity.stockdetail.stock.StockDetailTitleDisposeViewV2;
import com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel;
import com.priroren.stock.ui.component.DeactivatableViewPager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

/**
 * Abstract: setViewModel and the rebinding logic are implemented by
 * ActivityStockQuotaDetailV2ActivitiyBindingImpl, the subclass in this document.
 */
public abstract class ActivityStockQuotaDetailV2ActivitiyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flHkVipHolder;

  @NonNull
  public final FrameLayout flQuoteHeader;

  @NonNull
  public final LinearLayout flTab;

  @NonNull
  public final FrameLayout flUsVipHolder;

  /**
   * Binding of an included layout; includeUsVip has the same binding class, so both holders
   * include the same layout.
   */
  @NonNull
  public final FragmentStockDetailHkNotVipTipViewBinding includeHkVip;

  @NonNull
  public final FragmentStockDetailHkNotVipTipViewBinding includeUsVip;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDividerTabs;

  @NonNull
  public final ImageButton ivSearch;

  @NonNull
  public final ImageButton ivShare;

  @NonNull
  public final ImageView ivStatusBarPlaceHolder;

  @NonNull
  public final LinearLayout llTabsHolder;

  /**
   * Another nested binding, for the included sticky header layout, not a view.
   */
  @NonNull
  public final ItemNewStockStickyHeaderBinding newStockHeader;

  @NonNull
  public final MarketStickyHeaderV2 quoteHeader;

  @NonNull
  public final TabSegment tabSegment;

  @NonNull
  public final StockDetailTitleDisposeViewV2 titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNewStockTitle;

  @NonNull
  public final DeactivatableViewPager vp;

  /**
   * Written through setViewModel and read back by getViewModel; it stays null until a view model
   * is set.
   */
  @Bindable
  protected StockQuotaDetailViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the view arguments
   * are stored as given, with no null checks.
   */
  protected ActivityStockQuotaDetailV2ActivitiyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flHkVipHolder, FrameLayout flQuoteHeader,
      LinearLayout flTab, FrameLayout flUsVipHolder,
      FragmentStockDetailHkNotVipTipViewBinding includeHkVip,
      FragmentStockDetailHkNotVipTipViewBinding includeUsVip, ImageButton ivBack,
      ImageView ivDividerTabs, ImageButton ivSearch, ImageButton ivShare,
      ImageView ivStatusBarPlaceHolder, LinearLayout llTabsHolder,
      ItemNewStockStickyHeaderBinding newStockHeader, MarketStickyHeaderV2 quoteHeader,
      TabSegment tabSegment, StockDetailTitleDisposeViewV2 titleView, Toolbar toolbar,
      TextView tvNewStockTitle, DeactivatableViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHkVipHolder = flHkVipHolder;
    this.flQuoteHeader = flQuoteHeader;
    this.flTab = flTab;
    this.flUsVipHolder = flUsVipHolder;
    this.includeHkVip = includeHkVip;
    this.includeUsVip = includeUsVip;
    this.ivBack = ivBack;
    this.ivDividerTabs = ivDividerTabs;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.ivStatusBarPlaceHolder = ivStatusBarPlaceHolder;
    this.llTabsHolder = llTabsHolder;
    this.newStockHeader = newStockHeader;
    this.quoteHeader = quoteHeader;
    this.tabSegment = tabSegment;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvNewStockTitle = tvNewStockTitle;
    this.vp = vp;
  }

  /**
   * Abstract so the subclass decides whether a new view model marks anything for rebinding.
   */
  public abstract void setViewModel(@Nullable StockQuotaDetailViewModel viewModel);

  @Nullable
  public StockQuotaDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the deprecated four-argument overload with the default component filled in.
   */
  @NonNull
  public static ActivityStockQuotaDetailV2ActivitiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStockQuotaDetailV2ActivitiyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStockQuotaDetailV2ActivitiyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout, attaches to root only when attachToRoot is true, and
    // returns the binding for the inflated view; component becomes that binding's
    // DataBindingComponent.
    return ViewDataBinding.<ActivityStockQuotaDetailV2ActivitiyBinding>inflateInternal(inflater, R.layout.activity_stock_quota_detail_v2_activitiy, root, attachToRoot, component);
  }

  public static ActivityStockQuotaDetailV2ActivitiyBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStockQuotaDetailV2ActivitiyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixed to no parent and no attachment; only the component varies.
    return ViewDataBinding.<ActivityStockQuotaDetailV2ActivitiyBinding>inflateInternal(inflater, R.layout.activity_stock_quota_detail_v2_activitiy, null, false, component);
  }

  @Deprecated
  public static ActivityStockQuotaDetailV2ActivitiyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type for the given layout id, hence the cast
    // to this class.
    return (ActivityStockQuotaDetailV2ActivitiyBinding)bind(component, view, R.layout.activity_stock_quota_detail_v2_activitiy);
  }
}
