/*
 * Wraps the views of the pop_comfirm_additional_condition_order layout in one object, with a typed
 * final field for each view that the dialog code reads or writes. Callers either call inflate,
 * which builds the layout from XML and passes its root to bind, or call bind directly on a view
 * tree that already exists. bind looks up each required child by id in a fixed order and stops at
 * the first one that is absent, so any instance it returns holds all seventeen views. The root is
 * cast to a RelativeLayout rather than looked up, and it is exposed twice: through getRoot() and
 * as rlRoot.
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

public final class PopComfirmAdditionalConditionOrderBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot(). It is the same object as rlRoot, because bind passes
     * the cast root in for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * findViewById is generic, so the cast to LinearLayout happens when bind assigns the result.
     * If the XML view with id cl_bg has another type, bind throws a ClassCastException rather than
     * the missing-view error.
     */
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
    public final TextView tvFinancingInterest;

    @NonNull
    public final TextView tvFinancingWarnMessage;

    @NonNull
    public final TextView tvOrientaionAndPrice;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvShortSellWarnMessage;

    @NonNull
    public final TextView tvStockMessage;

    @NonNull
    public final TextView tvStopLossTrigCondition;

    @NonNull
    public final TextView tvStopLossTrigPrice;

    @NonNull
    public final TextView tvStopProfitTrigCondition;

    @NonNull
    public final TextView tvStopProfitTrigPrice;

    @NonNull
    public final TextView tvSubOrderOrientation;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Private, so instances come only from bind, which has already checked that each view is
     * non-null. The constructor stores the references as given and does no checks of its own.
     */
    private PopComfirmAdditionalConditionOrderBinding(@NonNull RelativeLayout root, @NonNull LinearLayout clBg,
                                                      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCancel, @NonNull TextView tvComfirm,
                                                      @NonNull TextView tvExpireTime, @NonNull TextView tvFinancingInterest,
                                                      @NonNull TextView tvFinancingWarnMessage, @NonNull TextView tvOrientaionAndPrice,
                                                      @NonNull TextView tvQuantity, @NonNull TextView tvShortSellWarnMessage,
                                                      @NonNull TextView tvStockMessage, @NonNull TextView tvStopLossTrigCondition,
                                                      @NonNull TextView tvStopLossTrigPrice, @NonNull TextView tvStopProfitTrigCondition,
                                                      @NonNull TextView tvStopProfitTrigPrice, @NonNull TextView tvSubOrderOrientation,
                                                      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice) {
        this.rootView = root;
        this.clBg = clBg;
        this.rlRoot = rlRoot;
        this.tvCancel = tvCancel;
        this.tvComfirm = tvComfirm;
        this.tvExpireTime = tvExpireTime;
        this.tvFinancingInterest = tvFinancingInterest;
        this.tvFinancingWarnMessage = tvFinancingWarnMessage;
        this.tvOrientaionAndPrice = tvOrientaionAndPrice;
        this.tvQuantity = tvQuantity;
        this.tvShortSellWarnMessage = tvShortSellWarnMessage;
        this.tvStockMessage = tvStockMessage;
        this.tvStopLossTrigCondition = tvStopLossTrigCondition;
        this.tvStopLossTrigPrice = tvStopLossTrigPrice;
        this.tvStopProfitTrigCondition = tvStopProfitTrigCondition;
        this.tvStopProfitTrigPrice = tvStopProfitTrigPrice;
        this.tvSubOrderOrientation = tvSubOrderOrientation;
        this.tvTitle = tvTitle;
        this.tvTotalPrice = tvTotalPrice;
    }

    /**
     * Returns the view that callers install as the popup's content. For this layout it is
     * identical to rlRoot.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the inflater has no container
     * to read the root's layout_ attributes against, and the caller must add the returned root to
     * a view tree itself.
     */
    @NonNull
    public static PopComfirmAdditionalConditionOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true. This keeps the returned
     * view as the layout's own root rather than parent, while parent still supplies the root's
     * layout params. The addView call then attaches it as a separate step. Passing true for
     * attachToParent requires a non-null parent.
     */
    @NonNull
    public static PopComfirmAdditionalConditionOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_comfirm_additional_condition_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Records each required id in the local id before looking it up. When a lookup returns null,
     * the labelled break leaves the block with id still naming the view that was not found.
     */
    @NonNull
    public static PopComfirmAdditionalConditionOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Example: if cl_bg is present but tv_comfirm is absent, id holds R.id.tv_comfirm at
            // the break, and the thrown message names tv_comfirm. The lookups for tv_expire_time
            // onward are never made.
            id = R.id.cl_bg;
            LinearLayout clBg = rootView.findViewById(R.id.cl_bg);
            if (clBg == null) {
                break missingId;
            }

            // The root itself serves as rlRoot, so no lookup is made and id is not updated. A root
            // that is not a RelativeLayout fails here with a ClassCastException, not with the
            // missing-view message. A null root has already failed at the first findViewById call.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            // findViewById searches the root and all its descendants. Each id must therefore be
            // unique in the tree, or the first match found is the one bound.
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

            id = R.id.tv_financing_interest;
            TextView tvFinancingInterest = rootView.findViewById(R.id.tv_financing_interest);
            if (tvFinancingInterest == null) {
                break missingId;
            }

            id = R.id.tv_financing_warn_message;
            TextView tvFinancingWarnMessage = rootView.findViewById(R.id.tv_financing_warn_message);
            if (tvFinancingWarnMessage == null) {
                break missingId;
            }

            id = R.id.tv_orientaion_and_price;
            TextView tvOrientaionAndPrice = rootView.findViewById(R.id.tv_orientaion_and_price);
            if (tvOrientaionAndPrice == null) {
                break missingId;
            }

            id = R.id.tv_quantity;
            TextView tvQuantity = rootView.findViewById(R.id.tv_quantity);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tv_short_sell_warn_message;
            TextView tvShortSellWarnMessage = rootView.findViewById(R.id.tv_short_sell_warn_message);
            if (tvShortSellWarnMessage == null) {
                break missingId;
            }

            id = R.id.tv_stock_message;
            TextView tvStockMessage = rootView.findViewById(R.id.tv_stock_message);
            if (tvStockMessage == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_trig_condition;
            TextView tvStopLossTrigCondition = rootView.findViewById(R.id.tv_stop_loss_trig_condition);
            if (tvStopLossTrigCondition == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_trig_price;
            TextView tvStopLossTrigPrice = rootView.findViewById(R.id.tv_stop_loss_trig_price);
            if (tvStopLossTrigPrice == null) {
                break missingId;
            }

            id = R.id.tv_stop_profit_trig_condition;
            TextView tvStopProfitTrigCondition = rootView.findViewById(R.id.tv_stop_profit_trig_condition);
            if (tvStopProfitTrigCondition == null) {
                break missingId;
            }

            id = R.id.tv_stop_profit_trig_price;
            TextView tvStopProfitTrigPrice = rootView.findViewById(R.id.tv_stop_profit_trig_price);
            if (tvStopProfitTrigPrice == null) {
                break missingId;
            }

            id = R.id.tv_sub_order_orientation;
            TextView tvSubOrderOrientation = rootView.findViewById(R.id.tv_sub_order_orientation);
            if (tvSubOrderOrientation == null) {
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

            // Reached only when all seventeen lookups have returned non-null views. The root is
            // cast again and passed both as the private root and as rlRoot.
            return new PopComfirmAdditionalConditionOrderBinding((RelativeLayout) rootView, clBg, rlRoot,
                    tvCancel, tvComfirm, tvExpireTime, tvFinancingInterest, tvFinancingWarnMessage,
                    tvOrientaionAndPrice, tvQuantity, tvShortSellWarnMessage, tvStockMessage,
                    tvStopLossTrigCondition, tvStopLossTrigPrice, tvStopProfitTrigCondition,
                    tvStopProfitTrigPrice, tvSubOrderOrientation, tvTitle, tvTotalPrice);
        }
        // Converts the numeric id to its resource name so the message names the view, for example
        // "Missing required view with ID: com.priroren.stock:id/tv_title". getResourceName throws if
        // the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is caught here, so the exception reaches whoever called bind, or inflate through
        // it, and no partly filled binding is ever created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
