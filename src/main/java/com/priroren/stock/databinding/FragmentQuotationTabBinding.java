/*
 * Declares the typed view fields and the vm variable for the fragment_quotation_tab data-binding
 * layout, and leaves the binding logic to a concrete subclass that implements setVm. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's ID, and uses DataBindingUtil's default component when the caller gives none. The
 * constructor only stores the views its caller has already located, so the field values depend
 * entirely on what the subclass passes in.
 */
package com.priroren.stock.databinding;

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

import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.QuotationTabViewModel;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.stockheader.MyStockHeaderView;

public abstract class FragmentQuotationTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ivChatIcon;

  @NonNull
  public final ImageView ivIconChat;

  @NonNull
  public final View line1;

  @NonNull
  public final NetworkOutageView networkOutage;

  @NonNull
  public final MyStockHeaderView quoteOptionalStockHeader;

  @NonNull
  public final ImageView searchStock;

  @NonNull
  public final View statusBarInsert;

  /**
   * Wraps a ViewStub, whose content exists only after the stub is inflated, so code must go
   * through the proxy rather than assume the content view is present.
   */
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
   * Written by the subclass's setVm and read back through getVm, which returns null until a view
   * model has been set.
   */
  @Bindable
  protected QuotationTabViewModel mVm;

  protected FragmentQuotationTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ivChatIcon, ImageView ivIconChat, View line1,
      NetworkOutageView networkOutage, MyStockHeaderView quoteOptionalStockHeader,
      ImageView searchStock, View statusBarInsert, ViewStubProxy stubMyStockTip,
      FrameLayout stubMyStockTipFLayout, RelativeLayout titleLayout, TextView tvMessageCount,
      NoScrollViewPager viewpager) {
    // _localFieldCount tells the base class how many observable fields this binding tracks in its
    // local slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChatIcon = ivChatIcon;
    this.ivIconChat = ivIconChat;
    this.line1 = line1;
    this.networkOutage = networkOutage;
    this.quoteOptionalStockHeader = quoteOptionalStockHeader;
    this.searchStock = searchStock;
    this.statusBarInsert = statusBarInsert;
    this.stubMyStockTip = stubMyStockTip;
    this.stubMyStockTipFLayout = stubMyStockTipFLayout;
    this.titleLayout = titleLayout;
    this.tvMessageCount = tvMessageCount;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the model and schedule a rebind; the annotation allows null.
   */
  public abstract void setVm(@Nullable QuotationTabViewModel vm);

  @Nullable
  public QuotationTabViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentQuotationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers without a custom binding component get the same
    // path as the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuotationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout ID lets the base class inflate the view tree and build the matching
    // binding for it.
    return ViewDataBinding.<FragmentQuotationTabBinding>inflateInternal(inflater, R.layout.fragment_quotation_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuotationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuotationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return ViewDataBinding.<FragmentQuotationTabBinding>inflateInternal(inflater, R.layout.fragment_quotation_tab, null, false, component);
  }

  public static FragmentQuotationTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuotationTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class with this layout's ID and casts the result to this binding type.
    return (FragmentQuotationTabBinding)bind(component, view, R.layout.fragment_quotation_tab);
  }
}
