/*
 * Butter Knife binding for StockQuotesDetailsInfoFragment: the constructor looks up the four
 * required views in the root view and assigns them to the fragment's fields, and unbind sets those
 * fields to null again.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView3;

public class StockQuotesDetailsInfoFragment_ViewBinding implements Unbinder {
    private StockQuotesDetailsInfoFragment target;

    @UiThread
    public StockQuotesDetailsInfoFragment_ViewBinding(StockQuotesDetailsInfoFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.details_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mechanosmTabView = Utils.findRequiredViewAsType(source, R.id.stock_info_mechanosm_tab_view, "field 'mechanosmTabView'", ProfileTabTitleView3.class);
        target.mechanosmLayout = Utils.findRequiredViewAsType(source, R.id.stock_info_mechanosm_layout, "field 'mechanosmLayout'", LinearLayout.class);
        target.lastestHoldShareTitle = Utils.findRequiredViewAsType(source, R.id.last_share_title_tv, "field 'lastestHoldShareTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockQuotesDetailsInfoFragment target = this.target;
        // A second unbind finds the target already cleared and throws IllegalStateException
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mechanosmTabView = null;
        target.mechanosmLayout = null;
        target.lastestHoldShareTitle = null;
    }
}
