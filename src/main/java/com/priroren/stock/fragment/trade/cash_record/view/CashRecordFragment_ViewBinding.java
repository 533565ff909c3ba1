/*
 * Connects CashRecordFragment's annotated fields and its onViewClick handler to views in an
 * inflated layout, using ButterKnife's helpers. The constructor looks up each view by id and fails
 * with the given description if one is missing. Four of those views, tv_type, tv_fund_flow,
 * tv_date_filter and tv_reset, also route their clicks to onViewClick. unbind undoes all of this
 * and may be called only once.
 */
package com.priroren.stock.fragment.trade.cash_record.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashRecordFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks the binding as cleared.
     */
    private CashRecordFragment target;

    /**
     * Kept apart from the fragment's fields so that unbind can still detach the listeners after
     * those fields are nulled. tv_reset has no field on the fragment, only this reference.
     */
    private View viewTvType;
    private View viewTvFundFlow;
    private View viewTvDateFilter;
    private View viewTvReset;

    @UiThread
    public CashRecordFragment_ViewBinding(final CashRecordFragment target, View source) {
        this.target = target;

        View view;
        target.vNoData = Utils.findRequiredView(source, R.id.v_no_data, "field 'vNoData'");
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        viewTvType = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap sends only one onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fund_flow, "field 'tvFundFlow' and method 'onViewClick'");
        target.tvFundFlow = Utils.castView(view, R.id.tv_fund_flow, "field 'tvFundFlow'", TextView.class);
        viewTvFundFlow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date_filter, "field 'tvDateFilter' and method 'onViewClick'");
        target.tvDateFilter = Utils.castView(view, R.id.tv_date_filter, "field 'tvDateFilter'", TextView.class);
        viewTvDateFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // Typed lookups also check the view's class and fail if the layout holds a different type
        // at that id.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvCashRecord = Utils.findRequiredViewAsType(source, R.id.rv_cash_record, "field 'rvCashRecord'", RecyclerView.class);
        target.groupTips = Utils.findRequiredViewAsType(source, R.id.group_tips, "field 'groupTips'", Group.class);
        target.tvResultTips = Utils.findRequiredViewAsType(source, R.id.tv_result_tips, "field 'tvResultTips'", TextView.class);
        // No cast is needed here, because onViewClick reads only the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClick'");
        viewTvReset = view;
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
        CashRecordFragment target = this.target;
        // A second unbind fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vNoData = null;
        target.tvType = null;
        target.tvFundFlow = null;
        target.tvDateFilter = null;
        target.refreshLayout = null;
        target.rvCashRecord = null;
        target.groupTips = null;
        target.tvResultTips = null;

        // Removing the listeners stops the views from calling into the fragment after unbinding.
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        viewTvFundFlow.setOnClickListener(null);
        viewTvFundFlow = null;
        viewTvDateFilter.setOnClickListener(null);
        viewTvDateFilter = null;
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
    }
}
