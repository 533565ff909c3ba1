/*
 * Gives typed access to the views of fragment_market_of_a2: two constraint layouts, two recycler
 * views, five "more" text views, three included stock-header bindings and one included index-list
 * binding. The AMarketViewModel is held in the protected field mVm and is read back through getVm.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind for
 * this layout. Each one either takes a binding component explicitly or uses DataBindingUtil's
 * default component.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.viewmodel.AMarketViewModel;

/**
 * Data binding for fragment_market_of_a2; the fields are filled once at construction and a
 * subclass supplies setVm.
 */
public abstract class FragmentMarketOfA2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConcept;

  @NonNull
  public final ConstraintLayout clIndustry;

  /**
   * This field and the two that follow share the type ItemMarketStockHeader2Binding, so each is
   * its own instance of that binding class for a separate included block.
   */
  @NonNull
  public final ItemMarketStockHeader2Binding includeAStockAccessHeader;

  @NonNull
  public final ItemMarketIndexListBinding includeIndex;

  @NonNull
  public final ItemMarketStockHeader2Binding includeTurnoverRate;

  @NonNull
  public final ItemMarketStockHeader2Binding includeUpSpeed;

  @NonNull
  public final RecyclerView rvConcept;

  @NonNull
  public final RecyclerView rvIndustry;

  @NonNull
  public final TextView tvAStockMore;

  @NonNull
  public final TextView tvConceptMore;

  @NonNull
  public final TextView tvIndustryMore;

  @NonNull
  public final TextView tvTurnoverRateMore;

  @NonNull
  public final TextView tvUpSpeedMore;

  /**
   * Marked as a bindable property; it stays null until setVm stores a value, and until then getVm
   * returns null.
   */
  @Bindable
  protected AMarketViewModel mVm;

  /**
   * The first three arguments go unchanged to ViewDataBinding; every other argument is an
   * already-found view or included binding, stored as given.
   */
  protected FragmentMarketOfA2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clConcept, ConstraintLayout clIndustry,
      ItemMarketStockHeader2Binding includeAStockAccessHeader,
      ItemMarketIndexListBinding includeIndex,
      ItemMarketStockHeader2Binding includeTurnoverRate,
      ItemMarketStockHeader2Binding includeUpSpeed, RecyclerView rvConcept,
      RecyclerView rvIndustry, TextView tvAStockMore, TextView tvConceptMore,
      TextView tvIndustryMore, TextView tvTurnoverRateMore, TextView tvUpSpeedMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clConcept = clConcept;
    this.clIndustry = clIndustry;
    this.includeAStockAccessHeader = includeAStockAccessHeader;
    this.includeIndex = includeIndex;
    this.includeTurnoverRate = includeTurnoverRate;
    this.includeUpSpeed = includeUpSpeed;
    this.rvConcept = rvConcept;
    this.rvIndustry = rvIndustry;
    this.tvAStockMore = tvAStockMore;
    this.tvConceptMore = tvConceptMore;
    this.tvIndustryMore = tvIndustryMore;
    this.tvTurnoverRateMore = tvTurnoverRateMore;
    this.tvUpSpeedMore = tvUpSpeedMore;
  }

  public abstract void setVm(@Nullable AMarketViewModel vm);

  @Nullable
  public AMarketViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMarketOfA2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the component-taking overload,
    // so both paths inflate in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMarketOfA2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketOfA2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_market_of_a2 under root, honoring attachToRoot,
    // and the explicit type argument gives back this binding type.
    return ViewDataBinding.<FragmentMarketOfA2Binding>inflateInternal(inflater, R.layout.fragment_market_of_a2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMarketOfA2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the inflated view is not added to any parent; the caller
    // must place getRoot() itself.
    return ViewDataBinding.<FragmentMarketOfA2Binding>inflateInternal(inflater, R.layout.fragment_market_of_a2, null, false, component);
  }

  public static FragmentMarketOfA2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketOfA2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_market_of_a2, the layout id
    // passed to ViewDataBinding's bind.
    return (FragmentMarketOfA2Binding)bind(component, view, R.layout.fragment_market_of_a2);
  }
}
