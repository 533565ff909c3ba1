/*
 * Copies six views from a layout root into fields of TjzUSStockListFragment and later clears them.
 * The constructor resolves each view by its resource id with Utils.findRequiredViewAsType, typed
 * to the field's class; the quoted field name is used only in that helper's error message. unbind
 * nulls the stored target first and then every bound field, so a second unbind throws
 * IllegalStateException.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.us;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TjzUSStockListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker that the bindings were cleared.
     */
    private TjzUSStockListFragment target;

    @UiThread
    public TjzUSStockListFragment_ViewBinding(TjzUSStockListFragment target, View source) {
        this.target = target;

        target.loadFlayout = Utils.findRequiredViewAsType(source, 2131301719, "field 'loadFlayout'", FrameLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, 2131303995, "field 'rvContent'", RecyclerView.class);
        target.tvTop1 = Utils.findRequiredViewAsType(source, 2131307617, "field 'tvTop1'", TextView.class);
        target.tvTop2 = Utils.findRequiredViewAsType(source, 2131307618, "field 'tvTop2'", TextView.class);
        target.tvTop3 = Utils.findRequiredViewAsType(source, 2131307619, "field 'tvTop3'", TextView.class);
        target.tvTop4 = Utils.findRequiredViewAsType(source, 2131307620, "field 'tvTop4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TjzUSStockListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.loadFlayout = null;
        target.rvContent = null;
        target.tvTop1 = null;
        target.tvTop2 = null;
        target.tvTop3 = null;
        target.tvTop4 = null;
    }
}
