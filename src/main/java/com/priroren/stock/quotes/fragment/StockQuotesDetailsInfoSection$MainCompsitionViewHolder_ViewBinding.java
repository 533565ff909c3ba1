/*
 * Binds and releases the three view fields of MainCompsitionViewHolder. The constructor stores the
 * holder and finds the tab title, pie chart and list in the given row view. unbind clears those
 * fields and the stored holder so the views can be let go. unbind may run only once after
 * construction, and a second call throws.
 */
package com.priroren.stock.quotes.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView;

public class StockQuotesDetailsInfoSection$MainCompsitionViewHolder_ViewBinding implements Unbinder {
    private StockQuotesDetailsInfoSection.MainCompsitionViewHolder target;

    /**
     * Each lookup throws an exception naming the field if the id is missing or has another view
     * type, so the row layout must contain all three ids.
     */
    @UiThread
    public StockQuotesDetailsInfoSection$MainCompsitionViewHolder_ViewBinding(StockQuotesDetailsInfoSection.MainCompsitionViewHolder mainCompsitionViewHolder, View view) {
        this.target = mainCompsitionViewHolder;
        mainCompsitionViewHolder.tabView = (ProfileTabTitleView) Utils.findRequiredViewAsType(view, R.id.tabView, "field 'tabView'", ProfileTabTitleView.class);
        mainCompsitionViewHolder.chart = (PieChart) Utils.findRequiredViewAsType(view, R.id.chart, "field 'chart'", PieChart.class);
        mainCompsitionViewHolder.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockQuotesDetailsInfoSection.MainCompsitionViewHolder mainCompsitionViewHolder = this.target;
        // target also serves as the bound flag. It is set to null first, so a repeated call finds
        // null and reaches the exception below.
        if (mainCompsitionViewHolder != null) {
            this.target = null;
            mainCompsitionViewHolder.tabView = null;
            mainCompsitionViewHolder.chart = null;
            mainCompsitionViewHolder.recyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
