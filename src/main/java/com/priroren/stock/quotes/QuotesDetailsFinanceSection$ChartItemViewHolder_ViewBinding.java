/*
 * Connects the view fields of QuotesDetailsFinanceSection.ChartItemViewHolder to the views in a
 * chart row by resource id when constructed, and sets them back to null in unbind. Each
 * findRequiredViewAsType lookup throws if the id is absent from the row or the view has another
 * class; the quoted string names the field in that message.
 */
package com.priroren.stock.quotes;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.priroren.stock.R;

public class QuotesDetailsFinanceSection$ChartItemViewHolder_ViewBinding implements Unbinder {
  private QuotesDetailsFinanceSection.ChartItemViewHolder target;

  @UiThread
  public QuotesDetailsFinanceSection$ChartItemViewHolder_ViewBinding(
      QuotesDetailsFinanceSection.ChartItemViewHolder target, View source) {
    this.target = target;

    target.tvChartFinanceTitle = Utils.findRequiredViewAsType(source, R.id.tvChartFinanceTitle, "field 'tvChartFinanceTitle'", TextView.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.viewLayout, "field 'viewLayout'", FrameLayout.class);
    target.tvLegendName1 = Utils.findRequiredViewAsType(source, R.id.tvLegendName1, "field 'tvLegendName1'", TextView.class);
    target.tvLegendName2 = Utils.findRequiredViewAsType(source, R.id.tvLegendName2, "field 'tvLegendName2'", TextView.class);
    target.viewLegend = Utils.findRequiredViewAsType(source, R.id.viewLegend, "field 'viewLegend'", RelativeLayout.class);
    // The field must receive a CombinedChart from the charting library; the same id on another
    // view type makes this lookup throw.
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combinedChart, "field 'combinedChart'", CombinedChart.class);
    target.view_layout_inner = Utils.findRequiredViewAsType(source, R.id.view_layout_inner, "field 'view_layout_inner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesDetailsFinanceSection.ChartItemViewHolder target = this.target;
    // unbind works once: a second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChartFinanceTitle = null;
    target.viewLayout = null;
    target.tvLegendName1 = null;
    target.tvLegendName2 = null;
    target.viewLegend = null;
    target.combinedChart = null;
    target.view_layout_inner = null;
  }
}
