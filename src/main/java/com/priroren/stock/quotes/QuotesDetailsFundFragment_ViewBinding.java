/*
 * Binds the views of QuotesDetailsFundFragment to its fields and wires the tips icon's click to
 * the fragment's onClick. The constructor looks up each view by ID under the given root and casts
 * it. unbind later sets every bound field to null and removes the click listener. The binding
 * holds the fragment only between these two calls.
 */
package com.priroren.stock.quotes;

import android.view.View;
import android.widget.ImageView;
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

public class QuotesDetailsFundFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks a binding that was already released.
     */
    private QuotesDetailsFundFragment target;

    /**
     * Kept so unbind can remove the listener from the same view after the fragment's field has
     * been nulled.
     */
    private View viewIvFundTips;

    @UiThread
    public QuotesDetailsFundFragment_ViewBinding(final QuotesDetailsFundFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view has another type; the
        // quoted string names the field in that error.
        target.tvFiveUnits = Utils.findRequiredViewAsType(source, R.id.tv_five_units, "field 'tvFiveUnits'", TextView.class);
        // Looked up once as a plain View and then cast, because the same view backs both the field
        // and the click handler.
        View view = Utils.findRequiredView(source, R.id.iv_fund_tips, "field 'ivFundTips' and method 'onClick'");
        target.ivFundTips = Utils.castView(view, R.id.iv_fund_tips, "field 'ivFundTips'", ImageView.class);
        viewIvFundTips = view;
        // Butterknife's debouncing listener ignores repeat clicks that come too close together and
        // forwards the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }

        });
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'pieChart'", PieChart.class);
        target.barChartIn = Utils.findRequiredViewAsType(source, R.id.bar_chart_in, "field 'barChartIn'", BarChart.class);
        target.barChartOut = Utils.findRequiredViewAsType(source, R.id.bar_chart_out, "field 'barChartOut'", BarChart.class);
        target.tvFundIn = Utils.findRequiredViewAsType(source, R.id.tv_fund_in, "field 'tvFundIn'", TextView.class);
        target.tvFundStr = Utils.findRequiredViewAsType(source, R.id.tv_fund_str, "field 'tvFundStr'", TextView.class);
        target.tvFundOut = Utils.findRequiredViewAsType(source, R.id.tv_fund_out, "field 'tvFundOut'", TextView.class);
        target.tvFiveFundOut = Utils.findRequiredViewAsType(source, R.id.tv_five_fund_out, "field 'tvFiveFundOut'", TextView.class);
        target.barChartFiveBay = Utils.findRequiredViewAsType(source, R.id.bar_chart_five_bay, "field 'barChartFiveBay'", BarChart.class);
        target.pieChartLengend = Utils.findRequiredViewAsType(source, R.id.pie_chart_lengend, "field 'pieChartLengend'", RelativeLayout.class);
        target.day5FundLayout = Utils.findRequiredViewAsType(source, R.id.day_5_fund_layout, "field 'day5FundLayout'", RelativeLayout.class);
        target.flowChartLayout = Utils.findRequiredViewAsType(source, R.id.flowChartLayout, "field 'flowChartLayout'", LinearLayout.class);
        target.tvFundFlowDate = Utils.findRequiredViewAsType(source, R.id.tv_fund_flow_date, "field 'tvFundFlowDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotesDetailsFundFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFiveUnits = null;
        target.ivFundTips = null;
        target.pieChart = null;
        target.barChartIn = null;
        target.barChartOut = null;
        target.tvFundIn = null;
        target.tvFundStr = null;
        target.tvFundOut = null;
        target.tvFiveFundOut = null;
        target.barChartFiveBay = null;
        target.pieChartLengend = null;
        target.day5FundLayout = null;
        target.flowChartLayout = null;
        target.tvFundFlowDate = null;

        // Detaching the listener drops the view's reference to the anonymous class, which captured
        // the fragment.
        viewIvFundTips.setOnClickListener(null);
        viewIvFundTips = null;
    }
}
