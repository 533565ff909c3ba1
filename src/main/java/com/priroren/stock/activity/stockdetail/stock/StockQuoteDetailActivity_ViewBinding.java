/*
 * Binds the quote detail activity's top view, refresh layout, toolbar, title buttons and
 * network-outage view to views found under a source root, and clears them again on unbind. The
 * constructor must run first, and unbind may be called only once per binding object; afterwards
 * the activity's bound fields are null and must not be touched.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priroren.stock.R;

public class StockQuoteDetailActivity_ViewBinding implements Unbinder {
    private StockQuoteDetailActivity target;

    @UiThread
    public StockQuoteDetailActivity_ViewBinding(StockQuoteDetailActivity target, View source) {
        this.target = target;

        // The ButterKnife findRequired calls throw if an id is missing under source, so a layout
        // lacking any of these ids fails here rather than at first use; the AsType variant also
        // casts to the given class, and the quoted string names the field in the error.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.titleBack, "field 'titleBack'", ImageButton.class);
        target.titleSearchBtnImg = Utils.findRequiredViewAsType(source, R.id.title_search_btn_img, "field 'titleSearchBtnImg'", ImageButton.class);
        target.shareBottomImg = Utils.findRequiredViewAsType(source, R.id.share_bottom_img, "field 'shareBottomImg'", ImageButton.class);
        target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_tips, "field 'novTips'", NetworkOutageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockQuoteDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating the
        // field resets.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.refreshLayout = null;
        target.toolbar = null;
        target.titleBack = null;
        target.titleSearchBtnImg = null;
        target.shareBottomImg = null;
        target.novTips = null;
    }
}
