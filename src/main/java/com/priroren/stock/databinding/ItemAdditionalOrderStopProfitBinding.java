/*
 * Holds typed references to the views of the stop-profit item layout, built the same way as the
 * stop-loss binding. Both inflate overloads end in bind, which finds the 21 required children by
 * id in a fixed order and passes them to the private constructor. Any absent child makes bind
 * throw and name that child, so a returned binding never holds null fields. Several field names
 * differ from their stop-loss counterparts, for example tvTradeType and vStopProfitTrigPriceAdd,
 * so code handling both sub-orders cannot assume parallel names.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.TradeKeyboardEditText;

/**
 * View binding for the stop-profit sub-order of an additional order: trigger and order price
 * inputs with their step buttons, the trade type and the expiry choice.
 */
public final class ItemAdditionalOrderStopProfitBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested ConstraintLayout found by R.id.clStopProfitPrice; the combined stop-profit-loss
     * binding resolves the same id for its stop-profit block.
     */
    @NonNull
    public final ConstraintLayout clStopProfitPrice;

    /**
     * Order price input, followed by etStopProfitTrigPrice for the trigger price. Both must be
     * TradeKeyboardEditText or a subclass in the layout, or the typed assignment in bind fails
     * with ClassCastException.
     */
    @NonNull
    public final TradeKeyboardEditText etStopProfitPrice;

    @NonNull
    public final TradeKeyboardEditText etStopProfitTrigPrice;

    /**
     * Plain ImageViews under the same ids as in the other two additional-order bindings; no
     * listener or image is set here.
     */
    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final ImageView ivType;

    /**
     * Limit and market choices paired with rgStopProfitTradeType; bind checks only that each
     * exists, not that the buttons sit inside that group.
     */
    @NonNull
    public final RadioButton rbStopProfitLimitPrice;

    @NonNull
    public final RadioButton rbStopProfitMarketPrice;

    /**
     * rbToday is the only expiry button bound from rgEffectiveTime; any other choice there is read
     * through the group.
     */
    @NonNull
    public final RadioButton rbToday;

    @NonNull
    public final RadioGroup rgEffectiveTime;

    @NonNull
    public final RadioGroup rgStopProfitTradeType;

    /**
     * Trigger direction text and expiry message, with ids shared with the sibling bindings. The
     * search is confined to this root, so the same ids in another inflated item do not interfere.
     */
    @NonNull
    public final TextView tvAdditionalConditionSubOrderTrigDirection;

    @NonNull
    public final TextView tvExpireTimeMessage;

    /**
     * Order price step texts. The reducing one is named tvStopProfitReducePricePer here, but
     * tvStopProfitReducePer in the combined binding.
     */
    @NonNull
    public final TextView tvStopProfitAddPricePer;

    @NonNull
    public final TextView tvStopProfitReducePricePer;

    /**
     * Trigger price step texts, named TrigAddPer and TrigReducePer without the Price part that the
     * stop-loss fields carry.
     */
    @NonNull
    public final TextView tvStopProfitTrigAddPer;

    @NonNull
    public final TextView tvStopProfitTrigReducePer;

    /**
     * Trade type label, named tvTradeType here rather than tvStopProfitTradeType as in the
     * combined binding.
     */
    @NonNull
    public final TextView tvTradeType;

    /**
     * Order price step views (AddPrice, PriceReduce) come first, then trigger price step views
     * (TrigPriceAdd, TrigPriceReduce). All four are typed as View, so any view class in the layout
     * passes bind.
     */
    @NonNull
    public final View vStopProfitAddPrice;

    @NonNull
    public final View vStopProfitPriceReduce;

    @NonNull
    public final View vStopProfitTrigPriceAdd;

    @NonNull
    public final View vStopProfitTrigPriceReduce;

    /**
     * Private so that only bind constructs it, after every view has been checked. Argument order
     * has to follow the call in bind one for one. Neighbours such as the four trailing View
     * parameters share a type, so a swap compiles and silently binds the wrong view.
     */
    private ItemAdditionalOrderStopProfitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clStopProfitPrice,
            @NonNull TradeKeyboardEditText etStopProfitPrice,
            @NonNull TradeKeyboardEditText etStopProfitTrigPrice,
            @NonNull ImageView ivQuestion,
            @NonNull ImageView ivType,
            @NonNull RadioButton rbStopProfitLimitPrice,
            @NonNull RadioButton rbStopProfitMarketPrice,
            @NonNull RadioButton rbToday,
            @NonNull RadioGroup rgEffectiveTime,
            @NonNull RadioGroup rgStopProfitTradeType,
            @NonNull TextView tvAdditionalConditionSubOrderTrigDirection,
            @NonNull TextView tvExpireTimeMessage,
            @NonNull TextView tvStopProfitAddPricePer,
            @NonNull TextView tvStopProfitReducePricePer,
            @NonNull TextView tvStopProfitTrigAddPer,
            @NonNull TextView tvStopProfitTrigReducePer,
            @NonNull TextView tvTradeType,
            @NonNull View vStopProfitAddPrice,
            @NonNull View vStopProfitPriceReduce,
            @NonNull View vStopProfitTrigPriceAdd,
            @NonNull View vStopProfitTrigPriceReduce) {
        this.rootView = rootView;
        this.clStopProfitPrice = clStopProfitPrice;
        this.etStopProfitPrice = etStopProfitPrice;
        this.etStopProfitTrigPrice = etStopProfitTrigPrice;
        this.ivQuestion = ivQuestion;
        this.ivType = ivType;
        this.rbStopProfitLimitPrice = rbStopProfitLimitPrice;
        this.rbStopProfitMarketPrice = rbStopProfitMarketPrice;
        this.rbToday = rbToday;
        this.rgEffectiveTime = rgEffectiveTime;
        this.rgStopProfitTradeType = rgStopProfitTradeType;
        this.tvAdditionalConditionSubOrderTrigDirection = tvAdditionalConditionSubOrderTrigDirection;
        this.tvExpireTimeMessage = tvExpireTimeMessage;
        this.tvStopProfitAddPricePer = tvStopProfitAddPricePer;
        this.tvStopProfitReducePricePer = tvStopProfitReducePricePer;
        this.tvStopProfitTrigAddPer = tvStopProfitTrigAddPer;
        this.tvStopProfitTrigReducePer = tvStopProfitTrigReducePer;
        this.tvTradeType = tvTradeType;
        this.vStopProfitAddPrice = vStopProfitAddPrice;
        this.vStopProfitPriceReduce = vStopProfitPriceReduce;
        this.vStopProfitTrigPriceAdd = vStopProfitTrigPriceAdd;
        this.vStopProfitTrigPriceReduce = vStopProfitTrigPriceReduce;
    }

    /**
     * Returns the layout root handed to bind; callers attach it to a container or set it as
     * content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment: the root's layout_ attributes have no parent LayoutParams until
     * the caller adds getRoot somewhere.
     */
    @NonNull
    public static ItemAdditionalOrderStopProfitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdditionalOrderStopProfitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets parent supply LayoutParams, while
        // addView below does any attaching, so every path ends in the same bind. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_additional_order_stop_profit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on a view tree already inflated elsewhere from item_additional_order_stop_profit,
     * such as a reused list row.
     */
    @NonNull
    public static ItemAdditionalOrderStopProfitBinding bind(@NonNull View rootView) {
        // The first view that is missing leaves the block with its id kept for the message below.
        int id;
        // Each lookup overwrites id before its view is checked. For example, if rgEffectiveTime,
        // the ninth lookup, is absent, id equals R.id.rgEffectiveTime when the block is left and
        // the remaining 12 lookups are skipped.
        missingId: {
            id = R.id.clStopProfitPrice;
            ConstraintLayout clStopProfitPrice = rootView.findViewById(id);
            if (clStopProfitPrice == null) {
                break missingId;
            }

            id = R.id.etStopProfitPrice;
            TradeKeyboardEditText etStopProfitPrice = rootView.findViewById(id);
            if (etStopProfitPrice == null) {
                break missingId;
            }

            id = R.id.etStopProfitTrigPrice;
            TradeKeyboardEditText etStopProfitTrigPrice = rootView.findViewById(id);
            if (etStopProfitTrigPrice == null) {
                break missingId;
            }

            id = R.id.ivQuestion;
            ImageView ivQuestion = rootView.findViewById(id);
            if (ivQuestion == null) {
                break missingId;
            }

            id = R.id.ivType;
            ImageView ivType = rootView.findViewById(id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.rbStopProfitLimitPrice;
            RadioButton rbStopProfitLimitPrice = rootView.findViewById(id);
            if (rbStopProfitLimitPrice == null) {
                break missingId;
            }

            id = R.id.rbStopProfitMarketPrice;
            RadioButton rbStopProfitMarketPrice = rootView.findViewById(id);
            if (rbStopProfitMarketPrice == null) {
                break missingId;
            }

            id = R.id.rbToday;
            RadioButton rbToday = rootView.findViewById(id);
            if (rbToday == null) {
                break missingId;
            }

            id = R.id.rgEffectiveTime;
            RadioGroup rgEffectiveTime = rootView.findViewById(id);
            if (rgEffectiveTime == null) {
                break missingId;
            }

            id = R.id.rgStopProfitTradeType;
            RadioGroup rgStopProfitTradeType = rootView.findViewById(id);
            if (rgStopProfitTradeType == null) {
                break missingId;
            }

            id = R.id.tvAdditionalConditionSubOrderTrigDirection;
            TextView tvAdditionalConditionSubOrderTrigDirection = rootView.findViewById(id);
            if (tvAdditionalConditionSubOrderTrigDirection == null) {
                break missingId;
            }

            id = R.id.tvExpireTimeMessage;
            TextView tvExpireTimeMessage = rootView.findViewById(id);
            if (tvExpireTimeMessage == null) {
                break missingId;
            }

            id = R.id.tvStopProfitAddPricePer;
            TextView tvStopProfitAddPricePer = rootView.findViewById(id);
            if (tvStopProfitAddPricePer == null) {
                break missingId;
            }

            id = R.id.tvStopProfitReducePricePer;
            TextView tvStopProfitReducePricePer = rootView.findViewById(id);
            if (tvStopProfitReducePricePer == null) {
                break missingId;
            }

            id = R.id.tvStopProfitTrigAddPer;
            TextView tvStopProfitTrigAddPer = rootView.findViewById(id);
            if (tvStopProfitTrigAddPer == null) {
                break missingId;
            }

            id = R.id.tvStopProfitTrigReducePer;
            TextView tvStopProfitTrigReducePer = rootView.findViewById(id);
            if (tvStopProfitTrigReducePer == null) {
                break missingId;
            }

            id = R.id.tvTradeType;
            TextView tvTradeType = rootView.findViewById(id);
            if (tvTradeType == null) {
                break missingId;
            }

            id = R.id.vStopProfitAddPrice;
            View vStopProfitAddPrice = rootView.findViewById(id);
            if (vStopProfitAddPrice == null) {
                break missingId;
            }

            id = R.id.vStopProfitPriceReduce;
            View vStopProfitPriceReduce = rootView.findViewById(id);
            if (vStopProfitPriceReduce == null) {
                break missingId;
            }

            id = R.id.vStopProfitTrigPriceAdd;
            View vStopProfitTrigPriceAdd = rootView.findViewById(id);
            if (vStopProfitTrigPriceAdd == null) {
                break missingId;
            }

            id = R.id.vStopProfitTrigPriceReduce;
            View vStopProfitTrigPriceReduce = rootView.findViewById(id);
            if (vStopProfitTrigPriceReduce == null) {
                break missingId;
            }

            // Reached only after all 21 views were found; the cast requires the layout root to be
            // a ConstraintLayout, otherwise ClassCastException is thrown.
            return new ItemAdditionalOrderStopProfitBinding((ConstraintLayout) rootView, clStopProfitPrice, etStopProfitPrice, etStopProfitTrigPrice, ivQuestion, ivType, rbStopProfitLimitPrice, rbStopProfitMarketPrice, rbToday, rgEffectiveTime, rgStopProfitTradeType, tvAdditionalConditionSubOrderTrigDirection, tvExpireTimeMessage, tvStopProfitAddPricePer, tvStopProfitReducePricePer, tvStopProfitTrigAddPer, tvStopProfitTrigReducePer, tvTradeType, vStopProfitAddPrice, vStopProfitPriceReduce, vStopProfitTrigPriceAdd, vStopProfitTrigPriceReduce);
        }
        // Converts the failing int id to its package:id/name resource name, so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException for the absent view; the caller gets no binding at all
        // in this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
