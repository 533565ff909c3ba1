/*
 * Assigns MorningPaperFragment's four view fields from the root view and nulls them in unbind. The
 * constructor fails if any id is missing or of the wrong type.
 */
package com.priroren.stock.fragment.daytrade.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MorningPaperFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; it doubles as the already-cleared check.
     */
    private MorningPaperFragment target;

    @UiThread
    public MorningPaperFragment_ViewBinding(MorningPaperFragment morningPaperFragment, View view) {
        this.target = morningPaperFragment;
        morningPaperFragment.tvTitle = Utils.findRequiredViewAsType(view, 2131303900, "field 'tvTitle'", TextView.class);
        morningPaperFragment.tvOpenMind = Utils.findRequiredViewAsType(view, 2131303899, "field 'tvOpenMind'", TextView.class);
        morningPaperFragment.tvDes = Utils.findRequiredViewAsType(view, 2131303893, "field 'tvDes'", TextView.class);
        // rvMorningPaper must be a RecyclerView, since initView sets a layout manager and an
        // adapter on it.
        morningPaperFragment.rvMorningPaper = Utils.findRequiredViewAsType(view, 2131301399, "field 'rvMorningPaper'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MorningPaperFragment morningPaperFragment = this.target;
        // Only the first unbind succeeds; target is cleared before the fields, so a repeated call
        // throws here.
        if (morningPaperFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        morningPaperFragment.tvTitle = null;
        morningPaperFragment.tvOpenMind = null;
        morningPaperFragment.tvDes = null;
        morningPaperFragment.rvMorningPaper = null;
    }
}
