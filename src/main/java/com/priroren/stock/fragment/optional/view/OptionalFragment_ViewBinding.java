/*
 * Looks up seven views by resource id in a fragment's root view and writes them into the
 * fragment's fields, then clears those fields again on unbind. The constructor runs on the UI
 * thread once the layout exists, and unbind can be called only once per binding.
 */
package com.priroren.stock.fragment.optional.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OptionalFragment_ViewBinding implements Unbinder {
    private OptionalFragment target;

    /**
     * Every lookup is required. A missing id, or a view of another class for the two typed
     * lookups, throws. The quoted text names the field in that message.
     */
    @UiThread
    public OptionalFragment_ViewBinding(OptionalFragment optionalFragment, View view) {
        this.target = optionalFragment;
        optionalFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        optionalFragment.rvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        optionalFragment.vLoading = Utils.findRequiredView(view, R.id.v_loading, "field 'vLoading'");
        optionalFragment.vEmptyBG = Utils.findRequiredView(view, R.id.v_empty_bg, "field 'vEmptyBG'");
        optionalFragment.vHeader = Utils.findRequiredView(view, R.id.header, "field 'vHeader'");
        optionalFragment.otherHeader = Utils.findRequiredView(view, R.id.other_header, "field 'otherHeader'");
        optionalFragment.commonHeader = Utils.findRequiredView(view, R.id.common_header, "field 'commonHeader'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OptionalFragment optionalFragment = this.target;
        if (optionalFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated call reach the exception
        // above instead of nulling the fields again.
        this.target = null;
        optionalFragment.refreshLayout = null;
        optionalFragment.rvContent = null;
        optionalFragment.vLoading = null;
        optionalFragment.vEmptyBG = null;
        optionalFragment.vHeader = null;
        optionalFragment.otherHeader = null;
        optionalFragment.commonHeader = null;
    }
}
