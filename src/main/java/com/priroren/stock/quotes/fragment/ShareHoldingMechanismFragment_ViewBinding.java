/*
 * Attaches ShareHoldingMechanismFragment to its inflated view. The constructor fills the five view
 * fields, installs a debounced click handler on the details view and resolves the four day and
 * night colors. unbind nulls the view fields and removes the click handler. The fragment's
 * initView reads the fields set here.
 */
package com.priroren.stock.quotes.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.multisnap.MultiSnapHorizontalScrollView;
import com.priroren.stock.ui.component.multisnap.MultiSnapRecyclerView;

public class ShareHoldingMechanismFragment_ViewBinding implements Unbinder {
    private ShareHoldingMechanismFragment target;
    private View clickView;

    @UiThread
    public ShareHoldingMechanismFragment_ViewBinding(final ShareHoldingMechanismFragment shareHoldingMechanismFragment, View view) {
        // target keeps the fragment so unbind can clear its fields. Once target is null, unbind
        // throws.
        this.target = shareHoldingMechanismFragment;
        // Each lookup fails if the layout lacks the id or if the view found has another type.
        shareHoldingMechanismFragment.rvLayer = Utils.findRequiredViewAsType(view, R.id.rv_layer, "field 'rvLayer'", RecyclerView.class);
        shareHoldingMechanismFragment.topView = Utils.findRequiredViewAsType(view, R.id.top_view, "field 'topView'", LinearLayout.class);
        shareHoldingMechanismFragment.rvRoom = Utils.findRequiredViewAsType(view, R.id.rv_room, "field 'rvRoom'", MultiSnapRecyclerView.class);
        shareHoldingMechanismFragment.svRoom = Utils.findRequiredViewAsType(view, R.id.sv_room, "field 'svRoom'", MultiSnapHorizontalScrollView.class);
        shareHoldingMechanismFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        // The details view is found without being stored in any fragment field. It is kept only in
        // clickView, so unbind can remove its listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_details, "method 'onViewClicked'");
        this.clickView = findRequiredView;
        // The debouncing listener drops repeated clicks that arrive too close together, then
        // forwards each accepted click to onViewClicked on the fragment captured here.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                shareHoldingMechanismFragment.onViewClicked();
            }
        });
        // The colors are resolved from the view's context at bind time, and unbind does not reset
        // them.
        Context context = view.getContext();
        shareHoldingMechanismFragment.c905Color = ContextCompat.getColor(context, R.color.C905);
        shareHoldingMechanismFragment.c906Color = ContextCompat.getColor(context, R.color.C906);
        shareHoldingMechanismFragment.c905NightColor = ContextCompat.getColor(context, R.color.C905_night);
        shareHoldingMechanismFragment.c906NightColor = ContextCompat.getColor(context, R.color.C906_night);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareHoldingMechanismFragment shareHoldingMechanismFragment = this.target;
        if (shareHoldingMechanismFragment != null) {
            this.target = null;
            shareHoldingMechanismFragment.rvLayer = null;
            shareHoldingMechanismFragment.topView = null;
            shareHoldingMechanismFragment.rvRoom = null;
            shareHoldingMechanismFragment.svRoom = null;
            shareHoldingMechanismFragment.recyclerView = null;
            // Removing the listener stops the details view from holding a reference to the
            // fragment through the anonymous handler.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
