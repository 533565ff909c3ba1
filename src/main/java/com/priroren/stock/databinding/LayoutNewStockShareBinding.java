/*
 * Binds the new-stock share layout, a ConstraintLayout that holds 35 id-addressed children, and
 * exposes each child plus the root as a public final field. inflate builds the tree without
 * attaching it, adds it to parent only on request, and passes the inflated root to bind. bind
 * casts the root, looks up each child in a fixed order, and returns a binding only if every lookup
 * finds a view. The first id that is not found ends the lookup and produces a NullPointerException
 * naming it. clShareNewStockBg and getRoot return the same root object, and all other fields are
 * its descendants.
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
import com.priroren.stock.ui.component.CircleImageView;

public final class LayoutNewStockShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView civShareNewStockAvatar;

    @NonNull
    public final ConstraintLayout clShareNewStockBg;

    @NonNull
    public final Group groupShareNewStockSubEd;

    @NonNull
    public final Group groupShareNewStockSubIng;

    @NonNull
    public final Group groupShareNewStockWin;

    @NonNull
    public final ImageView ivShareNewStockBottomBg;

    @NonNull
    public final ImageView ivShareNewStockBottomLogo;

    @NonNull
    public final ImageView ivShareNewStockBottomQrCode;

    @NonNull
    public final ImageView ivShareNewStockBottomTitle;

    @NonNull
    public final ImageView ivShareNewStockSeal;

    @NonNull
    public final ImageView ivShareNewStockState;

    @NonNull
    public final ImageView ivShareNewStockText;

    @NonNull
    public final ImageView ivShareNewStockTopBg;

    @NonNull
    public final TextView tvShareNewStockBottomDes;

    @NonNull
    public final TextView tvShareNewStockCount;

    @NonNull
    public final TextView tvShareNewStockCountValue;

    @NonNull
    public final TextView tvShareNewStockDateRight;

    @NonNull
    public final TextView tvShareNewStockDateRightValue;

    @NonNull
    public final TextView tvShareNewStockDateTime;

    @NonNull
    public final TextView tvShareNewStockEndDateTime;

    @NonNull
    public final TextView tvShareNewStockMarketAndCode;

    @NonNull
    public final TextView tvShareNewStockName;

    @NonNull
    public final TextView tvShareNewStockSubCountLeft;

    @NonNull
    public final TextView tvShareNewStockSubCountLeftValue;

    @NonNull
    public final TextView tvShareNewStockTopStateText;

    @NonNull
    public final TextView tvShareNewStockUserName;

    @NonNull
    public final View vShareNewStockBottomLeftPos;

    @NonNull
    public final View vShareNewStockBottomRightPos;

    @NonNull
    public final View vShareNewStockCenterBottomBg;

    @NonNull
    public final View vShareNewStockCenterDottedLine;

    @NonNull
    public final View vShareNewStockCenterPos;

    @NonNull
    public final View vShareNewStockCenterTopBg;

    @NonNull
    public final View vShareNewStockContentBg;

    @NonNull
    public final View vShareNewStockDateLineLeft;

    @NonNull
    public final View vShareNewStockDateLineRight;

    @NonNull
    public final View vShareNewStockVLine;

    /**
     * There are 37 positional parameters, many of the same type. Swapping two ImageView, TextView
     * or View arguments here or at the call in bind would still compile but would bind the wrong
     * view to a field, so both lists must keep the same order as the field declarations.
     */
    private LayoutNewStockShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView civShareNewStockAvatar,
            @NonNull ConstraintLayout clShareNewStockBg, @NonNull Group groupShareNewStockSubEd,
            @NonNull Group groupShareNewStockSubIng, @NonNull Group groupShareNewStockWin,
            @NonNull ImageView ivShareNewStockBottomBg, @NonNull ImageView ivShareNewStockBottomLogo,
            @NonNull ImageView ivShareNewStockBottomQrCode,
            @NonNull ImageView ivShareNewStockBottomTitle, @NonNull ImageView ivShareNewStockSeal,
            @NonNull ImageView ivShareNewStockState, @NonNull ImageView ivShareNewStockText,
            @NonNull ImageView ivShareNewStockTopBg, @NonNull TextView tvShareNewStockBottomDes,
            @NonNull TextView tvShareNewStockCount, @NonNull TextView tvShareNewStockCountValue,
            @NonNull TextView tvShareNewStockDateRight,
            @NonNull TextView tvShareNewStockDateRightValue,
            @NonNull TextView tvShareNewStockDateTime,
            @NonNull TextView tvShareNewStockEndDateTime,
            @NonNull TextView tvShareNewStockMarketAndCode, @NonNull TextView tvShareNewStockName,
            @NonNull TextView tvShareNewStockSubCountLeft,
            @NonNull TextView tvShareNewStockSubCountLeftValue,
            @NonNull TextView tvShareNewStockTopStateText,
            @NonNull TextView tvShareNewStockUserName, @NonNull View vShareNewStockBottomLeftPos,
            @NonNull View vShareNewStockBottomRightPos,
            @NonNull View vShareNewStockCenterBottomBg,
            @NonNull View vShareNewStockCenterDottedLine, @NonNull View vShareNewStockCenterPos,
            @NonNull View vShareNewStockCenterTopBg, @NonNull View vShareNewStockContentBg,
            @NonNull View vShareNewStockDateLineLeft, @NonNull View vShareNewStockDateLineRight,
            @NonNull View vShareNewStockVLine) {
        // Assignment only; every argument was checked for null by bind before this constructor
        // runs.
        this.rootView = rootView;
        this.civShareNewStockAvatar = civShareNewStockAvatar;
        this.clShareNewStockBg = clShareNewStockBg;
        this.groupShareNewStockSubEd = groupShareNewStockSubEd;
        this.groupShareNewStockSubIng = groupShareNewStockSubIng;
        this.groupShareNewStockWin = groupShareNewStockWin;
        this.ivShareNewStockBottomBg = ivShareNewStockBottomBg;
        this.ivShareNewStockBottomLogo = ivShareNewStockBottomLogo;
        this.ivShareNewStockBottomQrCode = ivShareNewStockBottomQrCode;
        this.ivShareNewStockBottomTitle = ivShareNewStockBottomTitle;
        this.ivShareNewStockSeal = ivShareNewStockSeal;
        this.ivShareNewStockState = ivShareNewStockState;
        this.ivShareNewStockText = ivShareNewStockText;
        this.ivShareNewStockTopBg = ivShareNewStockTopBg;
        this.tvShareNewStockBottomDes = tvShareNewStockBottomDes;
        this.tvShareNewStockCount = tvShareNewStockCount;
        this.tvShareNewStockCountValue = tvShareNewStockCountValue;
        this.tvShareNewStockDateRight = tvShareNewStockDateRight;
        this.tvShareNewStockDateRightValue = tvShareNewStockDateRightValue;
        this.tvShareNewStockDateTime = tvShareNewStockDateTime;
        this.tvShareNewStockEndDateTime = tvShareNewStockEndDateTime;
        this.tvShareNewStockMarketAndCode = tvShareNewStockMarketAndCode;
        this.tvShareNewStockName = tvShareNewStockName;
        this.tvShareNewStockSubCountLeft = tvShareNewStockSubCountLeft;
        this.tvShareNewStockSubCountLeftValue = tvShareNewStockSubCountLeftValue;
        this.tvShareNewStockTopStateText = tvShareNewStockTopStateText;
        this.tvShareNewStockUserName = tvShareNewStockUserName;
        this.vShareNewStockBottomLeftPos = vShareNewStockBottomLeftPos;
        this.vShareNewStockBottomRightPos = vShareNewStockBottomRightPos;
        this.vShareNewStockCenterBottomBg = vShareNewStockCenterBottomBg;
        this.vShareNewStockCenterDottedLine = vShareNewStockCenterDottedLine;
        this.vShareNewStockCenterPos = vShareNewStockCenterPos;
        this.vShareNewStockCenterTopBg = vShareNewStockCenterTopBg;
        this.vShareNewStockContentBg = vShareNewStockContentBg;
        this.vShareNewStockDateLineLeft = vShareNewStockDateLineLeft;
        this.vShareNewStockDateLineRight = vShareNewStockDateLineRight;
        this.vShareNewStockVLine = vShareNewStockVLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same instance as clShareNewStockBg.
        return rootView;
    }

    @NonNull
    public static LayoutNewStockShareBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params until the caller adds it
        // to a view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewStockShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflater never adds the view itself; parent, if present, only
        // supplies layout params, and adding happens once, below.
        View root = inflater.inflate(R.layout.layout_new_stock_share, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException
            // before any binding is made.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewStockShareBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // A break from anywhere inside skips the return and lands on the error path with id still
        // naming the lookup that failed.
        missingId: {
            id = R.id.civ_share_new_stock_avatar;
            // The generic findViewById casts to CircleImageView on assignment; a view of another
            // class under this id throws ClassCastException instead of the missing-id exception.
            CircleImageView civShareNewStockAvatar = rootView.findViewById(id);
            if (civShareNewStockAvatar == null) {
                break missingId;
            }

            // The root cast happens after the avatar lookup but before the rest. A missing avatar
            // is therefore reported even when the root is the wrong class, while a wrong root
            // class with the avatar present throws ClassCastException here before any group is
            // checked.
            ConstraintLayout clShareNewStockBg = (ConstraintLayout) rootView;

            id = R.id.group_share_new_stock_sub_ed;
            // Each Group is checked the same way as the views. A layout that drops a Group fails
            // binding even if the views it referenced are still present.
            Group groupShareNewStockSubEd = rootView.findViewById(id);
            if (groupShareNewStockSubEd == null) {
                break missingId;
            }

            id = R.id.group_share_new_stock_sub_ing;
            Group groupShareNewStockSubIng = rootView.findViewById(id);
            if (groupShareNewStockSubIng == null) {
                break missingId;
            }

            id = R.id.group_share_new_stock_win;
            Group groupShareNewStockWin = rootView.findViewById(id);
            if (groupShareNewStockWin == null) {
                break missingId;
            }

            id = R.id.iv_share_new_stock_bottom_bg;
            // From here the image views are resolved in declaration order; the first one missing
            // stops the lookups, so later ids are not checked and are not reported.
            ImageView ivShareNewStockBottomBg = rootView.findViewById(id);
            if (ivShareNewStockBottomBg == null) {
                break missingId;
            }

            id = R.id.iv_share_new_stock_bottom_logo;
            ImageView ivShareNewStockBottomLogo = rootView.findViewById(id);
            if (ivShareNewStockBottomLogo == null) {
                break missingId;
            }

            id = R.id.iv_share_new_stock_bottom_qr_code;
            ImageView ivShareNewStockBottomQrCode = rootView.findViewById(id);
            if (ivShareNewStockBottomQrCode == null) {
                break missingId;
            }

            id = R.id.iv_share_new_stock_bottom_title;
            ImageView ivShareNewStockBottomTitle = rootView.findViewById(id);
            if (ivShareNewStockBottomTitle == null) {
                break missingId;
            }

            id = R.id.iv_share_new_stock_seal;
            ImageView ivShareNewStockSeal = rootView.findViewById(id);
            if (ivShareNewStockSeal == null) {
                break missingId;
            }

            id = R.id.iv_share_new_stock_state;
            ImageView ivShareNewStockState = rootView.findViewById(id);
            if (ivShareNewStockState == null) {
                break missingId;
            }

            id = R.id.iv_share_new_stock_text;
            ImageView ivShareNewStockText = rootView.findViewById(id);
            if (ivShareNewStockText == null) {
                break missingId;
            }

            id = R.id.iv_share_new_stock_top_bg;
            ImageView ivShareNewStockTopBg = rootView.findViewById(id);
            if (ivShareNewStockTopBg == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_bottom_des;
            // The text-view lookups start here. Because id is overwritten before each call, the
            // reported name always belongs to the last attempted lookup, never to an earlier one
            // that succeeded.
            TextView tvShareNewStockBottomDes = rootView.findViewById(id);
            if (tvShareNewStockBottomDes == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_count;
            TextView tvShareNewStockCount = rootView.findViewById(id);
            if (tvShareNewStockCount == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_count_value;
            TextView tvShareNewStockCountValue = rootView.findViewById(id);
            if (tvShareNewStockCountValue == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_date_right;
            // The date-right label and its value field are separate lookups, so either one missing
            // on its own is enough to fail the whole binding.
            TextView tvShareNewStockDateRight = rootView.findViewById(id);
            if (tvShareNewStockDateRight == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_date_right_value;
            TextView tvShareNewStockDateRightValue = rootView.findViewById(id);
            if (tvShareNewStockDateRightValue == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_date_time;
            TextView tvShareNewStockDateTime = rootView.findViewById(id);
            if (tvShareNewStockDateTime == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_end_date_time;
            TextView tvShareNewStockEndDateTime = rootView.findViewById(id);
            if (tvShareNewStockEndDateTime == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_market_and_code;
            TextView tvShareNewStockMarketAndCode = rootView.findViewById(id);
            if (tvShareNewStockMarketAndCode == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_name;
            TextView tvShareNewStockName = rootView.findViewById(id);
            if (tvShareNewStockName == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_sub_count_left;
            TextView tvShareNewStockSubCountLeft = rootView.findViewById(id);
            if (tvShareNewStockSubCountLeft == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_sub_count_left_value;
            TextView tvShareNewStockSubCountLeftValue = rootView.findViewById(id);
            if (tvShareNewStockSubCountLeftValue == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_top_state_text;
            TextView tvShareNewStockTopStateText = rootView.findViewById(id);
            if (tvShareNewStockTopStateText == null) {
                break missingId;
            }

            id = R.id.tv_share_new_stock_user_name;
            TextView tvShareNewStockUserName = rootView.findViewById(id);
            if (tvShareNewStockUserName == null) {
                break missingId;
            }

            id = R.id.v_share_new_stock_bottom_left_pos;
            // Plain View lookups need no cast, so each of the ten remaining checks is purely a
            // null test.
            View vShareNewStockBottomLeftPos = rootView.findViewById(id);
            if (vShareNewStockBottomLeftPos == null) {
                break missingId;
            }

            id = R.id.v_share_new_stock_bottom_right_pos;
            View vShareNewStockBottomRightPos = rootView.findViewById(id);
            if (vShareNewStockBottomRightPos == null) {
                break missingId;
            }

            id = R.id.v_share_new_stock_center_bottom_bg;
            View vShareNewStockCenterBottomBg = rootView.findViewById(id);
            if (vShareNewStockCenterBottomBg == null) {
                break missingId;
            }

            id = R.id.v_share_new_stock_center_dotted_line;
            View vShareNewStockCenterDottedLine = rootView.findViewById(id);
            if (vShareNewStockCenterDottedLine == null) {
                break missingId;
            }

            id = R.id.v_share_new_stock_center_pos;
            View vShareNewStockCenterPos = rootView.findViewById(id);
            if (vShareNewStockCenterPos == null) {
                break missingId;
            }

            id = R.id.v_share_new_stock_center_top_bg;
            View vShareNewStockCenterTopBg = rootView.findViewById(id);
            if (vShareNewStockCenterTopBg == null) {
                break missingId;
            }

            id = R.id.v_share_new_stock_content_bg;
            View vShareNewStockContentBg = rootView.findViewById(id);
            if (vShareNewStockContentBg == null) {
                break missingId;
            }

            id = R.id.v_share_new_stock_date_line_left;
            View vShareNewStockDateLineLeft = rootView.findViewById(id);
            if (vShareNewStockDateLineLeft == null) {
                break missingId;
            }

            id = R.id.v_share_new_stock_date_line_right;
            View vShareNewStockDateLineRight = rootView.findViewById(id);
            if (vShareNewStockDateLineRight == null) {
                break missingId;
            }

            id = R.id.v_share_new_stock_v_line;
            // The last lookup. If only v_share_new_stock_v_line is absent, the 34 lookups before
            // it succeed, id holds this id at the break, and the message names it.
            View vShareNewStockVLine = rootView.findViewById(id);
            if (vShareNewStockVLine == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout a second time; the cast at clShareNewStockBg
            // already succeeded, so this one cannot fail, and both arguments refer to one object.
            return new LayoutNewStockShareBinding((ConstraintLayout) rootView,
                    civShareNewStockAvatar, clShareNewStockBg, groupShareNewStockSubEd,
                    groupShareNewStockSubIng, groupShareNewStockWin, ivShareNewStockBottomBg,
                    ivShareNewStockBottomLogo, ivShareNewStockBottomQrCode, ivShareNewStockBottomTitle,
                    ivShareNewStockSeal, ivShareNewStockState, ivShareNewStockText,
                    ivShareNewStockTopBg, tvShareNewStockBottomDes, tvShareNewStockCount,
                    tvShareNewStockCountValue, tvShareNewStockDateRight,
                    tvShareNewStockDateRightValue, tvShareNewStockDateTime,
                    tvShareNewStockEndDateTime, tvShareNewStockMarketAndCode, tvShareNewStockName,
                    tvShareNewStockSubCountLeft, tvShareNewStockSubCountLeftValue,
                    tvShareNewStockTopStateText, tvShareNewStockUserName, vShareNewStockBottomLeftPos,
                    vShareNewStockBottomRightPos, vShareNewStockCenterBottomBg,
                    vShareNewStockCenterDottedLine, vShareNewStockCenterPos, vShareNewStockCenterTopBg,
                    vShareNewStockContentBg, vShareNewStockDateLineLeft, vShareNewStockDateLineRight,
                    vShareNewStockVLine);
        }
        // getResourceName maps the failing numeric id to its package:type/name string so the
        // exception message identifies the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
