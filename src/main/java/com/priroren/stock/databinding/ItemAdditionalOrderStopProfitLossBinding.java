/*
 * Holds typed references to the views of a layout that carries a stop-profit and a stop-loss
 * sub-order side by side, with 35 required children in all. Both inflate overloads end in bind,
 * which looks every child up by id in field order, passes them to the private constructor, and
 * throws on the first absent one. Each price input, trade type group, label and step view comes in
 * a stop-loss and a stop-profit version. rgEffectiveTime, the trigger direction text and the
 * expiry message exist once for both. Unlike the single sub-order bindings, it binds no rbToday.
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
 * View binding for the combined stop-profit and stop-loss sub-order of an additional order.
 */
public final class ItemAdditionalOrderStopProfitLossBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; reached from outside only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stop-loss and stop-profit containers, found by the same ids the single sub-order bindings
     * use for theirs. clStopLossPrice is checked first, so a layout lacking both is reported as
     * missing clStopLossPrice.
     */
    @NonNull
    public final ConstraintLayout clStopLossPrice;

    @NonNull
    public final ConstraintLayout clStopProfitPrice;

    /**
     * Stop-loss order price and trigger price inputs. All four inputs must be
     * TradeKeyboardEditText or a subclass in the layout, otherwise the typed assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final TradeKeyboardEditText etStopLossPrice;

    @NonNull
    public final TradeKeyboardEditText etStopLossTrigPrice;

    /**
     * Stop-profit counterparts of the two inputs above, under the same ids the stop-profit binding
     * uses.
     */
    @NonNull
    public final TradeKeyboardEditText etStopProfitPrice;

    @NonNull
    public final TradeKeyboardEditText etStopProfitTrigPrice;

    /**
     * A single ivQuestion and a single ivType serve the whole item here, not one per sub-order;
     * the binding sets no listener or image on them.
     */
    @NonNull
    public final ImageView ivQuestion;

    @NonNull
    public final ImageView ivType;

    /**
     * Limit and market choices of the stop-loss trade type, followed by the same pair for
     * stop-profit. bind checks only that each exists, not which RadioGroup holds each button.
     */
    @NonNull
    public final RadioButton rbStopLossLimitPrice;

    @NonNull
    public final RadioButton rbStopLossMarketPrice;

    @NonNull
    public final RadioButton rbStopProfitLimitPrice;

    @NonNull
    public final RadioButton rbStopProfitMarketPrice;

    /**
     * A single expiry group covers both sub-orders. None of its buttons is bound as a field,
     * unlike rbToday in the single sub-order bindings, so the choice has to be read through the
     * group.
     */
    @NonNull
    public final RadioGroup rgEffectiveTime;

    /**
     * Trade type groups, one per sub-order; the label of each is tvStopLossTradeType or
     * tvStopProfitTradeType further down.
     */
    @NonNull
    public final RadioGroup rgStopLossTradeType;

    @NonNull
    public final RadioGroup rgStopProfitTradeType;

    /**
     * Trigger direction text and expiry message, present once for the pair. findViewById searches
     * only below this root, so the same ids in a sibling item do not collide.
     */
    @NonNull
    public final TextView tvAdditionalConditionSubOrderTrigDirection;

    @NonNull
    public final TextView tvExpireTimeMessage;

    /**
     * Stop-loss step texts: AddPricePer and ReducePer belong to the order price, TrigAddPricePer
     * and TrigReducePer to the trigger price.
     */
    @NonNull
    public final TextView tvStopLossAddPricePer;

    @NonNull
    public final TextView tvStopLossReducePer;

    /**
     * Stop-loss trade type label, with the same name and id as in the stop-loss binding.
     */
    @NonNull
    public final TextView tvStopLossTradeType;

    @NonNull
    public final TextView tvStopLossTrigAddPricePer;

    @NonNull
    public final TextView tvStopLossTrigReducePer;

    /**
     * Stop-profit step texts. Here the reducing text is tvStopProfitReducePer, whereas the
     * stop-profit binding names it tvStopProfitReducePricePer.
     */
    @NonNull
    public final TextView tvStopProfitAddPricePer;

    @NonNull
    public final TextView tvStopProfitReducePer;

    /**
     * Stop-profit trade type label; the stop-profit binding calls its counterpart tvTradeType.
     */
    @NonNull
    public final TextView tvStopProfitTradeType;

    /**
     * Stop-profit trigger step texts, named like the stop-loss ones (TrigAddPricePer) instead of
     * the stop-profit binding's tvStopProfitTrigAddPer and tvStopProfitTrigReducePer.
     */
    @NonNull
    public final TextView tvStopProfitTrigAddPricePer;

    @NonNull
    public final TextView tvStopProfitTrigReducePer;

    /**
     * Stop-loss step views for the order price (AddPrice, Reduce) and for the trigger price
     * (TrigAddPrice, TrigReduce). They are typed as plain View, so any view class passes bind.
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
     * Stop-profit step views. Their names mix patterns (vStopProfitPriceReduce next to
     * vStopProfitTrigAddPrice) and differ from the stop-profit binding's vStopProfitTrigPriceAdd
     * and vStopProfitTrigPriceReduce.
     */
    @NonNull
    public final View vStopProfitAddPrice;

    @NonNull
    public final View vStopProfitPriceReduce;

    @NonNull
    public final View vStopProfitTrigAddPrice;

    @NonNull
    public final View vStopProfitTrigReduce;

    /**
     * Private so that only bind creates an instance, after checking all 35 views. Parameter order
     * has to match the call in bind one for one. With twelve TextView parameters in a row, a swap
     * still compiles and silently puts a stop-loss view in a stop-profit field, or the reverse.
     */
    private ItemAdditionalOrderStopProfitLossBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clStopLossPrice,
            @NonNull ConstraintLayout clStopProfitPrice,
            @NonNull TradeKeyboardEditText etStopLossPrice,
            @NonNull TradeKeyboardEditText etStopLossTrigPrice,
            @NonNull TradeKeyboardEditText etStopProfitPrice,
            @NonNull TradeKeyboardEditText etStopProfitTrigPrice,
            @NonNull ImageView ivQuestion,
            @NonNull ImageView ivType,
            @NonNull RadioButton rbStopLossLimitPrice,
            @NonNull RadioButton rbStopLossMarketPrice,
            @NonNull RadioButton rbStopProfitLimitPrice,
            @NonNull RadioButton rbStopProfitMarketPrice,
            @NonNull RadioGroup rgEffectiveTime,
            @NonNull RadioGroup rgStopLossTradeType,
            @NonNull RadioGroup rgStopProfitTradeType,
            @NonNull TextView tvAdditionalConditionSubOrderTrigDirection,
            @NonNull TextView tvExpireTimeMessage,
            @NonNull TextView tvStopLossAddPricePer,
            @NonNull TextView tvStopLossReducePer,
            @NonNull TextView tvStopLossTradeType,
            @NonNull TextView tvStopLossTrigAddPricePer,
            @NonNull TextView tvStopLossTrigReducePer,
            @NonNull TextView tvStopProfitAddPricePer,
            @NonNull TextView tvStopProfitReducePer,
            @NonNull TextView tvStopProfitTradeType,
            @NonNull TextView tvStopProfitTrigAddPricePer,
            @NonNull TextView tvStopProfitTrigReducePer,
            @NonNull View vStopLossAddPrice,
            @NonNull View vStopLossReduce,
            @NonNull View vStopLossTrigAddPrice,
            @NonNull View vStopLossTrigReduce,
            @NonNull View vStopProfitAddPrice,
            @NonNull View vStopProfitPriceReduce,
            @NonNull View vStopProfitTrigAddPrice,
            @NonNull View vStopProfitTrigReduce) {
        this.rootView = rootView;
        this.clStopLossPrice = clStopLossPrice;
        this.clStopProfitPrice = clStopProfitPrice;
        this.etStopLossPrice = etStopLossPrice;
        this.etStopLossTrigPrice = etStopLossTrigPrice;
        this.etStopProfitPrice = etStopProfitPrice;
        this.etStopProfitTrigPrice = etStopProfitTrigPrice;
        this.ivQuestion = ivQuestion;
        this.ivType = ivType;
        this.rbStopLossLimitPrice = rbStopLossLimitPrice;
        this.rbStopLossMarketPrice = rbStopLossMarketPrice;
        this.rbStopProfitLimitPrice = rbStopProfitLimitPrice;
        this.rbStopProfitMarketPrice = rbStopProfitMarketPrice;
        this.rgEffectiveTime = rgEffectiveTime;
        this.rgStopLossTradeType = rgStopLossTradeType;
        this.rgStopProfitTradeType = rgStopProfitTradeType;
        this.tvAdditionalConditionSubOrderTrigDirection = tvAdditionalConditionSubOrderTrigDirection;
        this.tvExpireTimeMessage = tvExpireTimeMessage;
        this.tvStopLossAddPricePer = tvStopLossAddPricePer;
        this.tvStopLossReducePer = tvStopLossReducePer;
        this.tvStopLossTradeType = tvStopLossTradeType;
        this.tvStopLossTrigAddPricePer = tvStopLossTrigAddPricePer;
        this.tvStopLossTrigReducePer = tvStopLossTrigReducePer;
        this.tvStopProfitAddPricePer = tvStopProfitAddPricePer;
        this.tvStopProfitReducePer = tvStopProfitReducePer;
        this.tvStopProfitTradeType = tvStopProfitTradeType;
        this.tvStopProfitTrigAddPricePer = tvStopProfitTrigAddPricePer;
        this.tvStopProfitTrigReducePer = tvStopProfitTrigReducePer;
        this.vStopLossAddPrice = vStopLossAddPrice;
        this.vStopLossReduce = vStopLossReduce;
        this.vStopLossTrigAddPrice = vStopLossTrigAddPrice;
        this.vStopLossTrigReduce = vStopLossTrigReduce;
        this.vStopProfitAddPrice = vStopProfitAddPrice;
        this.vStopProfitPriceReduce = vStopProfitPriceReduce;
        this.vStopProfitTrigAddPrice = vStopProfitTrigAddPrice;
        this.vStopProfitTrigReduce = vStopProfitTrigReduce;
    }

    /**
     * Returns the root handed to bind, the view a caller attaches or sets as content, as the
     * ViewBinding interface requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent
     * LayoutParams until the caller adds getRoot to a container.
     */
    @NonNull
    public static ItemAdditionalOrderStopProfitLossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdditionalOrderStopProfitLossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so parent supplies LayoutParams, then
        // attaches by hand if asked, keeping one path into bind. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_additional_order_stop_profit_loss, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a view tree already inflated from item_additional_order_stop_profit_loss, such as a
     * reused list row. The root itself is not looked up, only cast.
     */
    @NonNull
    public static ItemAdditionalOrderStopProfitLossBinding bind(@NonNull View rootView) {
        // The first view that is missing leaves the block with its id kept for the message below.
        int id;
        // For example, if rgStopProfitTradeType is absent, the fifteenth lookup breaks with id
        // equal to R.id.rgStopProfitTradeType, and the 20 later lookups never run. The 14 views
        // already found are simply dropped.
        missingId: {
            id = R.id.clStopLossPrice;
            ConstraintLayout clStopLossPrice = rootView.findViewById(id);
            if (clStopLossPrice == null) {
                break missingId;
            }

            id = R.id.clStopProfitPrice;
            ConstraintLayout clStopProfitPrice = rootView.findViewById(id);
            if (clStopProfitPrice == null) {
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

            id = R.id.tvStopProfitAddPricePer;
            TextView tvStopProfitAddPricePer = rootView.findViewById(id);
            if (tvStopProfitAddPricePer == null) {
                break missingId;
            }

            id = R.id.tvStopProfitReducePer;
            TextView tvStopProfitReducePer = rootView.findViewById(id);
            if (tvStopProfitReducePer == null) {
                break missingId;
            }

            id = R.id.tvStopProfitTradeType;
            TextView tvStopProfitTradeType = rootView.findViewById(id);
            if (tvStopProfitTradeType == null) {
                break missingId;
            }

            id = R.id.tvStopProfitTrigAddPricePer;
            TextView tvStopProfitTrigAddPricePer = rootView.findViewById(id);
            if (tvStopProfitTrigAddPricePer == null) {
                break missingId;
            }

            id = R.id.tvStopProfitTrigReducePer;
            TextView tvStopProfitTrigReducePer = rootView.findViewById(id);
            if (tvStopProfitTrigReducePer == null) {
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

            id = R.id.vStopProfitTrigAddPrice;
            View vStopProfitTrigAddPrice = rootView.findViewById(id);
            if (vStopProfitTrigAddPrice == null) {
                break missingId;
            }

            id = R.id.vStopProfitTrigReduce;
            View vStopProfitTrigReduce = rootView.findViewById(id);
            if (vStopProfitTrigReduce == null) {
                break missingId;
            }

            // Reached only when all 35 lookups found their view; throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new ItemAdditionalOrderStopProfitLossBinding((ConstraintLayout) rootView, clStopLossPrice, clStopProfitPrice, etStopLossPrice, etStopLossTrigPrice, etStopProfitPrice, etStopProfitTrigPrice, ivQuestion, ivType, rbStopLossLimitPrice, rbStopLossMarketPrice, rbStopProfitLimitPrice, rbStopProfitMarketPrice, rgEffectiveTime, rgStopLossTradeType, rgStopProfitTradeType, tvAdditionalConditionSubOrderTrigDirection, tvExpireTimeMessage, tvStopLossAddPricePer, tvStopLossReducePer, tvStopLossTradeType, tvStopLossTrigAddPricePer, tvStopLossTrigReducePer, tvStopProfitAddPricePer, tvStopProfitReducePer, tvStopProfitTradeType, tvStopProfitTrigAddPricePer, tvStopProfitTrigReducePer, vStopLossAddPrice, vStopLossReduce, vStopLossTrigAddPrice, vStopLossTrigReduce, vStopProfitAddPrice, vStopProfitPriceReduce, vStopProfitTrigAddPrice, vStopProfitTrigReduce);
        }
        // Resolves the failing int id to its package:id/name resource name, so the message says
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is returned; the caller gets this NullPointerException naming the
        // first absent view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
