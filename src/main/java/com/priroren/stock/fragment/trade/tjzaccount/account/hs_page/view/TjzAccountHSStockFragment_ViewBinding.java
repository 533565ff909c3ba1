/*
 * Binds the HS account fragment's four view fields from a root view and clears them again. The
 * constructor looks each view up by id and type and assigns it to the target. unbind drops the
 * target and nulls the same fields, so it can succeed only once.
 */
package com.priroren.stock.fragment.trade.tjzaccount.account.hs_page.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.indicator.GpnTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：HS 账户持仓页的视图绑定
 *
 */

public class TjzAccountHSStockFragment_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null marks the bindings as already cleared.
     */
    private TjzAccountHSStockFragment target;

    @UiThread
    public TjzAccountHSStockFragment_ViewBinding(TjzAccountHSStockFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or has a different type, naming the
        // field in its message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_tjz_account_stock, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvPageList = Utils.findRequiredViewAsType(source, R.id.rv_page_list, "field 'rvPageList'", RecyclerView.class);
        target.myIndicator = Utils.findRequiredViewAsType(source, R.id.myIndicator, "field 'myIndicator'", GpnTabLayout.class);
        target.vpPositionContent = Utils.findRequiredViewAsType(source, R.id.vp_position_content, "field 'vpPositionContent'", FixHeightViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TjzAccountHSStockFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvPageList = null;
        target.myIndicator = null;
        target.vpPositionContent = null;
    }
}
