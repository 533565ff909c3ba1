/*
 * Finds the fragment's list and empty-data text view in the inflated layout, assigns them to the
 * fragment's fields, and sets them back to null on unbind.
 */
package com.priroren.stock.quotes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class QuotesDetailsInfoFragment_ViewBinding implements Unbinder {
    private QuotesDetailsInfoFragment target;

    @UiThread
    public QuotesDetailsInfoFragment_ViewBinding(QuotesDetailsInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvEmptyData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotesDetailsInfoFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEmptyData = null;
    }
}
