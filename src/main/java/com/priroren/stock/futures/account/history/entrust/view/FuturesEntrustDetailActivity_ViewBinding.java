/*
 * Fills the three @BindView fields of FuturesEntrustDetailActivity from a root view and clears
 * them again. The constructor looks up each view by id and type. unbind sets the fields to null
 * and drops its target, so it can run only once.
 */
package com.priroren.stock.futures.account.history.entrust.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FuturesEntrustDetailActivity_ViewBinding implements Unbinder {
    private FuturesEntrustDetailActivity target;

    @UiThread
    public FuturesEntrustDetailActivity_ViewBinding(FuturesEntrustDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in the message, if the id is absent or the view has
        // another type.
        target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
        target.rvEntrustDetail = Utils.findRequiredViewAsType(source, R.id.rv_entrust_detail, "field 'rvEntrustDetail'", RecyclerView.class);
        target.refreshEntrustLayout = Utils.findRequiredViewAsType(source, R.id.refresh_entrust_layout, "field 'refreshEntrustLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FuturesEntrustDetailActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImage = null;
        target.rvEntrustDetail = null;
        target.refreshEntrustLayout = null;
    }
}
