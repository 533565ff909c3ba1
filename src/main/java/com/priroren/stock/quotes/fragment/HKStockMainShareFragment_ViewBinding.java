/*
 * Binds the date list and the holder list of HKStockMainShareFragment from its root view through
 * ButterKnife and clears both on unbind.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class HKStockMainShareFragment_ViewBinding implements Unbinder {
    private HKStockMainShareFragment target;

    @UiThread
    public HKStockMainShareFragment_ViewBinding(HKStockMainShareFragment target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing or holds a view of another type, naming the
        // field in the message.
        target.dateRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_recycler_view, "field 'dateRecyclerView'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HKStockMainShareFragment target = this.target;
        // Unbinding twice throws because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateRecyclerView = null;
        target.recyclerView = null;
    }
}
