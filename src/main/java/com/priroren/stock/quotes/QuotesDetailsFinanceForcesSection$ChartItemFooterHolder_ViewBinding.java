/*
 * Copies six views of the forecast chart footer row into the holder's fields and sets them back to
 * null on unbind. It finds each view by resource id in the row's root view. The constructor does
 * every lookup at once, so the footer layout must contain every id used here. The binding keeps
 * the holder only until the first unbind call, and a second call throws instead of touching the
 * holder again.
 */
package com.priroren.stock.quotes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;

public class QuotesDetailsFinanceForcesSection$ChartItemFooterHolder_ViewBinding implements Unbinder {
  private QuotesDetailsFinanceForcesSection.ChartItemFooterHolder target;

  @UiThread
  public QuotesDetailsFinanceForcesSection$ChartItemFooterHolder_ViewBinding(QuotesDetailsFinanceForcesSection.ChartItemFooterHolder target,
      View source) {
    this.target = target;

    // Where a class is given, the found view is also cast to that class; the quoted text only
    // names the field in the error raised when an id is missing from source.
    target.mForecastChart = Utils.findRequiredViewAsType(source, R.id.chart_forecast, "field 'mForecastChart'", LineChart.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.mLegendTruth = Utils.findRequiredView(source, R.id.view_legend_truth, "field 'mLegendTruth'");
    target.mTvLegendTruth = Utils.findRequiredViewAsType(source, R.id.tv_legend_truth, "field 'mTvLegendTruth'", TextView.class);
    target.mLegendForecast = Utils.findRequiredView(source, R.id.view_legend_forecast, "field 'mLegendForecast'");
    target.layoutLegend = Utils.findRequiredViewAsType(source, R.id.layout_legend, "field 'layout_1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesDetailsFinanceForcesSection.ChartItemFooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored holder before clearing its fields is what lets the null check above
    // catch a repeated unbind.
    this.target = null;

    target.mForecastChart = null;
    target.tvCurrency = null;
    target.mLegendTruth = null;
    target.mTvLegendTruth = null;
    target.mLegendForecast = null;
    target.layoutLegend = null;
  }
}
