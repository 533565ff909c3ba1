/*
 * Holds typed references to the views of another inflated layout, whose root is a LinearLayout and
 * which contains two LineChart views from the charting library alongside custom views. Either
 * inflate overload inflates the layout and hands its root to bind. bind looks up every required id
 * under that root, casts each view to its field type and passes them all to the private
 * constructor. Unlike a binding with included layouts, every field here is a direct view, so a
 * single failed lookup or cast decides whether any instance is produced.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;
import com.priroren.stock.quotes.view.rangedate.StockPriceLineView;
import com.priroren.stock.ui.component.TopTenView;

public final class FragmentQuoteAnlayseLayoutUsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns that narrower type; the value comes from the root
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout analystForecastLlayout;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LineChart chartSelling;

  /**
   * bind casts this id's view to RelativeLayout, so the layout must declare it on a RelativeLayout
   * or subclass regardless of the field's name.
   */
  @NonNull
  public final RelativeLayout flHoldingContent;

  @NonNull
  public final FrameLayout flSellingContent;

  @NonNull
  public final ImageView ivTopTenDivider;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Declared as plain View, so bind applies no cast and the id may sit on any view class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout nodataRlayout;

  @NonNull
  public final StockPriceLineView rangeDateView;

  @NonNull
  public final RelativeLayout rlHoldingTitle;

  @NonNull
  public final RelativeLayout rlSellingTitle;

  @NonNull
  public final TextView stockForecast;

  @NonNull
  public final LinearLayout stockForecastLlayout;

  @NonNull
  public final TextView stockForecastNum;

  @NonNull
  public final TopTenView topTenView;

  @NonNull
  public final TextView tvHoldingTitle;

  @NonNull
  public final TextView tvSellingTitle;

  /**
   * Private, so only bind constructs it. chart and chartSelling are both LineChart, and five
   * parameters are RelativeLayout and four TextView, so a reordered argument in bind's call would
   * compile yet bind a field to the wrong view.
   */
  private FragmentQuoteAnlayseLayoutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analystForecastLlayout, @NonNull LineChart chart,
      @NonNull LineChart chartSelling, @NonNull RelativeLayout flHoldingContent,
      @NonNull FrameLayout flSellingContent, @NonNull ImageView ivTopTenDivider,
      @NonNull RelativeLayout layoutContent, @NonNull View line, @NonNull RelativeLayout nodataRlayout,
      @NonNull StockPriceLineView rangeDateView, @NonNull RelativeLayout rlHoldingTitle,
      @NonNull RelativeLayout rlSellingTitle, @NonNull TextView stockForecast,
      @NonNull LinearLayout stockForecastLlayout, @NonNull TextView stockForecastNum,
      @NonNull TopTenView topTenView, @NonNull TextView tvHoldingTitle,
      @NonNull TextView tvSellingTitle) {
    this.rootView = rootView;
    this.analystForecastLlayout = analystForecastLlayout;
    this.chart = chart;
    this.chartSelling = chartSelling;
    this.flHoldingContent = flHoldingContent;
    this.flSellingContent = flSellingContent;
    this.ivTopTenDivider = ivTopTenDivider;
    this.layoutContent = layoutContent;
    this.line = line;
    this.nodataRlayout = nodataRlayout;
    this.rangeDateView = rangeDateView;
    this.rlHoldingTitle = rlHoldingTitle;
    this.rlSellingTitle = rlSellingTitle;
    this.stockForecast = stockForecast;
    this.stockForecastLlayout = stockForecastLlayout;
    this.stockForecastNum = stockForecastNum;
    this.topTenView = topTenView;
    this.tvHoldingTitle = tvHoldingTitle;
    this.tvSellingTitle = tvSellingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentQuoteAnlayseLayoutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteAnlayseLayoutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachToRoot
    // stays false and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_quote_anlayse_layout_us, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Each lookup searches rootView and its
   * descendants, and a view of the wrong class for its id throws ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public static FragmentQuoteAnlayseLayoutUsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Example: if chart_selling and top_ten_view are both missing, analyst_forecast_llayout and
    // chart pass, chart_selling fails and is the only id reported; top_ten_view surfaces only on a
    // later bind once chart_selling exists.
    missingId: {
      id = R.id.analyst_forecast_llayout;
      LinearLayout analystForecastLlayout = (LinearLayout) rootView.findViewById(id);
      if (analystForecastLlayout == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = (LineChart) rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_selling;
      LineChart chartSelling = (LineChart) rootView.findViewById(id);
      if (chartSelling == null) {
        break missingId;
      }

      id = R.id.fl_holding_content;
      RelativeLayout flHoldingContent = (RelativeLayout) rootView.findViewById(id);
      if (flHoldingContent == null) {
        break missingId;
      }

      id = R.id.fl_selling_content;
      FrameLayout flSellingContent = (FrameLayout) rootView.findViewById(id);
      if (flSellingContent == null) {
        break missingId;
      }

      id = R.id.iv_top_ten_divider;
      ImageView ivTopTenDivider = (ImageView) rootView.findViewById(id);
      if (ivTopTenDivider == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nodata_rlayout;
      RelativeLayout nodataRlayout = (RelativeLayout) rootView.findViewById(id);
      if (nodataRlayout == null) {
        break missingId;
      }

      id = R.id.range_date_view;
      StockPriceLineView rangeDateView = (StockPriceLineView) rootView.findViewById(id);
      if (rangeDateView == null) {
        break missingId;
      }

      id = R.id.rl_holding_title;
      RelativeLayout rlHoldingTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlHoldingTitle == null) {
        break missingId;
      }

      id = R.id.rl_selling_title;
      RelativeLayout rlSellingTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlSellingTitle == null) {
        break missingId;
      }

      id = R.id.stock_forecast;
      TextView stockForecast = (TextView) rootView.findViewById(id);
      if (stockForecast == null) {
        break missingId;
      }

      id = R.id.stock_forecast_llayout;
      LinearLayout stockForecastLlayout = (LinearLayout) rootView.findViewById(id);
      if (stockForecastLlayout == null) {
        break missingId;
      }

      id = R.id.stock_forecast_num;
      TextView stockForecastNum = (TextView) rootView.findViewById(id);
      if (stockForecastNum == null) {
        break missingId;
      }

      id = R.id.top_ten_view;
      TopTenView topTenView = (TopTenView) rootView.findViewById(id);
      if (topTenView == null) {
        break missingId;
      }

      id = R.id.tv_holding_title;
      TextView tvHoldingTitle = (TextView) rootView.findViewById(id);
      if (tvHoldingTitle == null) {
        break missingId;
      }

      id = R.id.tv_selling_title;
      TextView tvSellingTitle = (TextView) rootView.findViewById(id);
      if (tvSellingTitle == null) {
        break missingId;
      }

      // The root cast runs last, after all child lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentQuoteAnlayseLayoutUsBinding((LinearLayout) rootView, analystForecastLlayout,
          chart, chartSelling, flHoldingContent, flSellingContent, ivTopTenDivider, layoutContent,
          line, nodataRlayout, rangeDateView, rlHoldingTitle, rlSellingTitle, stockForecast,
          stockForecastLlayout, stockForecastNum, topTenView, tvHoldingTitle, tvSellingTitle);
    }
    // Only a break reaches this line, so id names the failed lookup; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
