/*
 * Binds ShareHoldingManagerFragment's two lists and four colors from its inflated view, and undoes
 * the view part on unbind. The constructor looks up both RecyclerViews by id and reads the C905
 * and C906 day and night colors from the view's context. unbind drops the fragment and both list
 * references.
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

public class ShareHoldingManagerFragment_ViewBinding implements Unbinder {
    private ShareHoldingManagerFragment fragment;

    @UiThread
    public ShareHoldingManagerFragment_ViewBinding(ShareHoldingManagerFragment shareHoldingManagerFragment, View view) {
        this.fragment = shareHoldingManagerFragment;
        // The director list comes from the view with id recyclerView. Each lookup fails if the
        // layout has no such id or if the view found is not a RecyclerView.
        shareHoldingManagerFragment.directorRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'directorRecyclerView'", RecyclerView.class);
        shareHoldingManagerFragment.executiveRecyclerView = Utils.findRequiredViewAsType(view, R.id.executiveRecyclerView, "field 'executiveRecyclerView'", RecyclerView.class);
        Context context = view.getContext();
        shareHoldingManagerFragment.c905Color = ContextCompat.getColor(context, R.color.C905);
        shareHoldingManagerFragment.c906Color = ContextCompat.getColor(context, R.color.C906);
        shareHoldingManagerFragment.c905NightColor = ContextCompat.getColor(context, R.color.C905_night);
        shareHoldingManagerFragment.c906NightColor = ContextCompat.getColor(context, R.color.C906_night);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareHoldingManagerFragment shareHoldingManagerFragment = this.fragment;
        if (shareHoldingManagerFragment != null) {
            // Clearing the target first makes a second unbind reach the exception below. The int
            // colors are left as they are.
            this.fragment = null;
            shareHoldingManagerFragment.directorRecyclerView = null;
            shareHoldingManagerFragment.executiveRecyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
