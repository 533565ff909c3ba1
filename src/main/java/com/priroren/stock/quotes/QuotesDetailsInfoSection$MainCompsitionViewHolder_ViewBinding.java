/*
 * Looks up the tab title, pie chart and list views of a MainCompsitionViewHolder in its item view
 * and writes them into the holder's fields, then nulls them again in unbind; unbind can succeed
 * only once per binding.
 */
package com.priroren.stock.quotes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView;

public class QuotesDetailsInfoSection$MainCompsitionViewHolder_ViewBinding implements Unbinder {
    private QuotesDetailsInfoSection.MainCompsitionViewHolder target;

    @UiThread
    public QuotesDetailsInfoSection$MainCompsitionViewHolder_ViewBinding(QuotesDetailsInfoSection.MainCompsitionViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source lacks the id or the view has another type, so
        // the item layout must contain all three ids.
        target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", ProfileTabTitleView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QuotesDetailsInfoSection.MainCompsitionViewHolder target = this.target;
        // A second unbind throws here, because the first call already nulled target before
        // clearing the view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabView = null;
        target.chart = null;
        target.recyclerView = null;
    }
}
