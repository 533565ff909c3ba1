/*
 * Butter Knife binder for BulletinListFragment. The constructor finds the refresh layout and the
 * RecyclerView in the inflated view by id and assigns them to the fragment's fields. It fails with
 * an IllegalStateException if either view is missing or of the wrong type. unbind sets both fields
 * back to null.
 */
package com.priroren.stock.activity.main.fragment.discovery.bulletin.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BulletinListFragment_ViewBinding implements Unbinder {
    private BulletinListFragment target;

    @UiThread
    public BulletinListFragment_ViewBinding(BulletinListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvBulletin = Utils.findRequiredViewAsType(source, R.id.rv_bulletin, "field 'rvBulletin'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BulletinListFragment target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvBulletin = null;
    }
}
