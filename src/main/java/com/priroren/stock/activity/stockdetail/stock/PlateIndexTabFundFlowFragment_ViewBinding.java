package com.priroren.stock.activity.stockdetail.stock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.NoScrollTenRecyclerView;

/**
 * Wires the views of a fund-flow fragment to its fields when constructed with the fragment and the
 * root view that holds them. Each lookup uses Butterknife's Utils helpers, which throw when an id
 * is absent or the view has the wrong type. Five views also get debounced click listeners that
 * forward to the fragment's onViewClick, and those views are kept in fields here. unbind nulls
 * every fragment field and detaches those five listeners, and it may be called only once per
 * binding.
 */
public final class PlateIndexTabFundFlowFragment_ViewBinding implements Unbinder {
  /**
   * 板块/指数-资金流向
   */
  private PlateIndexTabFundFlowFragment target;

  /**
   * This and the next four fields keep the clickable views so unbind can remove their listeners
   * after the fragment's own fields are cleared.
   */
  private View titleDistributionView;

  private View distributionTipsView;

  private View legendMainInflowView;

  private View legendInvestorsInflowView;

  private View toUpLevelView;

  /**
   * Must run on the main thread with the fragment's inflated root as source; every id below has to
   * exist in it, or construction stops at the first missing one.
   */
  @UiThread
  public PlateIndexTabFundFlowFragment_ViewBinding(final PlateIndexTabFundFlowFragment target,
      View source) {
    this.target = target;

    // Reused for the five clickable views, whose untyped reference is needed both for the cast and
    // for attaching the listener.
    View view;
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_distribution, "field 'tvTitleDistribution' and method 'onViewClick'");
    // Cast separately from the lookup so the same View object can be stored and given a listener;
    // a view of another type fails here with the field description.
    target.tvTitleDistribution = Utils.castView(view, R.id.tv_title_distribution, "field 'tvTitleDistribution'", TextView.class);
    titleDistributionView = view;
    // Butterknife's debouncing listener shares one enabled flag across instances. So a second
    // quick tap on any of these views is dropped until the flag resets on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so the fragment has to tell the sources apart
        // by the clicked view's id.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_distribution_tips, "field 'ivDistributionTips' and method 'onViewClick'");
    target.ivDistributionTips = Utils.castView(view, R.id.iv_distribution_tips, "field 'ivDistributionTips'", ImageView.class);
    distributionTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views bound without listeners go through findRequiredViewAsType, which does the lookup and
    // the cast in one step.
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // The layout must declare these ids with MPAndroidChart's PieChart and BarChart classes, or
    // the typed lookup fails.
    target.pieChartDistribution = Utils.findRequiredViewAsType(source, R.id.pie_chart_distribution, "field 'pieChartDistribution'", PieChart.class);
    target.barChartDistribution = Utils.findRequiredViewAsType(source, R.id.bar_chart_distribution, "field 'barChartDistribution'", BarChart.class);
    target.tvTitleTodayFlow = Utils.findRequiredViewAsType(source, R.id.tv_title_today_flow, "field 'tvTitleTodayFlow'", TextView.class);
    target.tvLegendStockPrice = Utils.findRequiredViewAsType(source, R.id.tv_legend_stock_price, "field 'tvLegendStockPrice'", TextView.class);
    target.tvLegendTotalFlow = Utils.findRequiredViewAsType(source, R.id.tv_legend_total_flow, "field 'tvLegendTotalFlow'", TextView.class);
    // The two inflow legends are clickable, while the stock price and total flow legends above are
    // only bound.
    view = Utils.findRequiredView(source, R.id.tv_legend_main_inflow, "field 'tvLegendMainInflow' and method 'onViewClick'");
    target.tvLegendMainInflow = Utils.castView(view, R.id.tv_legend_main_inflow, "field 'tvLegendMainInflow'", TextView.class);
    legendMainInflowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_legend_investors_inflow, "field 'tvLegendInvestorsInflow' and method 'onViewClick'");
    target.tvLegendInvestorsInflow = Utils.castView(view, R.id.tv_legend_investors_inflow, "field 'tvLegendInvestorsInflow'", TextView.class);
    legendInvestorsInflowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTodayUnitLeft = Utils.findRequiredViewAsType(source, R.id.tv_today_unit_left, "field 'tvTodayUnitLeft'", TextView.class);
    target.tvTodayUnitRight = Utils.findRequiredViewAsType(source, R.id.tv_today_unit_right, "field 'tvTodayUnitRight'", TextView.class);
    // The intraday chart is a LineChart, while the multi-day chart further down is a
    // CombinedChart; each must match its layout tag.
    target.lineChartToday = Utils.findRequiredViewAsType(source, R.id.line_chart_today, "field 'lineChartToday'", LineChart.class);
    target.tvTodayTime1 = Utils.findRequiredViewAsType(source, R.id.tv_today_time1, "field 'tvTodayTime1'", TextView.class);
    target.tvTodayTime2 = Utils.findRequiredViewAsType(source, R.id.tv_today_time2, "field 'tvTodayTime2'", TextView.class);
    target.tvTodayTime3 = Utils.findRequiredViewAsType(source, R.id.tv_today_time3, "field 'tvTodayTime3'", TextView.class);
    target.tvTitleMultiDayFlow = Utils.findRequiredViewAsType(source, R.id.tv_title_multi_day_flow, "field 'tvTitleMultiDayFlow'", TextView.class);
    target.tvLegendClosePrice = Utils.findRequiredViewAsType(source, R.id.tv_legend_close_price, "field 'tvLegendClosePrice'", TextView.class);
    target.tvLegendNetInflow = Utils.findRequiredViewAsType(source, R.id.tv_legend_net_inflow, "field 'tvLegendNetInflow'", TextView.class);
    target.tvMultiDayUnitLeft = Utils.findRequiredViewAsType(source, R.id.tv_multi_day_unit_left, "field 'tvMultiDayUnitLeft'", TextView.class);
    target.tvMultiDayUnitRight = Utils.findRequiredViewAsType(source, R.id.tv_multi_day_unit_right, "field 'tvMultiDayUnitRight'", TextView.class);
    // A CombinedChart can hold several data kinds in one chart, and it is used for the multi-day
    // flow.
    target.combinedChartMultiDayFlow = Utils.findRequiredViewAsType(source, R.id.combined_chart_multi_day_flow, "field 'combinedChartMultiDayFlow'", CombinedChart.class);
    target.tvMultiDayTime1 = Utils.findRequiredViewAsType(source, R.id.tv_multi_day_time1, "field 'tvMultiDayTime1'", TextView.class);
    target.tvMultiDayTime2 = Utils.findRequiredViewAsType(source, R.id.tv_multi_day_time2, "field 'tvMultiDayTime2'", TextView.class);
    // Four separate text views for the 3, 5, 10 and 20 day figures, each bound to its own id.
    target.tvInfo3Day = Utils.findRequiredViewAsType(source, R.id.tv_info_3_day, "field 'tvInfo3Day'", TextView.class);
    target.tvInfo5Day = Utils.findRequiredViewAsType(source, R.id.tv_info_5_day, "field 'tvInfo5Day'", TextView.class);
    target.tvInfo10Day = Utils.findRequiredViewAsType(source, R.id.tv_info_10_day, "field 'tvInfo10Day'", TextView.class);
    target.tvInfo20Day = Utils.findRequiredViewAsType(source, R.id.tv_info_20_day, "field 'tvInfo20Day'", TextView.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    target.ivTodayFlowMask = Utils.findRequiredViewAsType(source, R.id.iv_today_flow_mask, "field 'ivTodayFlowMask'", ImageView.class);
    // The field name differs from its id, today_flow_delay_info, so renaming either side needs
    // this line and its unbind entry changed together.
    target.tvDelayDes = Utils.findRequiredViewAsType(source, R.id.today_flow_delay_info, "field 'tvDelayDes'", TextView.class);
    // The fifth clickable view; its listener also forwards to onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_to_up_level, "field 'tvToUpLevel' and method 'onViewClick'");
    target.tvToUpLevel = Utils.castView(view, R.id.tv_to_up_level, "field 'tvToUpLevel'", TextView.class);
    toUpLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rvMultiPopView = Utils.findRequiredViewAsType(source, R.id.rv_multi_pop_view, "field 'rvMultiPopView'", NoScrollTenRecyclerView.class);
    // Bound as a plain View with no cast, so the layout may use any view type for this id.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // The inflow and outflow rows each bind four value and four rate views, numbered 1 to 4, which
    // the fragment fills by position.
    target.tvInflowValue1 = Utils.findRequiredViewAsType(source, R.id.tv_inflow_value_1, "field 'tvInflowValue1'", TextView.class);
    target.tvInflowValue2 = Utils.findRequiredViewAsType(source, R.id.tv_inflow_value_2, "field 'tvInflowValue2'", TextView.class);
    target.tvInflowValue3 = Utils.findRequiredViewAsType(source, R.id.tv_inflow_value_3, "field 'tvInflowValue3'", TextView.class);
    target.tvInflowValue4 = Utils.findRequiredViewAsType(source, R.id.tv_inflow_value_4, "field 'tvInflowValue4'", TextView.class);
    target.tvInflowRate1 = Utils.findRequiredViewAsType(source, R.id.tv_inflow_rate_1, "field 'tvInflowRate1'", TextView.class);
    target.tvInflowRate2 = Utils.findRequiredViewAsType(source, R.id.tv_inflow_rate_2, "field 'tvInflowRate2'", TextView.class);
    target.tvInflowRate3 = Utils.findRequiredViewAsType(source, R.id.tv_inflow_rate_3, "field 'tvInflowRate3'", TextView.class);
    target.tvInflowRate4 = Utils.findRequiredViewAsType(source, R.id.tv_inflow_rate_4, "field 'tvInflowRate4'", TextView.class);
    target.tvOutflowValue1 = Utils.findRequiredViewAsType(source, R.id.tv_outflow_value_1, "field 'tvOutflowValue1'", TextView.class);
    target.tvOutflowValue2 = Utils.findRequiredViewAsType(source, R.id.tv_outflow_value_2, "field 'tvOutflowValue2'", TextView.class);
    target.tvOutflowValue3 = Utils.findRequiredViewAsType(source, R.id.tv_outflow_value_3, "field 'tvOutflowValue3'", TextView.class);
    target.tvOutflowValue4 = Utils.findRequiredViewAsType(source, R.id.tv_outflow_value_4, "field 'tvOutflowValue4'", TextView.class);
    target.tvOutflowRate1 = Utils.findRequiredViewAsType(source, R.id.tv_outflow_rate_1, "field 'tvOutflowRate1'", TextView.class);
    target.tvOutflowRate2 = Utils.findRequiredViewAsType(source, R.id.tv_outflow_rate_2, "field 'tvOutflowRate2'", TextView.class);
    target.tvOutflowRate3 = Utils.findRequiredViewAsType(source, R.id.tv_outflow_rate_3, "field 'tvOutflowRate3'", TextView.class);
    target.tvOutflowRate4 = Utils.findRequiredViewAsType(source, R.id.tv_outflow_rate_4, "field 'tvOutflowRate4'", TextView.class);
    // These three fields do not follow their ids: oneBGview is grayLine, twoBGview is view_bg and
    // threeBGview is grayLine2.
    target.oneBGview = Utils.findRequiredView(source, R.id.grayLine, "field 'oneBGview'");
    target.twoBGview = Utils.findRequiredView(source, R.id.view_bg, "field 'twoBGview'");
    target.threeBGview = Utils.findRequiredView(source, R.id.grayLine2, "field 'threeBGview'");
  }

  @Override
  public void unbind() {
    PlateIndexTabFundFlowFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above instead of
    // reaching half-cleared state.
    this.target = null;

    // After this, every bound field on the fragment is null, so fragment code that runs after
    // unbind must not touch these views without a null check.
    target.clRoot = null;
    target.tvTitleDistribution = null;
    target.ivDistributionTips = null;
    target.tvUpdateDate = null;
    target.tvUnit = null;
    target.pieChartDistribution = null;
    target.barChartDistribution = null;
    target.tvTitleTodayFlow = null;
    target.tvLegendStockPrice = null;
    target.tvLegendTotalFlow = null;
    target.tvLegendMainInflow = null;
    target.tvLegendInvestorsInflow = null;
    target.tvTodayUnitLeft = null;
    target.tvTodayUnitRight = null;
    target.lineChartToday = null;
    target.tvTodayTime1 = null;
    target.tvTodayTime2 = null;
    target.tvTodayTime3 = null;
    target.tvTitleMultiDayFlow = null;
    target.tvLegendClosePrice = null;
    target.tvLegendNetInflow = null;
    target.tvMultiDayUnitLeft = null;
    target.tvMultiDayUnitRight = null;
    target.combinedChartMultiDayFlow = null;
    target.tvMultiDayTime1 = null;
    target.tvMultiDayTime2 = null;
    target.tvInfo3Day = null;
    target.tvInfo5Day = null;
    target.tvInfo10Day = null;
    target.tvInfo20Day = null;
    target.tvDisclaimer = null;
    target.ivTodayFlowMask = null;
    target.tvDelayDes = null;
    target.tvToUpLevel = null;
    target.rvMultiPopView = null;
    target.vLoading = null;
    target.tvInflowValue1 = null;
    target.tvInflowValue2 = null;
    target.tvInflowValue3 = null;
    target.tvInflowValue4 = null;
    target.tvInflowRate1 = null;
    target.tvInflowRate2 = null;
    target.tvInflowRate3 = null;
    target.tvInflowRate4 = null;
    target.tvOutflowValue1 = null;
    target.tvOutflowValue2 = null;
    target.tvOutflowValue3 = null;
    target.tvOutflowValue4 = null;
    target.tvOutflowRate1 = null;
    target.tvOutflowRate2 = null;
    target.tvOutflowRate3 = null;
    target.tvOutflowRate4 = null;
    target.oneBGview = null;
    target.twoBGview = null;
    target.threeBGview = null;

    // Each listener holds the fragment through its captured target, so removing it breaks the link
    // from a surviving view back to the fragment.
    titleDistributionView.setOnClickListener(null);
    titleDistributionView = null;
    distributionTipsView.setOnClickListener(null);
    distributionTipsView = null;
    legendMainInflowView.setOnClickListener(null);
    legendMainInflowView = null;
    legendInvestorsInflowView.setOnClickListener(null);
    legendInvestorsInflowView = null;
    toUpLevelView.setOnClickListener(null);
    toUpLevelView = null;
  }
}
