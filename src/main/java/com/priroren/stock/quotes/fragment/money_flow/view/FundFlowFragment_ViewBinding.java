/*
 * Binds a FundFlowFragment to its inflated layout. The constructor looks up each required child of
 * the source view, casts it to the field's declared type and stores it on the fragment. Five of
 * these views also get debounced click listeners that forward to the fragment's onViewClick. The
 * binder keeps its own references to the target and to those five views, so unbind can clear every
 * fragment field, detach the listeners and drop the references. The constructor must run before
 * unbind, and unbind works once only: a second call throws IllegalStateException.
 */
package com.priroren.stock.quotes.fragment.money_flow.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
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
 * Implements ButterKnife's Unbinder, so the fragment can hold one handle and release every binding
 * through it.
 */
public class FundFlowFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind sets it to null and uses that null as its
   * marker that the bindings are already cleared.
   */
  private FundFlowFragment target;

  /**
   * This and the next four fields hold the clickable views apart from the fragment's own fields.
   * Unbind nulls the fragment fields first, so it can still reach these views to remove their
   * listeners.
   */
  private View distributionTitleView;

  private View distributionTipsView;

  private View mainInflowLegendView;

  private View investorsInflowLegendView;

  private View toUpLevelView;

  /**
   * Must be called on the UI thread with the root of the fragment's layout. Every lookup is
   * required, so a layout lacking one of these ids throws here, with a message built from the
   * description string, instead of leaving a null field.
   */
  @UiThread
  public FundFlowFragment_ViewBinding(final FundFlowFragment target, View source) {
    // Stored before any lookup. If a later lookup throws, the fragment fields assigned before it
    // stay set.
    this.target = target;

    // Views with no click handling are found and cast in a single call, and the binder keeps no
    // reference to them.
    target.clRoot = Utils.findRequiredViewAsType(source, 2131297792, "field 'clRoot'", ConstraintLayout.class);
    // Reused temporary for each view that needs both a fragment field and a click listener.
    View view;
    // Lookup and cast are split here because the untyped View is also needed to register the
    // listener and to keep the binder's own reference. The description names both the field and
    // the method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.tv_title_distribution, "field 'tvTitleDistribution' and method 'onViewClick'");
    // Throws if the view found under this id is not a TextView, naming the field in the message.
    target.tvTitleDistribution = Utils.castView(view, R.id.tv_title_distribution, "field 'tvTitleDistribution'", TextView.class);
    distributionTitleView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its reset has run on
    // the main thread, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views share this handler and pass the clicked view, so the fragment
        // has to tell them apart from that view, for example by its id.
        target.onViewClick(clickedView);
      }
    });
    // Same split lookup as the title, but cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_distribution_tips, "field 'ivDistributionTips' and method 'onViewClick'");
    target.ivDistributionTips = Utils.castView(view, R.id.iv_distribution_tips, "field 'ivDistributionTips'", ImageView.class);
    distributionTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // From here to the next clickable view, only fields are bound; any click behaviour for these
    // views would have to be set up elsewhere.
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.pieChartDistribution = Utils.findRequiredViewAsType(source, R.id.pie_chart_distribution, "field 'pieChartDistribution'", PieChart.class);
    target.barChartDistribution = Utils.findRequiredViewAsType(source, R.id.bar_chart_distribution, "field 'barChartDistribution'", BarChart.class);
    target.tvTitleTodayFlow = Utils.findRequiredViewAsType(source, R.id.tv_title_today_flow, "field 'tvTitleTodayFlow'", TextView.class);
    target.tvLegendStockPrice = Utils.findRequiredViewAsType(source, R.id.tv_legend_stock_price, "field 'tvLegendStockPrice'", TextView.class);
    target.tvLegendTotalFlow = Utils.findRequiredViewAsType(source, R.id.tv_legend_total_flow, "field 'tvLegendTotalFlow'", TextView.class);
    // The main inflow and investors inflow legends are clickable. The stock price and total flow
    // legends bound just above are not.
    view = Utils.findRequiredView(source, R.id.tv_legend_main_inflow, "field 'tvLegendMainInflow' and method 'onViewClick'");
    target.tvLegendMainInflow = Utils.castView(view, R.id.tv_legend_main_inflow, "field 'tvLegendMainInflow'", TextView.class);
    mainInflowLegendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Same pattern as the main inflow legend, with its own binder reference so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_legend_investors_inflow, "field 'tvLegendInvestorsInflow' and method 'onViewClick'");
    target.tvLegendInvestorsInflow = Utils.castView(view, R.id.tv_legend_investors_inflow, "field 'tvLegendInvestorsInflow'", TextView.class);
    investorsInflowLegendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvTodayUnitLeft = Utils.findRequiredViewAsType(source, R.id.tv_today_unit_left, "field 'tvTodayUnitLeft'", TextView.class);
    target.tvTodayUnitRight = Utils.findRequiredViewAsType(source, R.id.tv_today_unit_right, "field 'tvTodayUnitRight'", TextView.class);
    target.lineChartToday = Utils.findRequiredViewAsType(source, R.id.line_chart_today, "field 'lineChartToday'", LineChart.class);
    target.tvTodayTime1 = Utils.findRequiredViewAsType(source, R.id.tv_today_time_1, "field 'tvTodayTime1'", TextView.class);
    target.tvTodayTime2 = Utils.findRequiredViewAsType(source, R.id.tv_today_time_2, "field 'tvTodayTime2'", TextView.class);
    target.tvTodayTime3 = Utils.findRequiredViewAsType(source, R.id.tv_today_time_3, "field 'tvTodayTime3'", TextView.class);
    target.tvTitleMultiDayFlow = Utils.findRequiredViewAsType(source, R.id.tv_title_multi_day_flow, "field 'tvTitleMultiDayFlow'", TextView.class);
    target.tvLegendClosePrice = Utils.findRequiredViewAsType(source, R.id.tv_legend_close_price, "field 'tvLegendClosePrice'", TextView.class);
    target.tvLegendNetInflow = Utils.findRequiredViewAsType(source, R.id.tv_legend_net_inflow, "field 'tvLegendNetInflow'", TextView.class);
    target.tvMultiDayUnitLeft = Utils.findRequiredViewAsType(source, R.id.tv_multi_day_unit_left, "field 'tvMultiDayUnitLeft'", TextView.class);
    target.tvMultiDayUnitRight = Utils.findRequiredViewAsType(source, R.id.tv_multi_day_unit_right, "field 'tvMultiDayUnitRight'", TextView.class);
    // The declared type must match the layout's view class for the cast to pass, here
    // CombinedChart; the pie, bar and line charts follow the same rule.
    target.combinedChartMultiDayFlow = Utils.findRequiredViewAsType(source, R.id.combined_chart_multi_day_flow, "field 'combinedChartMultiDayFlow'", CombinedChart.class);
    target.tvMultiDayTime1 = Utils.findRequiredViewAsType(source, R.id.tv_multi_day_time_1, "field 'tvMultiDayTime1'", TextView.class);
    target.tvMultiDayTime2 = Utils.findRequiredViewAsType(source, R.id.tv_multi_day_time_2, "field 'tvMultiDayTime2'", TextView.class);
    target.tvInfo3Day = Utils.findRequiredViewAsType(source, R.id.tv_info_3day, "field 'tvInfo3Day'", TextView.class);
    target.tvInfo5Day = Utils.findRequiredViewAsType(source, R.id.tv_info_5day, "field 'tvInfo5Day'", TextView.class);
    target.tvInfo10Day = Utils.findRequiredViewAsType(source, R.id.tv_info_10day, "field 'tvInfo10Day'", TextView.class);
    target.tvInfo20Day = Utils.findRequiredViewAsType(source, R.id.tv_info_20day, "field 'tvInfo20Day'", TextView.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    target.ivTodayFlowMask = Utils.findRequiredViewAsType(source, R.id.iv_today_flow_mask, "field 'ivTodayFlowMask'", ImageView.class);
    target.tvDelayDes = Utils.findRequiredViewAsType(source, R.id.tv_delay_des, "field 'tvDelayDes'", TextView.class);
    // Last of the five clickable views; it is bound with the same lookup, cast, store and listener
    // sequence.
    view = Utils.findRequiredView(source, 2131307600, "field 'tvToUpLevel' and method 'onViewClick'");
    target.tvToUpLevel = Utils.castView(view, 2131307600, "field 'tvToUpLevel'", TextView.class);
    toUpLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The layout must declare NoScrollTenRecyclerView or a subclass of it under this id, or the
    // cast throws.
    target.rvMultiPopView = Utils.findRequiredViewAsType(source, R.id.rv_multi_pop_view, "field 'rvMultiPopView'", NoScrollTenRecyclerView.class);
    // Bound as a plain View with no cast, so any view type is accepted for this id.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    // Four inflow value and rate fields and four outflow ones follow, with each field's number
    // matching its id suffix, 1 to 4.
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
    // Like vLoading, these three background views are bound uncast as plain Views.
    target.oneBGview = Utils.findRequiredView(source, R.id.one_bgview, "field 'oneBGview'");
    target.twoBGview = Utils.findRequiredView(source, R.id.two_bgview, "field 'twoBGview'");
    target.threeBGview = Utils.findRequiredView(source, R.id.three_bgview, "field 'threeBGview'");
  }

  /**
   * CallSuper requires any override to call this method. Without that, the fields and listeners
   * would not be cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before any other work, so a repeat
    // call sees null and throws without touching any view.
    FundFlowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor assigned. After this, the fragment must not use
    // those fields unless a new binder assigns them again.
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

    // Listeners are removed through the binder's own references because the fragment fields are
    // already null. Each anonymous listener holds the fragment, so removing it stops the views
    // from keeping the fragment reachable. The reference is nulled after its listener is removed.
    distributionTitleView.setOnClickListener(null);
    distributionTitleView = null;
    distributionTipsView.setOnClickListener(null);
    distributionTipsView = null;
    mainInflowLegendView.setOnClickListener(null);
    mainInflowLegendView = null;
    investorsInflowLegendView.setOnClickListener(null);
    investorsInflowLegendView = null;
    toUpLevelView.setOnClickListener(null);
    toUpLevelView = null;
  }
}
