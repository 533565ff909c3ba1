/*
 * Butter Knife binding that fills the fragment's refreshLayout and novTips from the view and sets
 * both to null on unbind. The constructor fails when either required view is missing.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.all_page;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllAccountPageTjzFragment_ViewBinding implements Unbinder {
    private AllAccountPageTjzFragment fragment;

    @UiThread
    public AllAccountPageTjzFragment_ViewBinding(AllAccountPageTjzFragment fragment, View view) {
        this.fragment = fragment;
        fragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.novTips = Utils.findRequiredViewAsType(view, R.id.nov_tips, "field 'novTips'", NetworkOutageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AllAccountPageTjzFragment target = fragment;
        // A second unbind throws, because the first call sets fragment to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        fragment=null;
        target.refreshLayout = null;
        target.novTips = null;
    }
}
