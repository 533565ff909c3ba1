/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeated lookups. Control enters through either inflate overload, which inflates the layout
 * resource and hands its root to bind. bind resolves each required view id under that root, wraps
 * the two included sub-layouts in their own binding classes, and passes everything to the private
 * constructor. An instance exists only when every lookup succeeded, so each public field is
 * non-null once construction returns. getRoot exposes the scroll-view root so the caller can place
 * it on screen.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.quotes.view.rangedate.StockPriceLineView;
import com.priroren.stock.ui.component.TechIndexView;
import com.priroren.stock.ui.component.UsEverydayShortSellView;
import com.priroren.stock.ui.component.UsOpenShortView;

public final class FragmentQuoteAnlayseLayoutUs2Binding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot can return that narrower type; the value is the root view
   * cast inside bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout analystForecastLlayout;

  @NonNull
  public final UsEverydayShortSellView everydayShortSellView;

  /**
   * A nested binding rather than a View: the included layout's children are reached through its
   * own fields, and its root is the view found under include_analyst_forecast.
   */
  @NonNull
  public final UsAnalystForecastItemBinding includeAnalystForecast;

  @NonNull
  public final HistoryRatingItemBinding includeHistoryLayout;

  @NonNull
  public final ImageView ivShortSellDivider;

  @NonNull
  public final ImageView ivShortSellQuestion;

  @NonNull
  public final LinearLayout llOpenShort;

  @NonNull
  public final LinearLayout llShortSell;

  @NonNull
  public final LinearLayout llStockForecast;

  @NonNull
  public final UsOpenShortView openShortView;

  @NonNull
  public final StockPriceLineView stockPriceForecastView;

  @NonNull
  public final TechIndexView techIndexView;

  @NonNull
  public final TextView tvGangGuTongTitle;

  @NonNull
  public final TextView tvShortSellTitle;

  @NonNull
  public final TextView tvStockForecast;

  @NonNull
  public final TextView tvStockForecastNum;

  @NonNull
  public final TextView tvTitleEverydayShortSell;

  /**
   * Private, so instances come only from bind after all lookups pass. Several parameters share a
   * type (four LinearLayouts, five TextViews, two ImageViews), so swapping two same-typed
   * arguments in bind's call would still compile but wire fields to the wrong views; the order
   * here must match that call.
   */
  private FragmentQuoteAnlayseLayoutUs2Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout analystForecastLlayout,
      @NonNull UsEverydayShortSellView everydayShortSellView,
      @NonNull UsAnalystForecastItemBinding includeAnalystForecast,
      @NonNull HistoryRatingItemBinding includeHistoryLayout, @NonNull ImageView ivShortSellDivider,
      @NonNull ImageView ivShortSellQuestion, @NonNull LinearLayout llOpenShort,
      @NonNull LinearLayout llShortSell, @NonNull LinearLayout llStockForecast,
      @NonNull UsOpenShortView openShortView, @NonNull StockPriceLineView stockPriceForecastView,
      @NonNull TechIndexView techIndexView, @NonNull TextView tvGangGuTongTitle,
      @NonNull TextView tvShortSellTitle, @NonNull TextView tvStockForecast,
      @NonNull TextView tvStockForecastNum, @NonNull TextView tvTitleEverydayShortSell) {
    this.rootView = rootView;
    this.analystForecastLlayout = analystForecastLlayout;
    this.everydayShortSellView = everydayShortSellView;
    this.includeAnalystForecast = includeAnalystForecast;
    this.includeHistoryLayout = includeHistoryLayout;
    this.ivShortSellDivider = ivShortSellDivider;
    this.ivShortSellQuestion = ivShortSellQuestion;
    this.llOpenShort = llOpenShort;
    this.llShortSell = llShortSell;
    this.llStockForecast = llStockForecast;
    this.openShortView = openShortView;
    this.stockPriceForecastView = stockPriceForecastView;
    this.techIndexView = techIndexView;
    this.tvGangGuTongTitle = tvGangGuTongTitle;
    this.tvShortSellTitle = tvShortSellTitle;
    this.tvStockForecast = tvStockForecast;
    this.tvStockForecastNum = tvStockForecastNum;
    this.tvTitleEverydayShortSell = tvTitleEverydayShortSell;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentQuoteAnlayseLayoutUs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteAnlayseLayoutUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while leaving the root detached; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_quote_anlayse_layout_us2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate. findViewById searches rootView
   * and its descendants, and each result is cast to its field's declared type, so an id placed on
   * a different view class throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static FragmentQuoteAnlayseLayoutUs2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Example: if ll_open_short and tv_short_sell_title are both absent, the lookups from
    // analyst_forecast_llayout to iv_short_sell_question pass, ll_open_short fails, and the break
    // leaves id set to R.id.ll_open_short, so only that id is reported.
    missingId: {
      id = R.id.analyst_forecast_llayout;
      LinearLayout analystForecastLlayout = (LinearLayout) rootView.findViewById(id);
      if (analystForecastLlayout == null) {
        break missingId;
      }

      id = R.id.everyday_short_sell_view;
      UsEverydayShortSellView everydayShortSellView = (UsEverydayShortSellView) rootView.findViewById(id);
      if (everydayShortSellView == null) {
        break missingId;
      }

      id = R.id.include_analyst_forecast;
      // Found as a plain View with no cast, then wrapped by the included layout's own binding
      // class; whatever that bind checks is decided there, not by this block's missing-id path.
      View includeAnalystForecast = rootView.findViewById(id);
      if (includeAnalystForecast == null) {
        break missingId;
      }
      UsAnalystForecastItemBinding binding_includeAnalystForecast = UsAnalystForecastItemBinding.bind(includeAnalystForecast);

      id = R.id.include_history_layout;
      View includeHistoryLayout = rootView.findViewById(id);
      if (includeHistoryLayout == null) {
        break missingId;
      }
      HistoryRatingItemBinding binding_includeHistoryLayout = HistoryRatingItemBinding.bind(includeHistoryLayout);

      id = R.id.iv_short_sell_divider;
      ImageView ivShortSellDivider = (ImageView) rootView.findViewById(id);
      if (ivShortSellDivider == null) {
        break missingId;
      }

      id = R.id.iv_short_sell_question;
      ImageView ivShortSellQuestion = (ImageView) rootView.findViewById(id);
      if (ivShortSellQuestion == null) {
        break missingId;
      }

      id = R.id.ll_open_short;
      LinearLayout llOpenShort = (LinearLayout) rootView.findViewById(id);
      if (llOpenShort == null) {
        break missingId;
      }

      id = R.id.ll_short_sell;
      LinearLayout llShortSell = (LinearLayout) rootView.findViewById(id);
      if (llShortSell == null) {
        break missingId;
      }

      id = R.id.ll_stock_forecast;
      LinearLayout llStockForecast = (LinearLayout) rootView.findViewById(id);
      if (llStockForecast == null) {
        break missingId;
      }

      id = R.id.open_short_view;
      UsOpenShortView openShortView = (UsOpenShortView) rootView.findViewById(id);
      if (openShortView == null) {
        break missingId;
      }

      id = R.id.stock_price_forecast_view;
      StockPriceLineView stockPriceForecastView = (StockPriceLineView) rootView.findViewById(id);
      if (stockPriceForecastView == null) {
        break missingId;
      }

      id = R.id.tech_index_view;
      TechIndexView techIndexView = (TechIndexView) rootView.findViewById(id);
      if (techIndexView == null) {
        break missingId;
      }

      id = R.id.tv_gang_gu_tong_title;
      TextView tvGangGuTongTitle = (TextView) rootView.findViewById(id);
      if (tvGangGuTongTitle == null) {
        break missingId;
      }

      id = R.id.tv_short_sell_title;
      TextView tvShortSellTitle = (TextView) rootView.findViewById(id);
      if (tvShortSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_forecast;
      TextView tvStockForecast = (TextView) rootView.findViewById(id);
      if (tvStockForecast == null) {
        break missingId;
      }

      id = R.id.tv_stock_forecast_num;
      TextView tvStockForecastNum = (TextView) rootView.findViewById(id);
      if (tvStockForecastNum == null) {
        break missingId;
      }

      id = R.id.tv_title_EverydayShortSell;
      TextView tvTitleEverydayShortSell = (TextView) rootView.findViewById(id);
      if (tvTitleEverydayShortSell == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds; a root that is not a
      // NestedScrollView throws ClassCastException at this point.
      return new FragmentQuoteAnlayseLayoutUs2Binding((NestedScrollView) rootView,
          analystForecastLlayout, everydayShortSellView, binding_includeAnalystForecast,
          binding_includeHistoryLayout, ivShortSellDivider, ivShortSellQuestion, llOpenShort,
          llShortSell, llStockForecast, openShortView, stockPriceForecastView, techIndexView,
          tvGangGuTongTitle, tvShortSellTitle, tvStockForecast, tvStockForecastNum,
          tvTitleEverydayShortSell);
    }
    // Reached only through a break, so id always holds the lookup that failed; getResourceName
    // turns it into the package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated layout lacks a view this binding requires, for example a layout
    // variant that omits one of the ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
