/*
 * Connects the views of a finance screen's layout to a StockFinanceFragment and sends taps on two
 * chart help icons to that fragment's onViewClick. The constructor looks up every required id
 * under a root view, stores each view in a fragment field, and attaches a click listener to each
 * help icon. The binding keeps the target and both icon views so that unbind can undo the work
 * later. unbind clears the fragment's fields and detaches the listeners, and calling it a second
 * time throws.
 */
package com.priroren.stock.fragment.newstock.finance.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;

public class StockFinanceFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs. A null value marks the bindings as cleared, and the guard in
   * unbind relies on this.
   */
  private StockFinanceFragment target;

  /**
   * Kept only so that unbind can remove this icon's click listener. The fragment does not receive
   * this view as a field.
   */
  private View chartHelpView;

  /**
   * Kept only so that unbind can remove the second icon's click listener.
   */
  private View chartHelp2View;

  @UiThread
  public StockFinanceFragment_ViewBinding(final StockFinanceFragment target, View source) {
    this.target = target;

    View view;
    target.clFinanceRoot = Utils.findRequiredViewAsType(source, R.id.cl_finance_root, "field 'clFinanceRoot'", ConstraintLayout.class);
    target.groupBroker = Utils.findRequiredViewAsType(source, R.id.group_broker, "field 'groupBroker'", Group.class);
    target.groupDynamic = Utils.findRequiredViewAsType(source, R.id.group_dynamic, "field 'groupDynamic'", Group.class);
    target.tvSubPrinciple = Utils.findRequiredViewAsType(source, R.id.tv_sub_principle, "field 'tvSubPrinciple'", TextView.class);
    target.tvTotalFund = Utils.findRequiredViewAsType(source, R.id.tv_total_fund, "field 'tvTotalFund'", TextView.class);
    target.tvRaiseAmount = Utils.findRequiredViewAsType(source, R.id.tv_raise_amount, "field 'tvRaiseAmount'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvPreOver = Utils.findRequiredViewAsType(source, R.id.tv_pre_over, "field 'tvPreOver'", TextView.class);
    target.pieFinance = Utils.findRequiredViewAsType(source, R.id.pf_finance, "field 'pieFinance'", PieChart.class);
    target.tvPieCenter = Utils.findRequiredViewAsType(source, R.id.tv_pie_center, "field 'tvPieCenter'", TextView.class);
    target.rvOrganization = Utils.findRequiredViewAsType(source, R.id.rv_organization, "field 'rvOrganization'", RecyclerView.class);
    target.rvMoreOrganization = Utils.findRequiredViewAsType(source, R.id.rv_more_organization, "field 'rvMoreOrganization'", RecyclerView.class);
    target.lcDynamic = Utils.findRequiredViewAsType(source, R.id.lc_dynamic, "field 'lcDynamic'", LineChart.class);
    // No type argument is passed, so any View at this id is accepted and no cast is made.
    target.centerCircleView = Utils.findRequiredView(source, R.id.center_circle_view, "field 'centerCircleView'");
    target.centerArrow = Utils.findRequiredViewAsType(source, R.id.iv_center_arrow, "field 'centerArrow'", ImageView.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.view_loading, "field 'loadingView'");
    target.noDataView = Utils.findRequiredView(source, R.id.view_no_data, "field 'noDataView'");
    target.tvDynamicTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_total_money, "field 'tvDynamicTotalMoney'", TextView.class);
    target.tvDynamicActualBuy = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_actual_buy, "field 'tvDynamicActualBuy'", TextView.class);
    target.tvDynamicUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_update_time, "field 'tvDynamicUpdateTime'", TextView.class);
    target.tvXStartTime = Utils.findRequiredViewAsType(source, R.id.tv_x_start_time, "field 'tvXStartTime'", TextView.class);
    target.tvXEndTime = Utils.findRequiredViewAsType(source, R.id.tv_x_end_time, "field 'tvXEndTime'", TextView.class);
    target.tvTopY = Utils.findRequiredViewAsType(source, R.id.tv_top_y, "field 'tvTopY'", TextView.class);
    target.tvBottomY = Utils.findRequiredViewAsType(source, R.id.tv_bottom_y, "field 'tvBottomY'", TextView.class);
    target.llChartTip = Utils.findRequiredViewAsType(source, R.id.ll_chart_tip, "field 'llChartTip'", LinearLayout.class);
    // The error text says method instead of field because this view is held only for click wiring.
    view = Utils.findRequiredView(source, R.id.iv_chart_help, "method 'onViewClick'");
    chartHelpView = view;
    // A debouncing listener collapses rapid repeated taps, so onViewClick does not run once for
    // every tap in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both help icons call this same handler, so it has to tell them apart by the id of v.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chart_help_2, "method 'onViewClick'");
    chartHelp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockFinanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeated call reaches the exception above
    // instead of nulling everything a second time.
    this.target = null;

    // Dropping these references stops the fragment from keeping a destroyed view tree reachable.
    target.clFinanceRoot = null;
    target.groupBroker = null;
    target.groupDynamic = null;
    target.tvSubPrinciple = null;
    target.tvTotalFund = null;
    target.tvRaiseAmount = null;
    target.tvUpdateTime = null;
    target.tvPreOver = null;
    target.pieFinance = null;
    target.tvPieCenter = null;
    target.rvOrganization = null;
    target.rvMoreOrganization = null;
    target.lcDynamic = null;
    target.centerCircleView = null;
    target.centerArrow = null;
    target.tvDisclaimer = null;
    target.loadingView = null;
    target.noDataView = null;
    target.tvDynamicTotalMoney = null;
    target.tvDynamicActualBuy = null;
    target.tvDynamicUpdateTime = null;
    target.tvXStartTime = null;
    target.tvXEndTime = null;
    target.tvTopY = null;
    target.tvBottomY = null;
    target.llChartTip = null;

    // The listener captures target, so it is removed before the view reference is dropped.
    chartHelpView.setOnClickListener(null);
    chartHelpView = null;
    chartHelp2View.setOnClickListener(null);
    chartHelp2View = null;
  }
}
