/*
 * Binds six views of a fragment's layout to fields of a TjzHSStockListFragment. The constructor
 * looks up each view by id under the given root and stores it in the fragment, keeping the
 * fragment as target. unbind later nulls those same fields. The constructor has to run before the
 * fragment reads any of these fields, and unbind can succeed only once per binding.
 */
package com.priroren.stock.fragment.trade.tjzaccount.stocklist.hs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TjzHSStockListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind. Null afterwards marks the binding as cleared.
     */
    private TjzHSStockListFragment target;

    @UiThread
    public TjzHSStockListFragment_ViewBinding(TjzHSStockListFragment tjzHSStockListFragment, View view) {
        this.target = tjzHSStockListFragment;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type, and the quoted field name is used in that error.
        tjzHSStockListFragment.loadFlayout = Utils.findRequiredViewAsType(view, R.id.loadFlayout, "field 'loadFlayout'", FrameLayout.class);
        tjzHSStockListFragment.rvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        tjzHSStockListFragment.tvTop1 = Utils.findRequiredViewAsType(view, R.id.tv_top_1, "field 'tvTop1'", TextView.class);
        tjzHSStockListFragment.tvTop2 = Utils.findRequiredViewAsType(view, R.id.tv_top_2, "field 'tvTop2'", TextView.class);
        tjzHSStockListFragment.tvTop3 = Utils.findRequiredViewAsType(view, R.id.tv_top_3, "field 'tvTop3'", TextView.class);
        tjzHSStockListFragment.tvTop4 = Utils.findRequiredViewAsType(view, R.id.tv_top_4, "field 'tvTop4'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        TjzHSStockListFragment tjzHSStockListFragment = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (tjzHSStockListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call is caught by the check above.
        this.target = null;
        tjzHSStockListFragment.loadFlayout = null;
        tjzHSStockListFragment.rvContent = null;
        tjzHSStockListFragment.tvTop1 = null;
        tjzHSStockListFragment.tvTop2 = null;
        tjzHSStockListFragment.tvTop3 = null;
        tjzHSStockListFragment.tvTop4 = null;
    }
}
