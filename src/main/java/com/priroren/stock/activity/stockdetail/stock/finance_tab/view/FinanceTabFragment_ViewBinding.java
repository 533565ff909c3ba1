/*
 * Binds the finance tab's views into fields of the given FinanceTabFragment and routes clicks on
 * seven views to its single onViewClick handler. The constructor looks up each view by resource id
 * under the source view. Every lookup is required, so a missing id or a view of the wrong type
 * throws, and the quoted description names the field or method involved. unbind() undoes the work:
 * it nulls each bound field on the target and detaches the seven click listeners. It can succeed
 * only once, because a cleared target makes any later call throw IllegalStateException.
 */
package com.priroren.stock.activity.stockdetail.stock.finance_tab.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.priroren.stock.ui.component.ExpandableLayout;

public class FinanceTabFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment whose fields are filled in. unbind() sets it to null, and that null is
     * the only marker that the binding has already been cleared.
     */
    private FinanceTabFragment target;

    // Views that carry an onViewClick listener, kept so unbind() can detach them
    private View industryView;
    private View issueClickView;
    private View incomeClickView;
    private View grossClickView;
    private View pureClickView;
    private View debtClickView;
    private View cashFlowClickView;

    /**
     * Must run on the UI thread, with source being the inflated root that holds every id used
     * below. All lookups are required, so a layout that lacks any one of them fails the whole
     * binding here instead of leaving a null field behind.
     */
    @UiThread
    public FinanceTabFragment_ViewBinding(final FinanceTabFragment target, View source) {
        this.target = target;

        // This holder is reused for each view that needs a listener or a saved reference. The
        // listeners call through the final target parameter, not through this variable, so
        // reassigning it later does not redirect earlier listeners.
        View view;
        // tvIndustry is the only view bound both as a field and as a click source. That is why it
        // uses findRequiredView followed by castView with the same id, instead of
        // findRequiredViewAsType.
        view = Utils.findRequiredView(source, 2131306661, "field 'tvIndustry' and method 'onViewClick'");
        target.tvIndustry = Utils.castView(view, 2131306661, "field 'tvIndustry'", TextView.class);
        industryView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. Every
        // click source in this class forwards to the same onViewClick, so that handler must tell
        // the sources apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // From here to vEmpty the views are plain field lookups with no listener.
        // findRequiredViewAsType combines the required lookup with the cast and throws if the view
        // has a different type.
        target.tvIssue = Utils.findRequiredViewAsType(source, 2131306705,
                "field 'tvIssue'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, 2131306653,
                "field 'tvIncome'", TextView.class);
        target.tvGross = Utils.findRequiredViewAsType(source, 2131306573,
                "field 'tvGross'", TextView.class);
        target.tvPure = Utils.findRequiredViewAsType(source, 2131307130,
                "field 'tvPure'", TextView.class);
        target.tvDebt = Utils.findRequiredViewAsType(source, 2131306381,
                "field 'tvDebt'", TextView.class);
        target.tvCashFlow = Utils.findRequiredViewAsType(source, 2131306238,
                "field 'tvCashFlow'", TextView.class);
        target.tvIncomeReport = Utils.findRequiredViewAsType(source, 2131306654,
                "field 'tvIncomeReport'", TextView.class);
        target.tvGrossReport = Utils.findRequiredViewAsType(source, 2131306574,
                "field 'tvGrossReport'", TextView.class);
        target.tvPureReport = Utils.findRequiredViewAsType(source, 2131307131,
                "field 'tvPureReport'", TextView.class);
        target.tvDebtReport = Utils.findRequiredViewAsType(source, 2131306382,
                "field 'tvDebtReport'", TextView.class);
        target.tvCashFlowReport = Utils.findRequiredViewAsType(source, 2131306239,
                "field 'tvCashFlowReport'", TextView.class);
        target.expandIssue = Utils.findRequiredViewAsType(source, 2131298920,
                "field 'expandIssue'", ExpandableLayout.class);
        target.expandIncome = Utils.findRequiredViewAsType(source, 2131298919,
                "field 'expandIncome'", ExpandableLayout.class);
        target.expandGrossRate = Utils.findRequiredViewAsType(source, 2131298917,
                "field 'expandGrossRate'", ExpandableLayout.class);
        target.expandPureRate = Utils.findRequiredViewAsType(source, 2131298923,
                "field 'expandPureRate'", ExpandableLayout.class);
        target.expandDebtRatio = Utils.findRequiredViewAsType(source, 2131298916,
                "field 'expandDebtRatio'", ExpandableLayout.class);
        target.expandCashFlow = Utils.findRequiredViewAsType(source, 2131298915,
                "field 'expandCashFlow'", ExpandableLayout.class);
        // The issue chart is cast to BarChart, while the other five charts are cast to
        // CombinedChart. The view classes in the layout must match these types, or the cast
        // throws.
        target.barIssue = Utils.findRequiredViewAsType(source, 2131296936,
                "field 'barIssue'", BarChart.class);
        target.barIncome = Utils.findRequiredViewAsType(source, 2131296935,
                "field 'barIncome'", CombinedChart.class);
        target.barGrossRate = Utils.findRequiredViewAsType(source, 2131296934,
                "field 'barGrossRate'", CombinedChart.class);
        target.barPureRate = Utils.findRequiredViewAsType(source, 2131296937,
                "field 'barPureRate'", CombinedChart.class);
        target.barDebtRatio = Utils.findRequiredViewAsType(source, 2131296933,
                "field 'barDebtRatio'", CombinedChart.class);
        target.barCashFlow = Utils.findRequiredViewAsType(source, 2131296921,
                "field 'barCashFlow'", CombinedChart.class);
        target.legendIssue = Utils.findRequiredViewAsType(source, 2131301524,
                "field 'legendIssue'", LinearLayout.class);
        target.legendIncome = Utils.findRequiredViewAsType(source, 2131301523,
                "field 'legendIncome'", LinearLayout.class);
        target.legendGrossRate = Utils.findRequiredViewAsType(source, 2131301522,
                "field 'legendGrossRate'", LinearLayout.class);
        target.legendPureRate = Utils.findRequiredViewAsType(source, 2131301525,
                "field 'legendPureRate'", LinearLayout.class);
        target.legendDebtRatio = Utils.findRequiredViewAsType(source, 2131301521,
                "field 'legendDebtRatio'", LinearLayout.class);
        target.legendCashFlow = Utils.findRequiredViewAsType(source, 2131301520,
                "field 'legendCashFlow'", LinearLayout.class);
        target.vLoading = Utils.findRequiredViewAsType(source, 2131307954,
                "field 'vLoading'", LinearLayout.class);
        // vEmpty is stored as a plain View because no cast type is requested for it.
        target.vEmpty = Utils.findRequiredView(source, 2131307950, "field 'vEmpty'");

        // Each of the six views below exists only as a click source. The target gets no field for
        // it; only a reference is kept here so unbind() can detach its listener.
        view = Utils.findRequiredView(source, 2131303295, "method 'onViewClick'");
        issueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, 2131303290, "method 'onViewClick'");
        incomeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, 2131303287, "method 'onViewClick'");
        grossClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, 2131303298, "method 'onViewClick'");
        pureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, 2131303284, "method 'onViewClick'");
        debtClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, 2131303281, "method 'onViewClick'");
        cashFlowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Copies the target into a local and clears the field before doing anything else. A repeated
     * call therefore hits the null check and throws instead of unbinding twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        FinanceTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field means the fragment no longer holds these views once its view
        // hierarchy is gone.
        target.tvIndustry = null;
        target.tvIssue = null;
        target.tvIncome = null;
        target.tvGross = null;
        target.tvPure = null;
        target.tvDebt = null;
        target.tvCashFlow = null;
        target.tvIncomeReport = null;
        target.tvGrossReport = null;
        target.tvPureReport = null;
        target.tvDebtReport = null;
        target.tvCashFlowReport = null;
        target.expandIssue = null;
        target.expandIncome = null;
        target.expandGrossRate = null;
        target.expandPureRate = null;
        target.expandDebtRatio = null;
        target.expandCashFlow = null;
        target.barIssue = null;
        target.barIncome = null;
        target.barGrossRate = null;
        target.barPureRate = null;
        target.barDebtRatio = null;
        target.barCashFlow = null;
        target.legendIssue = null;
        target.legendIncome = null;
        target.legendGrossRate = null;
        target.legendPureRate = null;
        target.legendDebtRatio = null;
        target.legendCashFlow = null;
        target.vLoading = null;
        target.vEmpty = null;

        // Each listener is removed before its reference is dropped, so the view can no longer call
        // into the fragment after unbinding.
        industryView.setOnClickListener(null);
        industryView = null;
        issueClickView.setOnClickListener(null);
        issueClickView = null;
        incomeClickView.setOnClickListener(null);
        incomeClickView = null;
        grossClickView.setOnClickListener(null);
        grossClickView = null;
        pureClickView.setOnClickListener(null);
        pureClickView = null;
        debtClickView.setOnClickListener(null);
        debtClickView = null;
        cashFlowClickView.setOnClickListener(null);
        cashFlowClickView = null;
    }
}
