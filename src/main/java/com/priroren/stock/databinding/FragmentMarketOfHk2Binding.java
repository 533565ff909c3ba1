/*
 * Declares the typed handle for the fragment_market_of_hk2 layout. It holds final references to
 * the layout's views and nested item bindings, plus one bindable variable, an HkMarketViewModel
 * kept in mVm. Callers get an instance through the static inflate or bind methods. Each of these
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_market_of_hk2, so the data binding runtime supplies the concrete subclass that
 * fills the fields. The view references are fixed at construction and only the view model can
 * change later. setVm is abstract, so the subclass decides how a new value leads to a rebind.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.viewmodel.HkMarketViewModel;

public abstract class FragmentMarketOfHk2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnTv;

  @NonNull
  public final ConstraintLayout clConcept;

  @NonNull
  public final ConstraintLayout clGem;

  @NonNull
  public final ConstraintLayout clIndustry;

  @NonNull
  public final ConstraintLayout clMainBoard;

  @NonNull
  public final ConstraintLayout clNewStockNotice;

  /**
   * The five icon entries are bindings of a nested item layout rather than plain views, so the
   * views inside each icon are reached through that binding's own fields.
   */
  @NonNull
  public final ItemMarketIconBinding icon1;

  @NonNull
  public final ItemMarketIconBinding icon2;

  @NonNull
  public final ItemMarketIconBinding icon3;

  @NonNull
  public final ItemMarketIconBinding icon4;

  @NonNull
  public final ItemMarketIconBinding icon5;

  @NonNull
  public final ImageView ivIconNewStockNotice;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final ViewFlipper marqueeView;

  @NonNull
  public final TextView moreItem;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Like the icons, the four newstock entries are nested item bindings, each wrapping one included
   * row.
   */
  @NonNull
  public final ItemMarketNewStock2Binding newstock1;

  @NonNull
  public final ItemMarketNewStock2Binding newstock2;

  @NonNull
  public final ItemMarketNewStock2Binding newstock3;

  @NonNull
  public final ItemMarketNewStock2Binding newstock4;

  @NonNull
  public final RecyclerView rvConcept;

  @NonNull
  public final RecyclerView rvGem;

  @NonNull
  public final RecyclerView rvIndustry;

  @NonNull
  public final RecyclerView rvMainPlate;

  @NonNull
  public final TextView tvConceptMore;

  @NonNull
  public final TextView tvGemBoardMore;

  @NonNull
  public final TextView tvIndustryMore;

  @NonNull
  public final TextView tvMainBoardMore;

  @NonNull
  public final TextView tvNewStockTitle;

  /**
   * mVm is the layout's only data variable. Here it is only read through getVm; assignment and
   * change notification happen in the subclass's setVm.
   */
  @Bindable
  protected HkMarketViewModel mVm;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields the subclass will
   * watch. The other arguments are views that have already been located, stored as-is in the same
   * order as the fields.
   */
  protected FragmentMarketOfHk2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTv, ConstraintLayout clConcept, ConstraintLayout clGem,
      ConstraintLayout clIndustry, ConstraintLayout clMainBoard, ConstraintLayout clNewStockNotice,
      ItemMarketIconBinding icon1, ItemMarketIconBinding icon2, ItemMarketIconBinding icon3,
      ItemMarketIconBinding icon4, ItemMarketIconBinding icon5, ImageView ivIconNewStockNotice,
      LinearLayout llIcons, ViewFlipper marqueeView, TextView moreItem,
      NestedScrollView nestedScrollView, ItemMarketNewStock2Binding newstock1,
      ItemMarketNewStock2Binding newstock2, ItemMarketNewStock2Binding newstock3,
      ItemMarketNewStock2Binding newstock4, RecyclerView rvConcept, RecyclerView rvGem,
      RecyclerView rvIndustry, RecyclerView rvMainPlate, TextView tvConceptMore,
      TextView tvGemBoardMore, TextView tvIndustryMore, TextView tvMainBoardMore,
      TextView tvNewStockTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTv = btnTv;
    this.clConcept = clConcept;
    this.clGem = clGem;
    this.clIndustry = clIndustry;
    this.clMainBoard = clMainBoard;
    this.clNewStockNotice = clNewStockNotice;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.ivIconNewStockNotice = ivIconNewStockNotice;
    this.llIcons = llIcons;
    this.marqueeView = marqueeView;
    this.moreItem = moreItem;
    this.nestedScrollView = nestedScrollView;
    this.newstock1 = newstock1;
    this.newstock2 = newstock2;
    this.newstock3 = newstock3;
    this.newstock4 = newstock4;
    this.rvConcept = rvConcept;
    this.rvGem = rvGem;
    this.rvIndustry = rvIndustry;
    this.rvMainPlate = rvMainPlate;
    this.tvConceptMore = tvConceptMore;
    this.tvGemBoardMore = tvGemBoardMore;
    this.tvIndustryMore = tvIndustryMore;
    this.tvMainBoardMore = tvMainBoardMore;
    this.tvNewStockTitle = tvNewStockTitle;
  }

  /**
   * The subclass must store vm in mVm and schedule a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable HkMarketViewModel vm);

  @Nullable
  public HkMarketViewModel getVm() {
    // Returns whatever was last passed to setVm, or null before the first call.
    return mVm;
  }

  /**
   * The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() to the
   * component-taking versions. As a result, every inflation path ends in inflateInternal with the
   * same layout id.
   */
  @NonNull
  public static FragmentMarketOfHk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMarketOfHk2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarketOfHk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and never attaches, so no parent container takes part in
    // inflation. Use the four-argument form to supply root and attachToRoot.
    return ViewDataBinding.<FragmentMarketOfHk2Binding>inflateInternal(inflater, R.layout.fragment_market_of_hk2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMarketOfHk2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketOfHk2Binding>inflateInternal(inflater, R.layout.fragment_market_of_hk2, root, attachToRoot, component);
  }

  public static FragmentMarketOfHk2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketOfHk2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_market_of_hk2, because bind
    // is asked for the binding of that layout id.
    return (FragmentMarketOfHk2Binding)bind(component, view, R.layout.fragment_market_of_hk2);
  }
}
