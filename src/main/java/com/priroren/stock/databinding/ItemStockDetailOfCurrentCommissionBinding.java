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

/**
 * Binding for a ConstraintLayout row whose root is also exposed as allClayout; every other field
 * is a required child, and bind() stops at the first one missing.
 */
public final class ItemStockDetailOfCurrentCommissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView TipTxt;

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

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final CustomStatusView progressView;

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
     * Parameter order must match the call in bind(); many neighbours share a type, so a swap would
     * still compile but wire the wrong views.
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
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds to parent only when attachToParent is true; passing true with a
     * null parent throws on addView.
     */
    @NonNull
    public static ItemStockDetailOfCurrentCommissionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131494185, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockDetailOfCurrentCommissionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that fails stores its id and breaks out, so the exception names only the
        // first missing view in this order; later views are not checked.
        missingId: {
            TextView TipTxt = rootView.findViewById(2131296377);
            if (TipTxt == null) {
                id = 2131296377;
                break missingId;
            }

            // The root itself is used as allClayout, so it needs no lookup or missing-view check;
            // the cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout allLayout = (ConstraintLayout) rootView;

            TextView averageTransactionPriceLable = rootView.findViewById(2131296735);
            if (averageTransactionPriceLable == null) {
                id = 2131296735;
                break missingId;
            }

            TextView averageTransactionPriceValue = rootView.findViewById(2131296736);
            if (averageTransactionPriceValue == null) {
                id = 2131296736;
                break missingId;
            }

            TextView commissionNumberLable = rootView.findViewById(2131297476);
            if (commissionNumberLable == null) {
                id = 2131297476;
                break missingId;
            }

            TextView commissionNumberValue = rootView.findViewById(2131297477);
            if (commissionNumberValue == null) {
                id = 2131297477;
                break missingId;
            }

            TextView commissionPriceLable = rootView.findViewById(2131297478);
            if (commissionPriceLable == null) {
                id = 2131297478;
                break missingId;
            }

            TextView commissionPriceValue = rootView.findViewById(2131297479);
            if (commissionPriceValue == null) {
                id = 2131297479;
                break missingId;
            }

            SuperButton deleteSBtn = rootView.findViewById(2131297750);
            if (deleteSBtn == null) {
                id = 2131297750;
                break missingId;
            }

            View line1 = rootView.findViewById(R.id.line1);
            if (line1 == null) {
                id = R.id.line1;
                break missingId;
            }

            View line2 = rootView.findViewById(2131299710);
            if (line2 == null) {
                id = 2131299710;
                break missingId;
            }

            CustomStatusView progressView = rootView.findViewById(2131300839);
            if (progressView == null) {
                id = 2131300839;
                break missingId;
            }

            LinearLayout refreshBtn = rootView.findViewById(2131301089);
            if (refreshBtn == null) {
                id = 2131301089;
                break missingId;
            }

            TextView theNumberOfTransactionsLable = rootView.findViewById(2131302197);
            if (theNumberOfTransactionsLable == null) {
                id = 2131302197;
                break missingId;
            }

            TextView theNumberOfTransactionsValue = rootView.findViewById(2131302198);
            if (theNumberOfTransactionsValue == null) {
                id = 2131302198;
                break missingId;
            }

            TextView tradeDirectionLable = rootView.findViewById(2131302609);
            if (tradeDirectionLable == null) {
                id = 2131302609;
                break missingId;
            }

            TextView tradeDirectionValue = rootView.findViewById(2131302610);
            if (tradeDirectionValue == null) {
                id = 2131302610;
                break missingId;
            }

            TextView tradeTypeLable = rootView.findViewById(2131302616);
            if (tradeTypeLable == null) {
                id = 2131302616;
                break missingId;
            }

            TextView tradeTypeValue = rootView.findViewById(2131302618);
            if (tradeTypeValue == null) {
                id = 2131302618;
                break missingId;
            }

            SuperButton withdrawalBtn = rootView.findViewById(2131305093);
            if (withdrawalBtn == null) {
                id = 2131305093;
                break missingId;
            }

            // Reached only when all lookups succeeded, so every field passed here is non-null.
            return new ItemStockDetailOfCurrentCommissionBinding((ConstraintLayout) rootView, TipTxt, allLayout,
                    averageTransactionPriceLable, averageTransactionPriceValue, commissionNumberLable,
                    commissionNumberValue, commissionPriceLable, commissionPriceValue, deleteSBtn, line1, line2,
                    progressView, refreshBtn, theNumberOfTransactionsLable, theNumberOfTransactionsValue,
                    tradeDirectionLable, tradeDirectionValue, tradeTypeLable, tradeTypeValue, withdrawalBtn);
        }
        // id was set by whichever break fired; getResourceName turns it into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
