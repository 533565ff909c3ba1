/*
 * Binds the pop_update_additional_condition_order layout: a RelativeLayout root with a
 * LinearLayout clBg and eleven TextViews. inflate builds the tree and defers to bind. bind finds
 * the twelve children by id in declaration order, recording the current id before each lookup, and
 * throws on the first one missing. The root is cast rather than found, and it is exposed both
 * through getRoot() and as rlRoot.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class PopUpdateAdditionalConditionOrderBinding implements ViewBinding {
    /**
     * Same object as rlRoot, because bind passes the cast root in for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout clBg;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvComfirm;

    @NonNull
    public final TextView tvExpireTime;

    @NonNull
    public final TextView tvOrderType;

    @NonNull
    public final TextView tvOrientaion;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvStockMessage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvTrigCondition;

    private PopUpdateAdditionalConditionOrderBinding(@NonNull RelativeLayout rootView,
                                                     @NonNull LinearLayout clBg, @NonNull RelativeLayout rlRoot, @NonNull TextView tvCancel,
                                                     @NonNull TextView tvComfirm, @NonNull TextView tvExpireTime, @NonNull TextView tvOrderType,
                                                     @NonNull TextView tvOrientaion, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
                                                     @NonNull TextView tvStockMessage, @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice,
                                                     @NonNull TextView tvTrigCondition) {
        this.rootView = rootView;
        this.clBg = clBg;
        this.rlRoot = rlRoot;
        this.tvCancel = tvCancel;
        this.tvComfirm = tvComfirm;
        this.tvExpireTime = tvExpireTime;
        this.tvOrderType = tvOrderType;
        this.tvOrientaion = tvOrientaion;
        this.tvPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvStockMessage = tvStockMessage;
        this.tvTitle = tvTitle;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTrigCondition = tvTrigCondition;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopUpdateAdditionalConditionOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate with attachToRoot false lets the root's layout_ attributes be read
     * against parent, while the method still returns the layout root. If attachToParent is true
     * and parent is null, addView throws a NullPointerException.
     */
    @NonNull
    public static PopUpdateAdditionalConditionOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_update_additional_condition_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpdateAdditionalConditionOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its lookup, so at a break id names exactly the view that was
        // not found, and the remaining lookups are skipped.
        missingId: {
            id = R.id.cl_bg;
            LinearLayout clBg = rootView.findViewById(R.id.cl_bg);
            if (clBg == null) {
                break missingId;
            }

            // No lookup is made and id is not updated for the root. A root of another type throws
            // a ClassCastException here instead of the missing-view error, and a null root has
            // already failed at the first findViewById call.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_comfirm;
            TextView tvComfirm = rootView.findViewById(R.id.tv_comfirm);
            if (tvComfirm == null) {
                break missingId;
            }

            id = R.id.tv_expire_time;
            TextView tvExpireTime = rootView.findViewById(R.id.tv_expire_time);
            if (tvExpireTime == null) {
                break missingId;
            }

            // Example: if cl_bg through tv_expire_time are present and tv_order_type is absent,
            // the break leaves id equal to R.id.tv_order_type, so the message ends in
            // id/tv_order_type.
            id = R.id.tv_order_type;
            TextView tvOrderType = rootView.findViewById(R.id.tv_order_type);
            if (tvOrderType == null) {
                break missingId;
            }

            id = R.id.tv_orientaion;
            TextView tvOrientaion = rootView.findViewById(R.id.tv_orientaion);
            if (tvOrientaion == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = rootView.findViewById(R.id.tv_quantity);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_stock_message;
            TextView tvStockMessage = rootView.findViewById(R.id.tv_stock_message);
            if (tvStockMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_trig_condition;
            TextView tvTrigCondition = rootView.findViewById(R.id.tv_trig_condition);
            if (tvTrigCondition == null) {
                break missingId;
            }

            // Reached only after all twelve lookups have returned non-null views.
            return new PopUpdateAdditionalConditionOrderBinding((RelativeLayout) rootView, clBg, rlRoot,
                    tvCancel, tvComfirm, tvExpireTime, tvOrderType, tvOrientaion, tvPrice, tvQuantity,
                    tvStockMessage, tvTitle, tvTotalPrice, tvTrigCondition);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates to the caller of bind or inflate; no binding object exists in
        // this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
