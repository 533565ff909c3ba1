/*
 * Binds the fund table fragment's recycler view and tvToHolderDetail click, and resolves four
 * colors from resources into its int fields. Both the day and night pairs are loaded, so the
 * fragment can choose by skin mode later. unbind clears the view field and the click listener and
 * may be called only once.
 */
package com.priroren.stock.quotes.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class ShareHoldingFundFragment_ViewBinding implements Unbinder {
    private ShareHoldingFundFragment target;

    private View holderDetailView;

    @UiThread
    public ShareHoldingFundFragment_ViewBinding(final ShareHoldingFundFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvToHolderDetail, "method 'onViewClicked'");
        holderDetailView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        // Colors are resolved with the inflated view's context through ContextCompat, once at bind
        // time.
        Context context = source.getContext();
        target.c905Color = ContextCompat.getColor(context, R.color.c_905);
        target.c906Color = ContextCompat.getColor(context, R.color.c_906);
        target.c905NightColor = ContextCompat.getColor(context, R.color._module_905);
        target.c906NightColor = ContextCompat.getColor(context, R.color._module_906);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareHoldingFundFragment target = this.target;
        // The first unbind clears target, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // The listener is removed so the retained view no longer calls into the fragment after
        // unbind.
        holderDetailView.setOnClickListener(null);
        holderDetailView = null;
    }
}
