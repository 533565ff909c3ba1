/*
 * ButterKnife binding for StockDetailTradeFragment. It fills the fragment's four @BindView fields
 * from the source view by ID. A missing view or wrong type fails through findRequiredViewAsType.
 * unbind clears the same fields and drops the target reference.
 */
package com.priroren.stock.activity.stockdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.FixHeightViewSlidePager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

public class StockDetailTradeFragment_ViewBinding implements Unbinder {

    private StockDetailTradeFragment target;

    @UiThread
    public StockDetailTradeFragment_ViewBinding(StockDetailTradeFragment target, View source) {
        this.target = target;

        // Each lookup names its field in the text passed along, so a failure can point at the
        // field.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollView'", NestedScrollView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabSegment.class);
        target.tabExpandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'tabExpandLayout'", ExpandableLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_position, "field 'viewPager'", FixHeightViewSlidePager.class);
    }


    @CallSuper
    @Override
    public void unbind() {
        StockDetailTradeFragment target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields removes the fragment's references to the destroyed view tree.
        target.mScrollView = null;
        target.tabLayout = null;
        target.tabExpandLayout = null;
        target.viewPager = null;
    }
}
