/*
 * Connects the fifteen views of the main-composition fragment. The constructor looks each id up in
 * the given root view and assigns it to the matching field, checking the class for all of them
 * except the divider. unbind sets the same fields back to null after clearing target, so it can
 * run only once; a second call throws IllegalStateException. tipsView is not touched here because
 * the fragment creates it itself when needed.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;

public class StockMainCompositionFragment_ViewBinding implements Unbinder {
  private StockMainCompositionFragment target;

  @UiThread
  public StockMainCompositionFragment_ViewBinding(StockMainCompositionFragment target,
      View source) {
    this.target = target;

    // Each lookup passes the name of the field it fills, so a missing id or wrong view class fails
    // at binding time with a message naming that field.
    target.dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.stock_date_recycler_view, "field 'dateRecyclerView'", RecyclerView.class);
    target.tvHeaderFinanceSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_header_finance_subtitle, "field 'tvHeaderFinanceSubtitle'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'chart'", PieChart.class);
    target.valueTotalEarn = Utils.findRequiredViewAsType(source, R.id.stock_value_total_earn, "field 'valueTotalEarn'", TextView.class);
    target.centerName = Utils.findRequiredViewAsType(source, R.id.txt_earn, "field 'centerName'", TextView.class);
    target.businessRecyclerview = Utils.findRequiredViewAsType(source, R.id.business_recyclerview, "field 'businessRecyclerview'", RecyclerView.class);
    target.tvHeaderFinanceSubtitle1 = Utils.findRequiredViewAsType(source, R.id.tv_header_finance_subtitle1, "field 'tvHeaderFinanceSubtitle1'", TextView.class);
    target.chartArea = Utils.findRequiredViewAsType(source, R.id.pieChart1, "field 'chartArea'", PieChart.class);
    target.valueTotalEarnArea = Utils.findRequiredViewAsType(source, R.id.stock_value_total_earn1, "field 'valueTotalEarnArea'", TextView.class);
    target.centerNameArea = Utils.findRequiredViewAsType(source, R.id.txt_earn1, "field 'centerNameArea'", TextView.class);
    target.areaRecyclerview = Utils.findRequiredViewAsType(source, R.id.area_recyclerview, "field 'areaRecyclerview'", RecyclerView.class);
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.area_layout_header = Utils.findRequiredViewAsType(source, R.id.area_layout_header, "field 'area_layout_header'", RelativeLayout.class);
    // The divider is looked up without a class check, matching its declaration as a plain View.
    target.area_layout_line = Utils.findRequiredView(source, R.id.area_layout_line, "field 'area_layout_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StockMainCompositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the check above instead
    // of writing into the fragment again.
    this.target = null;

    target.dateRecyclerView = null;
    target.tvHeaderFinanceSubtitle = null;
    target.chart = null;
    target.valueTotalEarn = null;
    target.centerName = null;
    target.businessRecyclerview = null;
    target.tvHeaderFinanceSubtitle1 = null;
    target.chartArea = null;
    target.valueTotalEarnArea = null;
    target.centerNameArea = null;
    target.areaRecyclerview = null;
    target.areaLayout = null;
    target.content = null;
    target.area_layout_header = null;
    target.area_layout_line = null;
  }
}
