/*
 * Wraps the risk management layout, whose top element is a StickyScrollLayout, and exposes typed
 * references to its title bar, text views, image views, Group and TjzRiskManagePanelView. The
 * inflate methods build the tree from the layout resource and pass its root to bind. bind looks up
 * each child by id and constructs the object only when none is missing. The scroll container is
 * not looked up at all: the root itself fills both the private rootView and the public sslRisk.
 * After construction the binding only hands out these final references.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.StickyScrollLayout;
import com.priroren.stock.ui.component.panel.TjzRiskManagePanelView;

public final class ActivityRiskManageTjzUs2Binding implements ViewBinding {
    /**
     * bind casts the incoming view to StickyScrollLayout for this field and for sslRisk, so the
     * two hold the same object.
     */
    @NonNull
    private final StickyScrollLayout rootView;

    @NonNull
    public final ConstraintLayout clRiskTitleBar;

    @NonNull
    public final TextView financingAmountTitleTv;

    @NonNull
    public final TextView financingAmountValueTv;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view listed in
     * its referenced ids. Setting visibility on this field can therefore show or hide several
     * views together; which views is decided in the layout.
     */
    @NonNull
    public final Group groupRiskMarginCalls;

    @NonNull
    public final ImageView ivRiskBack;

    @NonNull
    public final ImageView ivRiskDes;

    @NonNull
    public final ImageView ivRiskMarginCallsTips;

    @NonNull
    public final TjzRiskManagePanelView panelRiskManage;

    /**
     * This refers to the root, not a child. sslRisk and getRoot() are the same view, so changes
     * through either reference reach the same object.
     */
    @NonNull
    public final StickyScrollLayout sslRisk;

    @NonNull
    public final TextView tvRiskCurrentTips;

    @NonNull
    public final TextView tvRiskMarginCalls;

    @NonNull
    public final TextView tvRiskMarginCallsValue;

    @NonNull
    public final TextView tvRiskSaveLevel1;

    @NonNull
    public final TextView tvRiskSaveLevel3;

    @NonNull
    public final TextView tvRiskSaveLevel4;

    @NonNull
    public final TextView tvRiskSaveLevelTips;

    @NonNull
    public final TextView tvRiskUserState;

    @NonNull
    public final TextView tvRiskUserStateValue;

    /**
     * Private; bind passes rootView and sslRisk as the same instance.
     */
    private ActivityRiskManageTjzUs2Binding(@NonNull StickyScrollLayout rootView,
            @NonNull ConstraintLayout clRiskTitleBar, @NonNull TextView financingAmountTitleTv,
            @NonNull TextView financingAmountValueTv, @NonNull Group groupRiskMarginCalls,
            @NonNull ImageView ivRiskBack, @NonNull ImageView ivRiskDes,
            @NonNull ImageView ivRiskMarginCallsTips, @NonNull TjzRiskManagePanelView panelRiskManage,
            @NonNull StickyScrollLayout sslRisk, @NonNull TextView tvRiskCurrentTips,
            @NonNull TextView tvRiskMarginCalls, @NonNull TextView tvRiskMarginCallsValue,
            @NonNull TextView tvRiskSaveLevel1, @NonNull TextView tvRiskSaveLevel3,
            @NonNull TextView tvRiskSaveLevel4, @NonNull TextView tvRiskSaveLevelTips,
            @NonNull TextView tvRiskUserState, @NonNull TextView tvRiskUserStateValue) {
        this.rootView = rootView;
        this.clRiskTitleBar = clRiskTitleBar;
        this.financingAmountTitleTv = financingAmountTitleTv;
        this.financingAmountValueTv = financingAmountValueTv;
        this.groupRiskMarginCalls = groupRiskMarginCalls;
        this.ivRiskBack = ivRiskBack;
        this.ivRiskDes = ivRiskDes;
        this.ivRiskMarginCallsTips = ivRiskMarginCallsTips;
        this.panelRiskManage = panelRiskManage;
        this.sslRisk = sslRisk;
        this.tvRiskCurrentTips = tvRiskCurrentTips;
        this.tvRiskMarginCalls = tvRiskMarginCalls;
        this.tvRiskMarginCallsValue = tvRiskMarginCallsValue;
        this.tvRiskSaveLevel1 = tvRiskSaveLevel1;
        this.tvRiskSaveLevel3 = tvRiskSaveLevel3;
        this.tvRiskSaveLevel4 = tvRiskSaveLevel4;
        this.tvRiskSaveLevelTips = tvRiskSaveLevelTips;
        this.tvRiskUserState = tvRiskUserState;
        this.tvRiskUserStateValue = tvRiskUserStateValue;
    }

    @Override
    @NonNull
    public StickyScrollLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not resolved against any
     * container. The caller must add getRoot() itself.
     */
    @NonNull
    public static ActivityRiskManageTjzUs2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is called on it.
     */
    @NonNull
    public static ActivityRiskManageTjzUs2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, which bind needs as
        // a StickyScrollLayout. Passing parent still lets the inflater create matching layout
        // params.
        View root = inflater.inflate(R.layout.activity_risk_manage_tjz_us2, parent, false);
        // Adding by hand after inflating gives the same tree as attachToRoot true, while the
        // returned view stays the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws with the root already placed in
        // parent.
        return bind(root);
    }

    /**
     * Looks up each listed id in rootView's subtree in a fixed order. The current id is written
     * before every search, so a failure can name it.
     */
    @NonNull
    public static ActivityRiskManageTjzUs2Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Any break jumps past the return to the exception code. Finishing the block always
        // returns a binding.
        missingId: {
            id = R.id.cl_risk_title_bar;
            ConstraintLayout clRiskTitleBar = rootView.findViewById(id);
            if (clRiskTitleBar == null) {
                break missingId;
            }

            id = R.id.financing_amount_title_tv;
            TextView financingAmountTitleTv = rootView.findViewById(id);
            if (financingAmountTitleTv == null) {
                break missingId;
            }

            id = R.id.financing_amount_value_tv;
            TextView financingAmountValueTv = rootView.findViewById(id);
            if (financingAmountValueTv == null) {
                break missingId;
            }

            id = R.id.group_risk_margin_calls;
            Group groupRiskMarginCalls = rootView.findViewById(id);
            if (groupRiskMarginCalls == null) {
                break missingId;
            }

            id = R.id.iv_risk_back;
            ImageView ivRiskBack = rootView.findViewById(id);
            if (ivRiskBack == null) {
                break missingId;
            }

            id = R.id.iv_risk_des;
            ImageView ivRiskDes = rootView.findViewById(id);
            if (ivRiskDes == null) {
                break missingId;
            }

            id = R.id.iv_risk_margin_calls_tips;
            ImageView ivRiskMarginCallsTips = rootView.findViewById(id);
            if (ivRiskMarginCallsTips == null) {
                break missingId;
            }

            id = R.id.panel_risk_manage;
            TjzRiskManagePanelView panelRiskManage = rootView.findViewById(id);
            if (panelRiskManage == null) {
                break missingId;
            }

            // This step does no lookup and leaves id unchanged, because the root itself is the
            // scroll layout. If the root is any other type, this cast throws ClassCastException
            // after the first eight lookups have passed, instead of the missing-view exception.
            StickyScrollLayout sslRisk = (StickyScrollLayout) rootView;

            id = R.id.tv_risk_current_tips;
            TextView tvRiskCurrentTips = rootView.findViewById(id);
            if (tvRiskCurrentTips == null) {
                break missingId;
            }

            id = R.id.tv_risk_margin_calls;
            TextView tvRiskMarginCalls = rootView.findViewById(id);
            if (tvRiskMarginCalls == null) {
                break missingId;
            }

            id = R.id.tv_risk_margin_calls_value;
            TextView tvRiskMarginCallsValue = rootView.findViewById(id);
            if (tvRiskMarginCallsValue == null) {
                break missingId;
            }

            id = R.id.tv_risk_save_level_1;
            TextView tvRiskSaveLevel1 = rootView.findViewById(id);
            if (tvRiskSaveLevel1 == null) {
                break missingId;
            }

            id = R.id.tv_risk_save_level_3;
            TextView tvRiskSaveLevel3 = rootView.findViewById(id);
            if (tvRiskSaveLevel3 == null) {
                break missingId;
            }

            id = R.id.tv_risk_save_level_4;
            TextView tvRiskSaveLevel4 = rootView.findViewById(id);
            if (tvRiskSaveLevel4 == null) {
                break missingId;
            }

            id = R.id.tv_risk_save_level_tips;
            TextView tvRiskSaveLevelTips = rootView.findViewById(id);
            if (tvRiskSaveLevelTips == null) {
                break missingId;
            }

            id = R.id.tv_risk_user_state;
            TextView tvRiskUserState = rootView.findViewById(id);
            if (tvRiskUserState == null) {
                break missingId;
            }

            id = R.id.tv_risk_user_state_value;
            TextView tvRiskUserStateValue = rootView.findViewById(id);
            if (tvRiskUserStateValue == null) {
                break missingId;
            }

            // The root is cast again here for the rootView argument; both casts yield the same
            // object.
            return new ActivityRiskManageTjzUs2Binding((StickyScrollLayout) rootView, clRiskTitleBar,
                    financingAmountTitleTv, financingAmountValueTv, groupRiskMarginCalls, ivRiskBack, ivRiskDes,
                    ivRiskMarginCallsTips, panelRiskManage, sslRisk, tvRiskCurrentTips, tvRiskMarginCalls,
                    tvRiskMarginCallsValue, tvRiskSaveLevel1, tvRiskSaveLevel3, tvRiskSaveLevel4,
                    tvRiskSaveLevelTips, tvRiskUserState, tvRiskUserStateValue);
        }
        // Example: if tv_risk_save_level_3 were absent while every id before it resolved, id would
        // still equal R.id.tv_risk_save_level_3. getResourceName would then give its
        // package:id/tv_risk_save_level_3 name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time, with the id named, keeps a null out of the @NonNull public fields
        // instead of letting it surface at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
