/*
 * Wires MyStockHeaderView to its layout. The constructor looks up each view by id in source,
 * stores it in the target's fields, and routes clicks on the three tab views to onViewClick.
 * unbind undoes this by clearing those fields and removing the click listeners, and can run only
 * once per binding.
 */
package com.priroren.stock.ui.component.stockheader;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class MyStockHeaderView_ViewBinding implements Unbinder {
    private MyStockHeaderView target;

    /**
     * Kept apart from the target's fields so unbind can still remove their listeners after those
     * fields are cleared.
     */
    private View staringPlateView;
    private View financialReportView;
    private View selectStockView;

    @UiThread
    public MyStockHeaderView_ViewBinding(final MyStockHeaderView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout must contain every id listed here.
        target.showIndexLayout = Utils.findRequiredViewAsType(source, R.id.showIndexLayout, "field 'showIndexLayout'", ConstraintLayout.class);
        target.indexDataLayout = Utils.findRequiredViewAsType(source, R.id.indexDataLayout, "field 'indexDataLayout'", ConstraintLayout.class);
        target.indexDataLayout1 = Utils.findRequiredViewAsType(source, R.id.indexDataLayout1, "field 'indexDataLayout1'", ConstraintLayout.class);
        target.tv_index_name = Utils.findRequiredViewAsType(source, R.id.tv_index_name, "field 'tv_index_name'", TextView.class);
        target.tv_index_value = Utils.findRequiredViewAsType(source, R.id.tv_index_value, "field 'tv_index_value'", TextView.class);
        target.tv_index_updown_rate = Utils.findRequiredViewAsType(source, R.id.tv_index_updown_rate, "field 'tv_index_updown_rate'", TextView.class);

        // The view is found once, then cast into the field and given a listener; the message names
        // both uses for the missing-view error.
        view = Utils.findRequiredView(source, R.id.tvStaringPlate, "field 'tvStaringPlate' and method 'onViewClick'");
        target.tvStaringPlate = Utils.castView(view, R.id.tvStaringPlate, "field 'tvStaringPlate'", TextView.class);
        staringPlateView = view;
        // ButterKnife's DebouncingOnClickListener ignores repeat clicks that follow too closely
        // before passing a click on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvFinancialReport, "field 'tvFinancialReport' and method 'onViewClick'");
        target.tvFinancialReport = Utils.castView(view, R.id.tvFinancialReport, "field 'tvFinancialReport'", TextView.class);
        financialReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvSelectStock, "field 'tvSelectStock' and method 'onViewClick'");
        target.tvSelectStock = Utils.castView(view, R.id.tvSelectStock, "field 'tvSelectStock'", TextView.class);
        selectStockView = view;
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
        // Clearing target first makes a second call throw IllegalStateException instead of
        // repeating the work.
        MyStockHeaderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.showIndexLayout = null;
        target.indexDataLayout = null;
        target.indexDataLayout1 = null;
        target.tv_index_name = null;
        target.tv_index_value = null;
        target.tv_index_updown_rate = null;
        target.tvStaringPlate = null;
        target.tvFinancialReport = null;
        target.tvSelectStock = null;

        // Removing the listeners drops their references to the header view.
        staringPlateView.setOnClickListener(null);
        staringPlateView = null;
        financialReportView.setOnClickListener(null);
        financialReportView = null;
        selectStockView.setOnClickListener(null);
        selectStockView = null;
    }
}
