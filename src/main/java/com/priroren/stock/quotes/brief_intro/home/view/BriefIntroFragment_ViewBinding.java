/*
 * Binds BriefIntroFragment's three view fields from the inflated layout and clears them again on
 * unbind. Each lookup is required, so a layout missing one of these ids fails at bind time instead
 * of leaving a null field.
 */
package com.priroren.stock.quotes.brief_intro.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class BriefIntroFragment_ViewBinding implements Unbinder {
    private BriefIntroFragment target;

    @UiThread
    public BriefIntroFragment_ViewBinding(BriefIntroFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BriefIntroFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.vEmpty = null;
      target.vLoading = null;
    }
}
