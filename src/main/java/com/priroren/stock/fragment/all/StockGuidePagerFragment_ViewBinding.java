/*
 * Looks up the title and grid views of StockGuidePagerFragment inside a given root view and writes
 * them into the fragment's fields, then clears those fields again on unbind.
 */
package com.priroren.stock.fragment.all;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class StockGuidePagerFragment_ViewBinding implements Unbinder {
    private StockGuidePagerFragment target;

    @UiThread
    public StockGuidePagerFragment_ViewBinding(StockGuidePagerFragment target, View source) {
        this.target = target;

        // The quoted field name is the label used in the error when the id is missing or the view
        // has the wrong type.
        target.titlePager = Utils.findRequiredViewAsType(source, R.id.title_pager, "field 'titlePager'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockGuidePagerFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titlePager = null;
        target.recyclerView = null;
    }
}
