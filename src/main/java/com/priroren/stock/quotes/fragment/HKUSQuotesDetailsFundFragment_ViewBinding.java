/*
 * Binds the fragment's annotated view fields to the views of an inflated layout, wires the single
 * click handler, and later undoes both. The constructor finds each view by id, casts it to the
 * field's type and assigns it. unbind nulls each of those fields, detaches the listener and may
 * run only once. The ids and field names here must stay in step with the annotations in the
 * fragment.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;

public class HKUSQuotesDetailsFundFragment_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, and a null value here marks the bindings as already released.
   */
  private HKUSQuotesDetailsFundFragment target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own field for this
   * view has been nulled.
   */
  private View todayFundFlowLabelView;

  /**
   * Every lookup is a required one, so a layout without one of these ids, or with a view of
   * another type, throws at binding time with a message naming the field.
   */
  @UiThread
  public HKUSQuotesDetailsFundFragment_ViewBinding(final HKUSQuotesDetailsFundFragment target,
      View source) {
    this.target = target;

    View view;
    // The label is looked up once and used both as a field and as the click source, which is why
    // its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.label_today_fund_flow, "field 'lableTodayFundFlow' and method 'onViewClicked'");
    target.lableTodayFundFlow = Utils.castView(view, R.id.label_today_fund_flow, "field 'lableTodayFundFlow'", TextView.class);
    todayFundFlowLabelView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.totalInflow = Utils.findRequiredViewAsType(source, R.id.total_inflow, "field 'totalInflow'", TextView.class);
    target.totalOutflow = Utils.findRequiredViewAsType(source, R.id.total_outflow, "field 'totalOutflow'", TextView.class);
    target.netInflow = Utils.findRequiredViewAsType(source, R.id.net_inflow, "field 'netInflow'", TextView.class);
    target.todayDataLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_today_data, "field 'todayDataLayout'", LinearLayout.class);
    target.lableCurrentCapitalFlowUnit = Utils.findRequiredViewAsType(source, R.id.label_current_capital_flow_unit, "field 'lableCurrentCapitalFlowUnit'", TextView.class);
    target.currentCapitalFlowChart = Utils.findRequiredViewAsType(source, R.id.bar_chart_current_capital_flow, "field 'currentCapitalFlowChart'", BarChart.class);
    target.lableDistributionOfFundsToday = Utils.findRequiredViewAsType(source, R.id.label_distribution_of_funds_today, "field 'lableDistributionOfFundsToday'", TextView.class);
    target.largestGreen = Utils.findRequiredViewAsType(source, R.id.text_view_largest_green, "field 'largestGreen'", TextView.class);
    target.largeGreen = Utils.findRequiredViewAsType(source, R.id.text_view_large_green, "field 'largeGreen'", TextView.class);
    target.mediumGreen = Utils.findRequiredViewAsType(source, R.id.text_view_medium_green, "field 'mediumGreen'", TextView.class);
    target.smallGreen = Utils.findRequiredViewAsType(source, R.id.text_view_small_green, "field 'smallGreen'", TextView.class);
    target.distributionOfFundsTodayDataLeftLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_distribution_of_funds_today_data_left, "field 'distributionOfFundsTodayDataLeftLayout'", LinearLayout.class);
    target.largestRed = Utils.findRequiredViewAsType(source, R.id.text_view_largest_red, "field 'largestRed'", TextView.class);
    target.largeRed = Utils.findRequiredViewAsType(source, R.id.text_view_large_red, "field 'largeRed'", TextView.class);
    target.mediumRed = Utils.findRequiredViewAsType(source, R.id.text_view_medium_red, "field 'mediumRed'", TextView.class);
    target.smallRed = Utils.findRequiredViewAsType(source, R.id.text_view_small_red, "field 'smallRed'", TextView.class);
    target.distributionOfFundsTodayDataRightLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout_distribution_of_funds_today_data_right, "field 'distributionOfFundsTodayDataRightLayout'", LinearLayout.class);
    target.distributionOfFundsTodayChart = Utils.findRequiredViewAsType(source, R.id.pie_chart_distribution_of_funds_today, "field 'distributionOfFundsTodayChart'", PieChart.class);
    target.distributionOfFundsTodayUnit = Utils.findRequiredViewAsType(source, R.id.text_view_distribution_of_funds_today_unit, "field 'distributionOfFundsTodayUnit'", TextView.class);
    target.lableMultiDayCapitalFlow = Utils.findRequiredViewAsType(source, R.id.label_multi_day_capital_flow, "field 'lableMultiDayCapitalFlow'", TextView.class);
    target.multiDayCapitalFlowUpdateTag = Utils.findRequiredViewAsType(source, R.id.text_view_multi_day_capital_flow_update_tag, "field 'multiDayCapitalFlowUpdateTag'", TextView.class);
    target.multiDayCapitalFlowUnit = Utils.findRequiredViewAsType(source, R.id.label_multi_day_capital_flow_unit, "field 'multiDayCapitalFlowUnit'", TextView.class);
    target.multiDayCapitalFlowChart = Utils.findRequiredViewAsType(source, R.id.bar_chart_multi_day_capital_flow, "field 'multiDayCapitalFlowChart'", BarChart.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.relative_content_view, "field 'contentView'", RelativeLayout.class);
  }

  /**
   * A second call throws, because target is already null. The target reference is cleared before
   * the fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    HKUSQuotesDetailsFundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lableTodayFundFlow = null;
    target.totalInflow = null;
    target.totalOutflow = null;
    target.netInflow = null;
    target.todayDataLayout = null;
    target.lableCurrentCapitalFlowUnit = null;
    target.currentCapitalFlowChart = null;
    target.lableDistributionOfFundsToday = null;
    target.largestGreen = null;
    target.largeGreen = null;
    target.mediumGreen = null;
    target.smallGreen = null;
    target.distributionOfFundsTodayDataLeftLayout = null;
    target.largestRed = null;
    target.largeRed = null;
    target.mediumRed = null;
    target.smallRed = null;
    target.distributionOfFundsTodayDataRightLayout = null;
    target.distributionOfFundsTodayChart = null;
    target.distributionOfFundsTodayUnit = null;
    target.lableMultiDayCapitalFlow = null;
    target.multiDayCapitalFlowUpdateTag = null;
    target.multiDayCapitalFlowUnit = null;
    target.multiDayCapitalFlowChart = null;
    target.contentView = null;

    // The listener is detached through the kept view, because target.lableTodayFundFlow, which
    // points to the same view, has already been nulled above.
    todayFundFlowLabelView.setOnClickListener(null);
    todayFundFlowLabelView = null;
  }
}
