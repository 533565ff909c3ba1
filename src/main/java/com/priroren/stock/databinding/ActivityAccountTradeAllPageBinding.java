/*
 * Declares the binding type for the trade-all page layout. It holds the layout's id-bearing views
 * and six included item bindings as public final fields, keeps the page view model for its
 * subclass, and provides static inflate and bind factories that go through DataBindingUtil's
 * default component.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The subclass supplies every view and child binding through the constructor and implements setVm.
 */
public abstract class ActivityAccountTradeAllPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allCTLayout;

  @NonNull
  public final ConstraintLayout clChangeBroker;

  /**
   * Included bindings are exposed as binding objects rather than views; their fields are reached
   * through them.
   */
  @NonNull
  public final ItemHkAssetBinding includeHkAccount;

  @NonNull
  public final ItemHsAssetBinding includeHsAccount;

  @NonNull
  public final ItemAOpenAccountBinding includeHsOpenAccount;

  @NonNull
  public final ItemTotalAssetBinding includeTotalAsset;

  @NonNull
  public final ItemUsAssetBinding includeUsAccount;

  @NonNull
  public final ItemUsOpenAccountBinding includeUsOpenAccount;

  @NonNull
  public final ImageView ivCircleBg;

  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout topCTLayout;

  @NonNull
  public final TextView tvBrokerChange;

  @NonNull
  public final TextView tvBrokerName;

  /**
   * getVm reads this field; the subclass's setVm writes it and marks it dirty for the next binding
   * pass.
   */
  @Bindable
  protected TjzTotalTradePageViewModel mVm;

  /**
   * _localFieldCount sets how many observed local fields the base class reserves; the subclass
   * passes 6, one per included binding, and must pass the views in exactly this parameter order.
   */
  protected ActivityAccountTradeAllPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allCTLayout, ConstraintLayout clChangeBroker,
      ItemHkAssetBinding includeHkAccount, ItemHsAssetBinding includeHsAccount,
      ItemAOpenAccountBinding includeHsOpenAccount, ItemTotalAssetBinding includeTotalAsset,
      ItemUsAssetBinding includeUsAccount, ItemUsOpenAccountBinding includeUsOpenAccount,
      ImageView ivCircleBg, NetworkOutageView novHkNoAccountNetTips,
      SmartRefreshLayout refreshLayout, ConstraintLayout topCTLayout, TextView tvBrokerChange,
      TextView tvBrokerName) {
    // The base class must be set up before any field is assigned, since the fields are final and
    // set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.allCTLayout = allCTLayout;
    this.clChangeBroker = clChangeBroker;
    this.includeHkAccount = includeHkAccount;
    this.includeHsAccount = includeHsAccount;
    this.includeHsOpenAccount = includeHsOpenAccount;
    this.includeTotalAsset = includeTotalAsset;
    this.includeUsAccount = includeUsAccount;
    this.includeUsOpenAccount = includeUsOpenAccount;
    this.ivCircleBg = ivCircleBg;
    this.novHkNoAccountNetTips = novHkNoAccountNetTips;
    this.refreshLayout = refreshLayout;
    this.topCTLayout = topCTLayout;
    this.tvBrokerChange = tvBrokerChange;
    this.tvBrokerName = tvBrokerName;
  }

  @Nullable
  public TjzTotalTradePageViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable TjzTotalTradePageViewModel vm);

  /**
   * Uses whatever component was set as the default on DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityAccountTradeAllPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountTradeAllPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountTradeAllPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root is used just to resolve layout
    // parameters for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_trade_all_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountTradeAllPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and its root layout parameters are not
    // resolved against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_trade_all_page, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_account_trade_all_page; the result
   * is cast to this type.
   */
  public static ActivityAccountTradeAllPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountTradeAllPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAccountTradeAllPageBinding)bind(component, view, R.layout.activity_account_trade_all_page);
  }
}
