/*
 * Connects the fragment's annotated fields to views found by id in the given root view, and routes
 * clicks on the back-to-top button to onViewClick. Each lookup is a required one, so a missing id
 * or a view of the wrong type fails during construction. unbind clears all five fields and the
 * click listener, and it may be called only once.
 */
package com.priroren.stock.live.fragment.viewpoint.view;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.live.button.FloatingButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatViewpointFragment_ViewBinding implements Unbinder {
    private ChatViewpointFragment target;

    private View clickView;

    @UiThread
    public ChatViewpointFragment_ViewBinding(final ChatViewpointFragment target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mViewPointRV = Utils.findRequiredViewAsType(source, R.id.viewpoint_rv, "field 'mViewPointRV'", RecyclerView.class);
        target.mLoadingTV = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'mLoadingTV'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.to_top_fb, "field 'mToTopFB' and method 'onViewClick'");
        target.mToTopFB = Utils.castView(view, R.id.to_top_fb, "field 'mToTopFB'", FloatingButton.class);
        clickView = view;
        // A debouncing listener drops rapid repeat clicks before calling onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mVipRG = Utils.findRequiredViewAsType(source, R.id.vip_rg, "field 'mVipRG'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatViewpointFragment target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mViewPointRV = null;
        target.mLoadingTV = null;
        target.mToTopFB = null;
        target.mVipRG = null;

        // The button is kept in clickView so its listener can be removed after the target fields
        // are nulled.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
