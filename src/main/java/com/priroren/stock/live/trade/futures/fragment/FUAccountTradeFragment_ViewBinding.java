/*
 * Connects seven view fields of FUAccountTradeFragment to views in the inflated layout by ID and
 * clears them again on unbind. Each lookup uses ButterKnife's required-view helper, which throws
 * if the ID is missing or the view has another type.
 */
package com.priroren.stock.live.trade.futures.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class FUAccountTradeFragment_ViewBinding implements Unbinder {
    private FUAccountTradeFragment target;

    @UiThread
    public FUAccountTradeFragment_ViewBinding(FUAccountTradeFragment target, View source) {
        this.target = target;

        target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", ClassicsHeader.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabSegment.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FixHeightViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.openCLayout = Utils.findRequiredViewAsType(source, R.id.cl_fuopen_account, "field 'openCLayout'", ConstraintLayout.class);
        target.futuresOpenBtn = Utils.findRequiredViewAsType(source, R.id.btn_to_account, "field 'futuresOpenBtn'", SuperButton.class);
        target.futuresMoneyBtn = Utils.findRequiredViewAsType(source, R.id.btn_to_setting, "field 'futuresMoneyBtn'", SuperButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FUAccountTradeFragment target = this.target;
        // A second unbind throws, because the first call clears the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once the fields are nulled, the fragment must not touch these views again until a new
        // binding is made.
        target.refreshHeader = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.refreshLayout = null;
        target.openCLayout = null;
        target.futuresOpenBtn = null;
        target.futuresMoneyBtn = null;
    }
}
