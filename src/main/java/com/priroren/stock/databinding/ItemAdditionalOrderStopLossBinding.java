/*
 * Holds typed references to the views of the stop-loss item layout, so screen code reaches them
 * without repeated lookups. Every instance comes from bind, and both inflate overloads end in it.
 * inflate builds the view tree, then bind finds each of the 21 required children by id in a fixed
 * order and hands them to the private constructor. A layout lacking any of those children makes
 * bind throw rather than return a partly filled binding. The layout root has to be a
 * ConstraintLayout, because bind casts it.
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
 * View binding for the stop-loss sub-order of an additional order: trigger and order price
 * inputs with their step buttons, the trade type and the expiry choice.
 */
public final class ItemAdditionalOrderStopLossBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout; kept private and reached only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested ConstraintLayout found by R.id.clStopLossPrice; the combined stop-profit-loss binding
     * looks up the same id for its own stop-loss block.
     */
    @NonNull
    public final ConstraintLayout clStopLossPrice;

    /**
     * Order price input; etStopLossTrigPrice below holds the trigger price. Both are declared as
     * TradeKeyboardEditText, so the matching views in the layout must be that class or a subclass,
     * otherwise the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TradeKeyboardEditText etStopLossPrice;

    @NonNull
    public final TradeKeyboardEditText etStopLossTrigPrice;

    /**
     * ivQuestion and ivType are bound as plain ImageViews; the binding sets no listener or image
     * on them, which stays with the screen that owns it.
     */
    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final ImageView ivType;

    /**
     * Limit and market choices of the stop-loss trade type, paired with rgStopLossTradeType. bind
     * only checks that each view exists, not which group holds the buttons.
     */
    @NonNull
    public final RadioButton rbStopLossLimitPrice;

    @NonNull
    public final RadioButton rbStopLossMarketPrice;

    /**
     * Of the expiry choices in rgEffectiveTime, only rbToday is bound as a field; any other button
     * in that group is reached through the group itself.
     */
    @NonNull
    public final RadioButton rbToday;

    @NonNull
    public final RadioGroup rgEffectiveTime;

    @NonNull
    public final RadioGroup rgStopLossTradeType;

    /**
     * Trigger direction text and expiry message. These ids recur in the stop-profit and
     * stop-profit-loss bindings, but findViewById searches only below this root, so equal ids in
     * other inflated items do not clash.
     */
    @NonNull
    public final TextView tvAdditionalConditionSubOrderTrigDirection;

    @NonNull
    public final TextView tvExpireTimeMessage;

    /**
     * tvStopLossAddPricePer and tvStopLossReducePer belong to the order price, and the two Trig
     * texts further down belong to the trigger price. Each shares its name part with one of the
     * four View fields at the end.
     */
    @NonNull
    public final TextView tvStopLossAddPricePer;

    @NonNull
    public final TextView tvStopLossReducePer;

    /**
     * Trade type label; in the stop-profit binding its counterpart is called tvTradeType, so code
     * written for both must use each binding's own field.
     */
    @NonNull
    public final TextView tvStopLossTradeType;

    @NonNull
    public final TextView tvStopLossTrigAddPricePer;

    @NonNull
    public final TextView tvStopLossTrigReducePer;

    /**
     * vStopLossAddPrice and vStopLossReduce go with the order price, and the two Trig views with
     * the trigger price. They are typed as plain View, so any view class in the layout satisfies
     * bind.
     */
    @NonNull
    public final View vStopLossAddPrice;

    @NonNull
    public final View vStopLossReduce;

    @NonNull
    public final View vStopLossTrigAddPrice;

    @NonNull
    public final View vStopLossTrigReduce;

    /**
     * Private so that only bind can create an instance, which guarantees every field is non-null.
     * The argument order must match the call in bind exactly: many neighbouring parameters share a
     * type, so a swapped pair would still compile but bind the wrong views.
     */
    private ItemAdditionalOrderStopLossBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clStopLossPrice,
            @NonNull TradeKeyboardEditText etStopLossPrice,
            @NonNull TradeKeyboardEditText etStopLossTrigPrice,
            @NonNull ImageView ivQuestion,
            @NonNull ImageView ivType,
            @NonNull RadioButton rbStopLossLimitPrice,
            @NonNull RadioButton rbStopLossMarketPrice,
            @NonNull RadioButton rbToday,
            @NonNull RadioGroup rgEffectiveTime,
            @NonNull RadioGroup rgStopLossTradeType,
            @NonNull TextView tvAdditionalConditionSubOrderTrigDirection,
            @NonNull TextView tvExpireTimeMessage,
            @NonNull TextView tvStopLossAddPricePer,
            @NonNull TextView tvStopLossReducePer,
            @NonNull TextView tvStopLossTradeType,
            @NonNull TextView tvStopLossTrigAddPricePer,
            @NonNull TextView tvStopLossTrigReducePer,
            @NonNull View vStopLossAddPrice,
            @NonNull View vStopLossReduce,
            @NonNull View vStopLossTrigAddPrice,
            @NonNull View vStopLossTrigReduce) {
        this.rootView = rootView;
        this.clStopLossPrice = clStopLossPrice;
        this.etStopLossPrice = etStopLossPrice;
        this.etStopLossTrigPrice = etStopLossTrigPrice;
        this.ivQuestion = ivQuestion;
        this.ivType = ivType;
        this.rbStopLossLimitPrice = rbStopLossLimitPrice;
        this.rbStopLossMarketPrice = rbStopLossMarketPrice;
        this.rbToday = rbToday;
        this.rgEffectiveTime = rgEffectiveTime;
        this.rgStopLossTradeType = rgStopLossTradeType;
        this.tvAdditionalConditionSubOrderTrigDirection = tvAdditionalConditionSubOrderTrigDirection;
        this.tvExpireTimeMessage = tvExpireTimeMessage;
        this.tvStopLossAddPricePer = tvStopLossAddPricePer;
        this.tvStopLossReducePer = tvStopLossReducePer;
        this.tvStopLossTradeType = tvStopLossTradeType;
        this.tvStopLossTrigAddPricePer = tvStopLossTrigAddPricePer;
        this.tvStopLossTrigReducePer = tvStopLossTrigReducePer;
        this.vStopLossAddPrice = vStopLossAddPrice;
        this.vStopLossReduce = vStopLossReduce;
        this.vStopLossTrigAddPrice = vStopLossTrigAddPrice;
        this.vStopLossTrigReduce = vStopLossTrigReduce;
    }

    /**
     * Returns the layout root, the single view a caller adds to a parent or sets as content, as
     * the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams until
     * the view is added somewhere; the caller then attaches getRoot itself.
     */
    @NonNull
    public static ItemAdditionalOrderStopLossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdditionalOrderStopLossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent but never attaches inside the inflater, so parent only supplies
        // LayoutParams for the root. The optional addView afterwards keeps a single path into
        // bind. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_additional_order_stop_loss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to a copy of item_additional_order_stop_loss that is already inflated, for example a
     * reused list row, without inflating again.
     */
    @NonNull
    public static ItemAdditionalOrderStopLossBinding bind(@NonNull View rootView) {
        // The first view that is missing leaves the block with its id kept for the message below.
        int id;
        // Lookups run in field order and stop at the first absent view. For example, if
        // etStopLossTrigPrice is absent, id still holds R.id.etStopLossTrigPrice when the block is
        // left and the 18 later lookups never run, so the message names exactly that view.
        missingId: {
            id = R.id.clStopLossPrice;
            ConstraintLayout clStopLossPrice = rootView.findViewById(id);
            if (clStopLossPrice == null) {
                break missingId;
            }

            id = R.id.etStopLossPrice;
            TradeKeyboardEditText etStopLossPrice = rootView.findViewById(id);
            if (etStopLossPrice == null) {
                break missingId;
            }

            id = R.id.etStopLossTrigPrice;
            TradeKeyboardEditText etStopLossTrigPrice = rootView.findViewById(id);
            if (etStopLossTrigPrice == null) {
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

            id = R.id.rbStopLossLimitPrice;
            RadioButton rbStopLossLimitPrice = rootView.findViewById(id);
            if (rbStopLossLimitPrice == null) {
                break missingId;
            }

            id = R.id.rbStopLossMarketPrice;
            RadioButton rbStopLossMarketPrice = rootView.findViewById(id);
            if (rbStopLossMarketPrice == null) {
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

            id = R.id.rgStopLossTradeType;
            RadioGroup rgStopLossTradeType = rootView.findViewById(id);
            if (rgStopLossTradeType == null) {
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

            id = R.id.tvStopLossAddPricePer;
            TextView tvStopLossAddPricePer = rootView.findViewById(id);
            if (tvStopLossAddPricePer == null) {
                break missingId;
            }

            id = R.id.tvStopLossReducePer;
            TextView tvStopLossReducePer = rootView.findViewById(id);
            if (tvStopLossReducePer == null) {
                break missingId;
            }

            id = R.id.tvStopLossTradeType;
            TextView tvStopLossTradeType = rootView.findViewById(id);
            if (tvStopLossTradeType == null) {
                break missingId;
            }

            id = R.id.tvStopLossTrigAddPricePer;
            TextView tvStopLossTrigAddPricePer = rootView.findViewById(id);
            if (tvStopLossTrigAddPricePer == null) {
                break missingId;
            }

            id = R.id.tvStopLossTrigReducePer;
            TextView tvStopLossTrigReducePer = rootView.findViewById(id);
            if (tvStopLossTrigReducePer == null) {
                break missingId;
            }

            id = R.id.vStopLossAddPrice;
            View vStopLossAddPrice = rootView.findViewById(id);
            if (vStopLossAddPrice == null) {
                break missingId;
            }

            id = R.id.vStopLossReduce;
            View vStopLossReduce = rootView.findViewById(id);
            if (vStopLossReduce == null) {
                break missingId;
            }

            id = R.id.vStopLossTrigAddPrice;
            View vStopLossTrigAddPrice = rootView.findViewById(id);
            if (vStopLossTrigAddPrice == null) {
                break missingId;
            }

            id = R.id.vStopLossTrigReduce;
            View vStopLossTrigReduce = rootView.findViewById(id);
            if (vStopLossTrigReduce == null) {
                break missingId;
            }

            // Reached only when all 21 lookups found a view; the cast of rootView throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemAdditionalOrderStopLossBinding((ConstraintLayout) rootView, clStopLossPrice, etStopLossPrice, etStopLossTrigPrice, ivQuestion, ivType, rbStopLossLimitPrice, rbStopLossMarketPrice, rbToday, rgEffectiveTime, rgStopLossTradeType, tvAdditionalConditionSubOrderTrigDirection, tvExpireTimeMessage, tvStopLossAddPricePer, tvStopLossReducePer, tvStopLossTradeType, tvStopLossTrigAddPricePer, tvStopLossTrigReducePer, vStopLossAddPrice, vStopLossReduce, vStopLossTrigAddPrice, vStopLossTrigReduce);
        }
        // getResourceName turns the int id into the readable package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing required view as a NullPointerException; the null was the looked-up
        // view, not the id, and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
