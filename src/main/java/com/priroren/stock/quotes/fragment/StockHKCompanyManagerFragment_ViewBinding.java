/*
 * Binds StockHKCompanyManagerFragment's list and refresh layout from its inflated view and clears
 * both on unbind. Each lookup fails if the id is missing or if the view found has another type.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockHKCompanyManagerFragment_ViewBinding implements Unbinder {
    private StockHKCompanyManagerFragment target;

    @UiThread
    public StockHKCompanyManagerFragment_ViewBinding(StockHKCompanyManagerFragment stockHKCompanyManagerFragment, View view) {
        this.target = stockHKCompanyManagerFragment;
        // The list is looked up by id rv and the refresh layout by smartRefreshLayout; the
        // fragment's initView sets both up.
        stockHKCompanyManagerFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        stockHKCompanyManagerFragment.mSmartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockHKCompanyManagerFragment stockHKCompanyManagerFragment = this.target;
        if (stockHKCompanyManagerFragment != null) {
            // Nulling target first is what makes a repeated unbind reach the exception below.
            this.target = null;
            stockHKCompanyManagerFragment.recyclerView = null;
            stockHKCompanyManagerFragment.mSmartRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
