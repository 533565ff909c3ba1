/*
 * Wires the fragment's annotated view fields and its year-row click handler from the inflated
 * layout, and clears them again on unbind. Each lookup is a required one, so the layout must
 * contain all five views.
 */
package com.priroren.stock.fragment.trade.tjzaccount.daily_statement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class DailyStatementTJZFragment_ViewBinding implements Unbinder {
    private DailyStatementTJZFragment target;

    private View yearDailyView;

    @UiThread
    public DailyStatementTJZFragment_ViewBinding(final DailyStatementTJZFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.ivYearDaily = Utils.findRequiredViewAsType(source, R.id.iv_year_daily, "field 'ivYearDaily'", ImageView.class);
        target.tvYearDaily = Utils.findRequiredViewAsType(source, R.id.tv_year_daily, "field 'tvYearDaily'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_year_daily, "field 'rlYearDaily' and method 'onViewClicked'");

        target.rlYearDaily = Utils.castView(view, R.id.rl_year_daily, "field 'rlYearDaily'", RelativeLayout.class);
        yearDailyView = view;
        // The debouncing listener drops taps that arrive right after one it has already handled,
        // then forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llYearLayout = Utils.findRequiredViewAsType(source, R.id.ll_yearLayout, "field 'llYearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyStatementTJZFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivYearDaily = null;
        target.tvYearDaily = null;
        target.rlYearDaily = null;
        target.recyclerView = null;
        target.llYearLayout = null;

        // Removing the listener drops its reference to the fragment.
        yearDailyView.setOnClickListener(null);
        yearDailyView = null;
    }
}
