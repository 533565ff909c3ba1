/*
 * Connects FuTabFragment's annotated fields to the views in its inflated layout and routes clicks
 * on the tips-detail text to onViewClick. The constructor must run before the fragment uses any
 * bound field, and unbind later clears every field and detaches the click listener. Any required
 * view that is missing, or that has the wrong type, makes the lookup fail.
 */
package com.priroren.stock.quotes.futab.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FuTabFragment_ViewBinding implements Unbinder {
    private FuTabFragment target;

    private View tipsDetailView;

    @UiThread
    public FuTabFragment_ViewBinding(FuTabFragment target, View source) {
        this.target = target;

        target.groupTopBG = Utils.findRequiredViewAsType(source, R.id.group_top_bg, "field 'groupTopBG'", Group.class);
        target.ivTipsBG = Utils.findRequiredViewAsType(source, R.id.iv_tips_bg, "field 'ivTipsBG'", ImageView.class);
        target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tvTipsContent'", TextView.class);
        View view;
        // A single lookup serves both the field and the click binding, and the view is kept in
        // tipsDetailView so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_tips_detail, "field 'tvTipsDetail' and method 'onViewClick'");
        target.tvTipsDetail = Utils.castView(view, R.id.tv_tips_detail, "field 'tvTipsDetail'",
                TextView.class);
        tipsDetailView = view;
        // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive together before
        // it passes the click on to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvFuTab = Utils.findRequiredViewAsType(source, R.id.rv_fu_tab, "field 'rvFuTab'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FuTabFragment t = this.target;
        // target is set to null on the first unbind, so a second call throws instead of running
        // again.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        t.groupTopBG = null;
        t.ivTipsBG = null;
        t.tvTipsContent = null;
        t.tvTipsDetail = null;
        t.refreshLayout = null;
        t.rvFuTab = null;
        tipsDetailView.setOnClickListener(null);
        tipsDetailView = null;
    }
}
