/*
 * Binds the fragment_quote_anlayse_layout_hk layout to typed fields so callers reach its views
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated tree to bind, and both paths end in bind. bind resolves
 * every listed id under the root, wraps the two included sub-layouts in their own binding objects
 * and then calls the private constructor. All lookups happen once, so the fields are fixed
 * references into that one view tree. Any absent id stops binding with an exception naming that
 * id, so no instance exists with a null field.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.quotes.view.rangedate.StockPriceLineView;
import com.priroren.stock.ui.component.HkEverydayShortSellView;
import com.priroren.stock.ui.component.HkGangGuTongView;
import com.priroren.stock.ui.component.TechIndexView;
import com.priroren.stock.ui.component.TopTenView;

/**
 * Holds one final reference per view id that bind requires; instances come only from bind because
 * the constructor is private.
 */
public final class FragmentQuoteAnlayseLayoutHkBinding implements ViewBinding {
  /**
   * The inflated layout's top view; bind casts the passed root to NestedScrollView, so a layout
   * whose top element is another type fails with ClassCastException in bind rather than here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout analystForecastLlayout;

  @NonNull
  public final HkEverydayShortSellView everydayShortSellView;

  @NonNull
  public final HkGangGuTongView gangGuTongView;

  /**
   * A constraint guideline has no visible content but must still be present, because bind treats
   * its id as required like any other.
   */
  @NonNull
  public final Guideline glCenterHorizontal;

  /**
   * Not a View but the binding of the included layout, built by passing the include's root view to
   * that binding's own bind, so the included children are reached through this object.
   */
  @NonNull
  public final HkAnalystForecastItemBinding includeAnalystForecast;

  /**
   * Same arrangement as includeAnalystForecast: the include's root view is found by id and then
   * bound with HistoryRatingItemBinding.bind.
   */
  @NonNull
  public final HistoryRatingItemBinding includeHistoryLayout;

  @NonNull
  public final ImageView ivGangGuTongQuestion;

  @NonNull
  public final ImageView ivShortSellDivider;

  @NonNull
  public final ImageView ivShortSellQuestion;

  @NonNull
  public final ImageView ivTopTenDivider;

  @NonNull
  public final LinearLayout llGangGuTong;

  @NonNull
  public final LinearLayout llShortSell;

  @NonNull
  public final LinearLayout llStockForecast;

  @NonNull
  public final StockPriceLineView stockPriceForecastView;

  @NonNull
  public final TechIndexView techIndexView;

  @NonNull
  public final TopTenView topTenView;

  @NonNull
  public final TextView tvChangeNumberCompareWithLastWeek;

  @NonNull
  public final TextView tvCirculateRate;

  @NonNull
  public final TextView tvGangGuTongTitle;

  @NonNull
  public final TextView tvGangGuTongUpdateTime;

  @NonNull
  public final TextView tvHeaderChangeNumberCompareWithLastWeek;

  @NonNull
  public final TextView tvHeaderCirculateRate;

  @NonNull
  public final TextView tvHeaderNotLiquidationNumber;

  @NonNull
  public final TextView tvHeaderShortPositionCost;

  @NonNull
  public final TextView tvNotLiquidationNumber;

  @NonNull
  public final TextView tvShortPositionCost;

  @NonNull
  public final TextView tvShortSellMessage;

  @NonNull
  public final TextView tvShortSellTitle;

  @NonNull
  public final TextView tvStockForecast;

  @NonNull
  public final TextView tvStockForecastNum;

  @NonNull
  public final TextView tvTitleEverydayShortSell;

  /**
   * Only stores references and checks nothing, relying on bind having already rejected every null
   * lookup.
   */
  private FragmentQuoteAnlayseLayoutHkBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout analystForecastLlayout,
      @NonNull HkEverydayShortSellView everydayShortSellView,
      @NonNull HkGangGuTongView gangGuTongView, @NonNull Guideline glCenterHorizontal,
      @NonNull HkAnalystForecastItemBinding includeAnalystForecast,
      @NonNull HistoryRatingItemBinding includeHistoryLayout, @NonNull ImageView ivGangGuTongQuestion,
      @NonNull ImageView ivShortSellDivider, @NonNull ImageView ivShortSellQuestion,
      @NonNull ImageView ivTopTenDivider, @NonNull LinearLayout llGangGuTong,
      @NonNull LinearLayout llShortSell, @NonNull LinearLayout llStockForecast,
      @NonNull StockPriceLineView stockPriceForecastView, @NonNull TechIndexView techIndexView,
      @NonNull TopTenView topTenView, @NonNull TextView tvChangeNumberCompareWithLastWeek,
      @NonNull TextView tvCirculateRate, @NonNull TextView tvGangGuTongTitle,
      @NonNull TextView tvGangGuTongUpdateTime,
      @NonNull TextView tvHeaderChangeNumberCompareWithLastWeek,
      @NonNull TextView tvHeaderCirculateRate, @NonNull TextView tvHeaderNotLiquidationNumber,
      @NonNull TextView tvHeaderShortPositionCost, @NonNull TextView tvNotLiquidationNumber,
      @NonNull TextView tvShortPositionCost, @NonNull TextView tvShortSellMessage,
      @NonNull TextView tvShortSellTitle, @NonNull TextView tvStockForecast,
      @NonNull TextView tvStockForecastNum, @NonNull TextView tvTitleEverydayShortSell) {
    this.rootView = rootView;
    this.analystForecastLlayout = analystForecastLlayout;
    this.everydayShortSellView = everydayShortSellView;
    this.gangGuTongView = gangGuTongView;
    this.glCenterHorizontal = glCenterHorizontal;
    this.includeAnalystForecast = includeAnalystForecast;
    this.includeHistoryLayout = includeHistoryLayout;
    this.ivGangGuTongQuestion = ivGangGuTongQuestion;
    this.ivShortSellDivider = ivShortSellDivider;
    this.ivShortSellQuestion = ivShortSellQuestion;
    this.ivTopTenDivider = ivTopTenDivider;
    this.llGangGuTong = llGangGuTong;
    this.llShortSell = llShortSell;
    this.llStockForecast = llStockForecast;
    this.stockPriceForecastView = stockPriceForecastView;
    this.techIndexView = techIndexView;
    this.topTenView = topTenView;
    this.tvChangeNumberCompareWithLastWeek = tvChangeNumberCompareWithLastWeek;
    this.tvCirculateRate = tvCirculateRate;
    this.tvGangGuTongTitle = tvGangGuTongTitle;
    this.tvGangGuTongUpdateTime = tvGangGuTongUpdateTime;
    this.tvHeaderChangeNumberCompareWithLastWeek = tvHeaderChangeNumberCompareWithLastWeek;
    this.tvHeaderCirculateRate = tvHeaderCirculateRate;
    this.tvHeaderNotLiquidationNumber = tvHeaderNotLiquidationNumber;
    this.tvHeaderShortPositionCost = tvHeaderShortPositionCost;
    this.tvNotLiquidationNumber = tvNotLiquidationNumber;
    this.tvShortPositionCost = tvShortPositionCost;
    this.tvShortSellMessage = tvShortSellMessage;
    this.tvShortSellTitle = tvShortSellTitle;
    this.tvStockForecast = tvStockForecast;
    this.tvStockForecastNum = tvStockForecastNum;
    this.tvTitleEverydayShortSell = tvTitleEverydayShortSell;
  }

  /**
   * Returns the same NestedScrollView that was passed to bind, the view to hand back as a
   * fragment's or activity's content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentQuoteAnlayseLayoutHkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it; the result wraps the inflated root, never the
   * parent. Passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static FragmentQuoteAnlayseLayoutHkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent's type while keeping the root detached, so the view returned here is the layout's own
    // root and can be added explicitly below.
    View root = inflater.inflate(R.layout.fragment_quote_anlayse_layout_hk, parent, false);
    // Adding by hand keeps the returned root equal to the inflated view; inflating with attach set
    // to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view lookup happens in bind, so inflating and binding an existing view fail in the
    // same way on a layout that lacks an id.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree holds every required id. findViewById searches
   * the root and its descendants; a view found under an id but of a different class than the
   * declared type throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentQuoteAnlayseLayoutHkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for every failed lookup: each check breaks out with id
    // still set to the id that was not found, and the code after the block turns it into an error.
    // Success returns from inside the block, so reaching its end always means a view was missing.
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed; the
      // lookups run in this fixed order, so the first missing id in this sequence is the one
      // reported.
      id = R.id.analyst_forecast_llayout;
      LinearLayout analystForecastLlayout = rootView.findViewById(id);
      // findViewById returns null when no view in the tree carries the id, which is the only
      // failure this check catches.
      if (analystForecastLlayout == null) {
        break missingId;
      }

      id = R.id.everyday_short_sell_view;
      HkEverydayShortSellView everydayShortSellView = rootView.findViewById(id);
      if (everydayShortSellView == null) {
        break missingId;
      }

      id = R.id.gangGuTongView;
      HkGangGuTongView gangGuTongView = rootView.findViewById(id);
      if (gangGuTongView == null) {
        break missingId;
      }

      id = R.id.glCenterHorizontal;
      Guideline glCenterHorizontal = rootView.findViewById(id);
      if (glCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.include_analyst_forecast;
      // Only the include's root is checked here; views inside it are checked by
      // HkAnalystForecastItemBinding.bind in the next statement, which may fail with its own
      // exception.
      View includeAnalystForecast = rootView.findViewById(id);
      if (includeAnalystForecast == null) {
        break missingId;
      }
      HkAnalystForecastItemBinding binding_includeAnalystForecast = HkAnalystForecastItemBinding.bind(includeAnalystForecast);

      id = R.id.include_history_layout;
      View includeHistoryLayout = rootView.findViewById(id);
      if (includeHistoryLayout == null) {
        break missingId;
      }
      HistoryRatingItemBinding binding_includeHistoryLayout = HistoryRatingItemBinding.bind(includeHistoryLayout);

      id = R.id.ivGangGuTongQuestion;
      ImageView ivGangGuTongQuestion = rootView.findViewById(id);
      if (ivGangGuTongQuestion == null) {
        break missingId;
      }

      id = R.id.iv_short_sell_divider;
      ImageView ivShortSellDivider = rootView.findViewById(id);
      if (ivShortSellDivider == null) {
        break missingId;
      }

      id = R.id.iv_short_sell_question;
      ImageView ivShortSellQuestion = rootView.findViewById(id);
      if (ivShortSellQuestion == null) {
        break missingId;
      }

      id = R.id.iv_top_ten_divider;
      ImageView ivTopTenDivider = rootView.findViewById(id);
      if (ivTopTenDivider == null) {
        break missingId;
      }

      id = R.id.llGangGuTong;
      LinearLayout llGangGuTong = rootView.findViewById(id);
      if (llGangGuTong == null) {
        break missingId;
      }

      id = R.id.llShortSell;
      LinearLayout llShortSell = rootView.findViewById(id);
      if (llShortSell == null) {
        break missingId;
      }

      id = R.id.llStockForecast;
      LinearLayout llStockForecast = rootView.findViewById(id);
      if (llStockForecast == null) {
        break missingId;
      }

      id = R.id.stockPriceForecastView;
      StockPriceLineView stockPriceForecastView = rootView.findViewById(id);
      if (stockPriceForecastView == null) {
        break missingId;
      }

      id = R.id.tech_index_view;
      TechIndexView techIndexView = rootView.findViewById(id);
      if (techIndexView == null) {
        break missingId;
      }

      id = R.id.topTenView;
      TopTenView topTenView = rootView.findViewById(id);
      if (topTenView == null) {
        break missingId;
      }

      id = R.id.tvChangeNumberCompareWithLastWeek;
      TextView tvChangeNumberCompareWithLastWeek = rootView.findViewById(id);
      if (tvChangeNumberCompareWithLastWeek == null) {
        break missingId;
      }

      id = R.id.tvCirculateRate;
      TextView tvCirculateRate = rootView.findViewById(id);
      if (tvCirculateRate == null) {
        break missingId;
      }

      id = R.id.tvGangGuTongTitle;
      TextView tvGangGuTongTitle = rootView.findViewById(id);
      if (tvGangGuTongTitle == null) {
        break missingId;
      }

      id = R.id.tvGangGuTongUpdateTime;
      TextView tvGangGuTongUpdateTime = rootView.findViewById(id);
      if (tvGangGuTongUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvHeaderChangeNumberCompareWithLastWeek;
      TextView tvHeaderChangeNumberCompareWithLastWeek = rootView.findViewById(id);
      if (tvHeaderChangeNumberCompareWithLastWeek == null) {
        break missingId;
      }

      id = R.id.tvHeaderCirculateRate;
      TextView tvHeaderCirculateRate = rootView.findViewById(id);
      if (tvHeaderCirculateRate == null) {
        break missingId;
      }

      id = R.id.tvHeaderNotLiquidationNumber;
      TextView tvHeaderNotLiquidationNumber = rootView.findViewById(id);
      if (tvHeaderNotLiquidationNumber == null) {
        break missingId;
      }

      id = R.id.tvHeaderShortPositionCost;
      TextView tvHeaderShortPositionCost = rootView.findViewById(id);
      if (tvHeaderShortPositionCost == null) {
        break missingId;
      }

      id = R.id.tvNotLiquidationNumber;
      TextView tvNotLiquidationNumber = rootView.findViewById(id);
      if (tvNotLiquidationNumber == null) {
        break missingId;
      }

      id = R.id.tvShortPositionCost;
      TextView tvShortPositionCost = rootView.findViewById(id);
      if (tvShortPositionCost == null) {
        break missingId;
      }

      id = R.id.tvShortSellMessage;
      TextView tvShortSellMessage = rootView.findViewById(id);
      if (tvShortSellMessage == null) {
        break missingId;
      }

      id = R.id.tvShortSellTitle;
      TextView tvShortSellTitle = rootView.findViewById(id);
      if (tvShortSellTitle == null) {
        break missingId;
      }

      id = R.id.tvStockForecast;
      TextView tvStockForecast = rootView.findViewById(id);
      if (tvStockForecast == null) {
        break missingId;
      }

      id = R.id.tvStockForecastNum;
      TextView tvStockForecastNum = rootView.findViewById(id);
      if (tvStockForecastNum == null) {
        break missingId;
      }

      id = R.id.tvTitleEverydayShortSell;
      TextView tvTitleEverydayShortSell = rootView.findViewById(id);
      if (tvTitleEverydayShortSell == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout's top element to be
      // a NestedScrollView.
      return new FragmentQuoteAnlayseLayoutHkBinding((NestedScrollView) rootView,
          analystForecastLlayout, everydayShortSellView, gangGuTongView, glCenterHorizontal,
          binding_includeAnalystForecast, binding_includeHistoryLayout, ivGangGuTongQuestion,
          ivShortSellDivider, ivShortSellQuestion, ivTopTenDivider, llGangGuTong, llShortSell,
          llStockForecast, stockPriceForecastView, techIndexView, topTenView,
          tvChangeNumberCompareWithLastWeek, tvCirculateRate, tvGangGuTongTitle,
          tvGangGuTongUpdateTime, tvHeaderChangeNumberCompareWithLastWeek, tvHeaderCirculateRate,
          tvHeaderNotLiquidationNumber, tvHeaderShortPositionCost, tvNotLiquidationNumber,
          tvShortPositionCost, tvShortSellMessage, tvShortSellTitle, tvStockForecast,
          tvStockForecastNum, tvTitleEverydayShortSell);
    }
    // getResourceName yields a name of the form package:type/entry, so if gangGuTongView were the
    // first id missing, the message would end with id/gangGuTongView rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
