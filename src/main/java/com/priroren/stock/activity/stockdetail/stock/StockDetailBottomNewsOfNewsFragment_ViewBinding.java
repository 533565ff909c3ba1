/*
 * Butter Knife binding for StockDetailBottomNewsOfNewsFragment. The constructor assigns the
 * fragment's recyclerView and emptyView from the inflated view, and unbind clears both fields
 * along with the reference to the fragment.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StockDetailBottomNewsOfNewsFragment_ViewBinding implements Unbinder {
    private StockDetailBottomNewsOfNewsFragment target;

    @UiThread
    public StockDetailBottomNewsOfNewsFragment_ViewBinding(StockDetailBottomNewsOfNewsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType and findRequiredView throw if the id is absent or the view has
        // the wrong type, and the quoted field name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131303555, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, 2131303827, "field 'emptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StockDetailBottomNewsOfNewsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
    }
}
