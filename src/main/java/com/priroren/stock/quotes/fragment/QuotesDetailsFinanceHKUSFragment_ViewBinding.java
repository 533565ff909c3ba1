/*
 * Binds the finance fragment's recycler view, refresh layout and no-data layout to its fields, and
 * unbind nulls them again. unbind can succeed only once per binding.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuotesDetailsFinanceHKUSFragment_ViewBinding implements Unbinder {
    private QuotesDetailsFinanceHKUSFragment target;

    @UiThread
    public QuotesDetailsFinanceHKUSFragment_ViewBinding(QuotesDetailsFinanceHKUSFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.nodataRlayout = Utils.findRequiredViewAsType(source, R.id.nodata_rlayout, "field 'nodataRlayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotesDetailsFinanceHKUSFragment target = this.target;
        // The first unbind clears target, so a second call throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mSmartRefreshLayout = null;
        target.nodataRlayout = null;
    }
}
