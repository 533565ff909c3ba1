/*
 * Binds the fragment_quote_anlayse_layout_hs layout to typed fields, giving callers direct
 * references to its line charts, content containers, titles and forecast views. Both inflate
 * methods end in bind, which looks up each required id once under the root. It then either builds
 * the binding through the private constructor or throws, naming the first id it could not find.
 * Unlike the _hk binding, it binds no included layouts, so every field is a plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;
import com.priroren.stock.quotes.view.rangedate.StockPriceLineView;
import com.priroren.stock.ui.component.TechIndexView;
import com.priroren.stock.ui.component.TopTenView;

/**
 * An instance exists only after bind has found all nineteen ids, so none of its fields is null.
 */
public final class FragmentQuoteAnlayseLayoutHsBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after a cast, so the layout's top element must be a
   * NestedScrollView or bind throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout analystForecastLlayout;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final LineChart chartSelling;

  @NonNull
  public final RelativeLayout flHoldingContent;

  /**
   * flSellingContent is typed FrameLayout while flHoldingContent is a RelativeLayout; each
   * lookup's assignment casts to its declared type, so changing either element's class in the
   * layout means changing it here as well.
   */
  @NonNull
  public final FrameLayout flSellingContent;

  @NonNull
  public final ImageView ivTopTenDivider;

  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * Typed as plain View, so any element with this id passes the type check; only its presence is
   * required.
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
  public final TechIndexView techIndexView;

  @NonNull
  public final TopTenView topTenView;

  @NonNull
  public final TextView tvHoldingTitle;

  @NonNull
  public final TextView tvSellingTitle;

  /**
   * Stores the views without checking them; bind is the only caller and has already rejected
   * nulls.
   */
  private FragmentQuoteAnlayseLayoutHsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout analystForecastLlayout, @NonNull LineChart chart,
      @NonNull LineChart chartSelling, @NonNull RelativeLayout flHoldingContent,
      @NonNull FrameLayout flSellingContent, @NonNull ImageView ivTopTenDivider,
      @NonNull RelativeLayout layoutContent, @NonNull View line, @NonNull RelativeLayout nodataRlayout,
      @NonNull StockPriceLineView rangeDateView, @NonNull RelativeLayout rlHoldingTitle,
      @NonNull RelativeLayout rlSellingTitle, @NonNull TextView stockForecast,
      @NonNull LinearLayout stockForecastLlayout, @NonNull TextView stockForecastNum,
      @NonNull TechIndexView techIndexView, @NonNull TopTenView topTenView,
      @NonNull TextView tvHoldingTitle, @NonNull TextView tvSellingTitle) {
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
    this.techIndexView = techIndexView;
    this.topTenView = topTenView;
    this.tvHoldingTitle = tvHoldingTitle;
    this.tvSellingTitle = tvSellingTitle;
  }

  /**
   * Returns the root as NestedScrollView, the type the layout's top element must have.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentQuoteAnlayseLayoutHsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the binding returned wraps the inflated root
   * either way.
   */
  @NonNull
  public static FragmentQuoteAnlayseLayoutHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach set to false gives the root layout params suited to that
    // parent without adding it; addView below does the attaching, which keeps the returned root
    // the inflated view.
    View root = inflater.inflate(R.layout.fragment_quote_anlayse_layout_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree containing the required ids, searched with findViewById across the
   * root and its descendants; lookups run in field order and stop at the first gap.
   */
  @NonNull
  public static FragmentQuoteAnlayseLayoutHsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out here with id still naming the view being looked for; only
    // full success returns from inside the block.
    missingId: {
      id = R.id.analyst_forecast_llayout;
      LinearLayout analystForecastLlayout = rootView.findViewById(id);
      if (analystForecastLlayout == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_selling;
      LineChart chartSelling = rootView.findViewById(id);
      if (chartSelling == null) {
        break missingId;
      }

      id = R.id.fl_holding_content;
      RelativeLayout flHoldingContent = rootView.findViewById(id);
      if (flHoldingContent == null) {
        break missingId;
      }

      id = R.id.fl_selling_content;
      FrameLayout flSellingContent = rootView.findViewById(id);
      if (flSellingContent == null) {
        break missingId;
      }

      id = R.id.iv_top_ten_divider;
      ImageView ivTopTenDivider = rootView.findViewById(id);
      if (ivTopTenDivider == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nodata_rlayout;
      RelativeLayout nodataRlayout = rootView.findViewById(id);
      if (nodataRlayout == null) {
        break missingId;
      }

      id = R.id.range_date_view;
      StockPriceLineView rangeDateView = rootView.findViewById(id);
      if (rangeDateView == null) {
        break missingId;
      }

      id = R.id.rl_holding_title;
      RelativeLayout rlHoldingTitle = rootView.findViewById(id);
      if (rlHoldingTitle == null) {
        break missingId;
      }

      id = R.id.rl_selling_title;
      RelativeLayout rlSellingTitle = rootView.findViewById(id);
      if (rlSellingTitle == null) {
        break missingId;
      }

      id = R.id.stock_forecast;
      TextView stockForecast = rootView.findViewById(id);
      if (stockForecast == null) {
        break missingId;
      }

      id = R.id.stock_forecast_llayout;
      LinearLayout stockForecastLlayout = rootView.findViewById(id);
      if (stockForecastLlayout == null) {
        break missingId;
      }

      id = R.id.stock_forecast_num;
      TextView stockForecastNum = rootView.findViewById(id);
      if (stockForecastNum == null) {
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

      id = R.id.tv_holding_title;
      TextView tvHoldingTitle = rootView.findViewById(id);
      if (tvHoldingTitle == null) {
        break missingId;
      }

      id = R.id.tv_selling_title;
      TextView tvSellingTitle = rootView.findViewById(id);
      if (tvSellingTitle == null) {
        break missingId;
      }

      // Control reaches here only when all nineteen lookups succeeded.
      return new FragmentQuoteAnlayseLayoutHsBinding((NestedScrollView) rootView,
          analystForecastLlayout, chart, chartSelling, flHoldingContent, flSellingContent,
          ivTopTenDivider, layoutContent, line, nodataRlayout, rangeDateView, rlHoldingTitle,
          rlSellingTitle, stockForecast, stockForecastLlayout, stockForecastNum, techIndexView,
          topTenView, tvHoldingTitle, tvSellingTitle);
    }
    // Converts the integer id into its resource name; for example, a missing chart_selling view
    // gives a message ending in id/chart_selling, which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
