/*
 * Wires the activity's annotated fields and click handlers to its layout. The constructor looks up
 * each view by id, checks its type and stores it in the activity, then attaches debounced click
 * listeners on the back and help icons that forward to onViewClick. unbind reverses this, nulling
 * every field and detaching both listeners, and can run only once per binding.
 */
package com.priroren.stock.fragment.trade.tjzaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.StickyScrollLayout;
import com.priroren.stock.ui.component.panel.PanelView;

public class RiskManageUSTJZActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses null to detect a repeated call.
     */
    private RiskManageUSTJZActivity target;

    /**
     * Kept so unbind can remove the listener set on the back icon; the next field does the same
     * for the help icon.
     */
    private View view2131299497;
    private View view2131299499;

    @UiThread
    public RiskManageUSTJZActivity_ViewBinding(final RiskManageUSTJZActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the stated type, naming the
        // field in the message, so a layout mismatch fails at bind time rather than later.
        target.sslRiskLayout = Utils.findRequiredViewAsType(source, R.id.ssl_risk_layout, "field 'sslRiskLayout'", StickyScrollLayout.class);
        target.tvSaveLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_save_level_1, "field 'tvSaveLevel1'", TextView.class);
        target.tvSaveLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_save_level_2, "field 'tvSaveLevel2'", TextView.class);
        target.tvSaveLevel3 = Utils.findRequiredViewAsType(source, R.id.tv_save_level_3, "field 'tvSaveLevel3'", TextView.class);
        target.tvSaveLevel4 = Utils.findRequiredViewAsType(source, R.id.tv_save_level_4, "field 'tvSaveLevel4'", TextView.class);
        target.tvSaveLevelTips = Utils.findRequiredViewAsType(source, R.id.tv_save_level_tips, "field 'tvSaveLevelTips'", TextView.class);
        target.tvUserStateValue = Utils.findRequiredViewAsType(source, R.id.user_state_value_tv, "field 'tvUserStateValue'", TextView.class);
        target.panelRiskView = Utils.findRequiredViewAsType(source, R.id.panel_risk, "field 'panelRiskView'", PanelView.class);
        target.ivRiskDes = Utils.findRequiredViewAsType(source, R.id.iv_risk_des, "field 'ivRiskDes'", ImageView.class);
        
        target.financingAmountValueTv = Utils.findRequiredViewAsType(source, R.id.financing_amount_value_tv, "field 'financingAmountValueTv'", TextView.class);
        target.groupMarginCalls = Utils.findRequiredViewAsType(source, R.id.ll_margin_calls, "field 'groupMarginCalls'", Group.class);
        target.tvMarginCalls = Utils.findRequiredViewAsType(source, R.id.margin_value_tv, "field 'tvMarginCalls'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        view2131299497 = view;
        // The debouncing listener drops a click that follows another before the main thread has
        // run again, so a double tap cannot fire onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_risk_help, "method 'onViewClick'");
        view2131299499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RiskManageUSTJZActivity target = this.target;
        // A second call fails here rather than touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first so this binder no longer holds the activity.
        this.target = null;

        target.sslRiskLayout = null;
        target.tvSaveLevel1 = null;
        target.tvSaveLevel2 = null;
        target.tvSaveLevel3 = null;
        target.tvSaveLevel4 = null;
        target.tvSaveLevelTips = null;
        target.tvUserStateValue = null;
        target.panelRiskView = null;
        target.ivRiskDes = null;
        
        target.financingAmountValueTv = null;
        target.groupMarginCalls = null;
        target.tvMarginCalls = null;

        // Removing the listeners cuts the link from each view to the activity that the anonymous
        // listeners carry through target.
        view2131299497.setOnClickListener(null);
        view2131299497 = null;
        view2131299499.setOnClickListener(null);
        view2131299499 = null;
    }
}
