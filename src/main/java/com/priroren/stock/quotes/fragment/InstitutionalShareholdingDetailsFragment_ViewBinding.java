/*
 * Binds the fragment's two view fields and four colour fields from an inflated layout, and clears
 * the view fields again on unbind.
 */
package com.priroren.stock.quotes.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InstitutionalShareholdingDetailsFragment_ViewBinding implements Unbinder {
    private InstitutionalShareholdingDetailsFragment target;

    /**
     * findRequiredViewAsType fails when an id is missing or has the wrong view type. Colours are
     * resolved through the source view's context, so they follow that context's resources.
     */
    @UiThread
    public InstitutionalShareholdingDetailsFragment_ViewBinding(InstitutionalShareholdingDetailsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.table_view, "field 'recyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

        Context context = source.getContext();
        target.c905Color = ContextCompat.getColor(context, R.color.c905);
        target.c906Color = ContextCompat.getColor(context, R.color.c906);
        target.c905NightColor = ContextCompat.getColor(context, R.color.c905_night);
        target.c906NightColor = ContextCompat.getColor(context, R.color.c906_night);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstitutionalShareholdingDetailsFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; the int colour fields keep their resolved values.
        target.recyclerView = null;
        target.mSmartRefreshLayout = null;
    }
}
