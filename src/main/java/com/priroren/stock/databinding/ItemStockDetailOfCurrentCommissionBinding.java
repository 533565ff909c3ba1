/*
 * Holds references to the views of the item_stock_detail_of_current_commission layout: a
 * ConstraintLayout with label and value text pairs, a tip text, two SuperButtons, a LinearLayout,
 * two plain Views and a CustomStatusView. The inflate overloads create the layout and pass its
 * root to bind. bind looks up nineteen children in a fixed order inside a labeled block. The first
 * lookup that returns null sets id and breaks out to throw; otherwise every reference goes to the
 * private constructor.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

import com.allen.library.SuperButton;
import com.priroren.stock.ui.component.statusview.CustomStatusView;

public final class ItemStockDetailOfCurrentCommissionBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same object as allClayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView TipTxt;

    /**
     * Not a child lookup: bind fills it with the root itself, so it and getRoot() point to one
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout allClayout;

    @NonNull
    public final TextView averageTransactionPriceLable;

    @NonNull
    public final TextView averageTransactionPriceValue;

    @NonNull
    public final TextView commissionNumberLable;

    @NonNull
    public final TextView commissionNumberValue;

    @NonNull
    public final TextView commissionPriceLable;

    @NonNull
    public final TextView commissionPriceValue;

    @NonNull
    public final SuperButton deleteSBtn;

    /**
     * line1 and line2 are typed as plain View, so bind accepts any view class under those IDs.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * findViewById infers this type at the assignment in bind, so a view of another class under
     * progressView fails there with ClassCastException.
     */
    @NonNull
    public final CustomStatusView progressView;

    /**
     * A LinearLayout rather than a button, so click handling for it goes on this container.
     */
    @NonNull
    public final LinearLayout refreshBtn;

    @NonNull
    public final TextView theNumberOfTransactionsLable;

    @NonNull
    public final TextView theNumberOfTransactionsValue;

    @NonNull
    public final TextView tradeDirectionLable;

    @NonNull
    public final TextView tradeDirectionValue;

    @NonNull
    public final TextView tradeTypeLable;

    @NonNull
    public final TextView tradeTypeValue;

    @NonNull
    public final SuperButton withdrawalBtn;

    /**
     * Private, so instances come only from bind, which has null-checked every child before the
     * call; the constructor only stores references.
     */
    private ItemStockDetailOfCurrentCommissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView TipTxt, @NonNull ConstraintLayout allClayout,
            @NonNull TextView averageTransactionPriceLable,
            @NonNull TextView averageTransactionPriceValue, @NonNull TextView commissionNumberLable,
            @NonNull TextView commissionNumberValue, @NonNull TextView commissionPriceLable,
            @NonNull TextView commissionPriceValue, @NonNull SuperButton deleteSBtn, @NonNull View line1,
            @NonNull View line2, @NonNull CustomStatusView progressView, @NonNull LinearLayout refreshBtn,
            @NonNull TextView theNumberOfTransactionsLable,
            @NonNull TextView theNumberOfTransactionsValue, @NonNull TextView tradeDirectionLable,
            @NonNull TextView tradeDirectionValue, @NonNull TextView tradeTypeLable,
            @NonNull TextView tradeTypeValue, @NonNull SuperButton withdrawalBtn) {
        this.rootView = rootView;
        this.TipTxt = TipTxt;
        this.allClayout = allClayout;
        this.averageTransactionPriceLable = averageTransactionPriceLable;
        this.averageTransactionPriceValue = averageTransactionPriceValue;
        this.commissionNumberLable = commissionNumberLable;
        this.commissionNumberValue = commissionNumberValue;
        this.commissionPriceLable = commissionPriceLable;
        this.commissionPriceValue = commissionPriceValue;
        this.deleteSBtn = deleteSBtn;
        this.line1 = line1;
        this.line2 = line2;
        this.progressView = progressView;
        this.refreshBtn = refreshBtn;
        this.theNumberOfTransactionsLable = theNumberOfTransactionsLable;
        this.theNumberOfTransactionsValue = theNumberOfTransactionsValue;
        this.tradeDirectionLable = tradeDirectionLable;
        this.tradeDirectionValue = tradeDirectionValue;
        this.tradeTypeLable = tradeTypeLable;
        this.tradeTypeValue = tradeTypeValue;
        this.withdrawalBtn = withdrawalBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockDetailOfCurrentCommissionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds getRoot() wherever it
        // needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockDetailOfCurrentCommissionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is always the ConstraintLayout that bind casts; the
        // manual addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_stock_detail_of_current_commission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockDetailOfCurrentCommissionBinding bind(@NonNull View rootView) {
        // id is assigned only just before each break; the throw below is reachable only through a
        // break, which keeps id definitely assigned there.
        int id;
        missingId: {
            // Lookups run in field order and the block exits at the first null, so if TipTxt and
            // withdrawalBtn were both missing only TipTxt would be reported.
            TextView TipTxt = rootView.findViewById(R.id.TipTxt);
            if (TipTxt == null) {
                id = R.id.TipTxt;
                break missingId;
            }

            // The root stands in for allClayout without a lookup, so no missing-ID check applies;
            // the cast fails with ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout allLayout = (ConstraintLayout) rootView;

            TextView averageTransactionPriceLable = rootView.findViewById(R.id.averageTransactionPriceLable);
            if (averageTransactionPriceLable == null) {
                id = R.id.averageTransactionPriceLable;
                break missingId;
            }

            TextView averageTransactionPriceValue = rootView.findViewById(R.id.averageTransactionPriceValue);
            if (averageTransactionPriceValue == null) {
                id = R.id.averageTransactionPriceValue;
                break missingId;
            }

            // From here the IDs switch to snake_case while the fields stay camelCase, so the
            // layout defines commission_number_lable, not commissionNumberLable.
            TextView commissionNumberLable = rootView.findViewById(R.id.commission_number_lable);
            if (commissionNumberLable == null) {
                id = R.id.commission_number_lable;
                break missingId;
            }

            TextView commissionNumberValue = rootView.findViewById(R.id.commission_number_value);
            if (commissionNumberValue == null) {
                id = R.id.commission_number_value;
                break missingId;
            }

            TextView commissionPriceLable = rootView.findViewById(R.id.commission_price_lable);
            if (commissionPriceLable == null) {
                id = R.id.commission_price_lable;
                break missingId;
            }

            TextView commissionPriceValue = rootView.findViewById(R.id.commission_price_value);
            if (commissionPriceValue == null) {
                id = R.id.commission_price_value;
                break missingId;
            }

            // deleteSBtn and withdrawalBtn share the SuperButton type, so swapping their IDs would
            // still bind without error but wire each field to the other button.
            SuperButton deleteSBtn = rootView.findViewById(R.id.deleteSBtn);
            if (deleteSBtn == null) {
                id = R.id.deleteSBtn;
                break missingId;
            }

            View line1 = rootView.findViewById(R.id.line1);
            if (line1 == null) {
                id = R.id.line1;
                break missingId;
            }

            View line2 = rootView.findViewById(R.id.line2);
            if (line2 == null) {
                id = R.id.line2;
                break missingId;
            }

            CustomStatusView progressView = rootView.findViewById(R.id.progressView);
            if (progressView == null) {
                id = R.id.progressView;
                break missingId;
            }

            // The ID is refresh_btn, but the required type is LinearLayout; a real Button under
            // this ID would fail with ClassCastException.
            LinearLayout refreshBtn = rootView.findViewById(R.id.refresh_btn);
            if (refreshBtn == null) {
                id = R.id.refresh_btn;
                break missingId;
            }

            TextView theNumberOfTransactionsLable = rootView.findViewById(R.id.theNumberOfTransactionsLable);
            if (theNumberOfTransactionsLable == null) {
                id = R.id.theNumberOfTransactionsLable;
                break missingId;
            }

            TextView theNumberOfTransactionsValue = rootView.findViewById(R.id.theNumberOfTransactionsValue);
            if (theNumberOfTransactionsValue == null) {
                id = R.id.theNumberOfTransactionsValue;
                break missingId;
            }

            TextView tradeDirectionLable = rootView.findViewById(R.id.trade_direction_lable);
            if (tradeDirectionLable == null) {
                id = R.id.trade_direction_lable;
                break missingId;
            }

            TextView tradeDirectionValue = rootView.findViewById(R.id.trade_direction_value);
            if (tradeDirectionValue == null) {
                id = R.id.trade_direction_value;
                break missingId;
            }

            TextView tradeTypeLable = rootView.findViewById(R.id.trade_type_lable);
            if (tradeTypeLable == null) {
                id = R.id.trade_type_lable;
                break missingId;
            }

            TextView tradeTypeValue = rootView.findViewById(R.id.trade_type_value);
            if (tradeTypeValue == null) {
                id = R.id.trade_type_value;
                break missingId;
            }

            SuperButton withdrawalBtn = rootView.findViewById(R.id.withdrawalBtn);
            if (withdrawalBtn == null) {
                id = R.id.withdrawalBtn;
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. Arguments must follow the
            // constructor's parameter order, and since most are TextView, a swap would compile and
            // bind the wrong views.
            return new ItemStockDetailOfCurrentCommissionBinding((ConstraintLayout) rootView, TipTxt, allLayout,
                    averageTransactionPriceLable, averageTransactionPriceValue, commissionNumberLable,
                    commissionNumberValue, commissionPriceLable, commissionPriceValue, deleteSBtn, line1, line2,
                    progressView, refreshBtn, theNumberOfTransactionsLable, theNumberOfTransactionsValue,
                    tradeDirectionLable, tradeDirectionValue, tradeTypeLable, tradeTypeValue, withdrawalBtn);
        }
        // Turns the failing int ID into its resource name so the message names the view, e.g. the
        // withdrawalBtn entry when only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
