/*
 * Binds the views of the item_stock_detail_of_current_commission_tjz layout to typed final fields,
 * so callers reach each view without repeated lookups. Either inflate overload creates the layout
 * and hands its root to bind. bind looks up the nineteen child views by id in a fixed order and
 * passes them, with the root, to the private constructor. If any lookup returns null, bind stops
 * at that view and throws, so a returned instance has every field set. The root must be a
 * ConstraintLayout, because bind casts it before construction.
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

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.statusview.CustomStatusView;

public final class ItemStockDetailOfCurrentCommissionTjzBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and exposed only through getRoot, which
     * narrows the return type from View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView TipTxt;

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

    /**
     * Typed as SuperButton from com.allen.library. If the view under this id is of another class,
     * the assignment in bind fails with a ClassCastException instead of returning null.
     */
    @NonNull
    public final SuperButton deleteSBtn;

    /**
     * Typed as plain View, so any view class under ids line1 and line2 satisfies bind.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * Held as the project's CustomStatusView type, so callers can use its own methods without
     * casting.
     */
    @NonNull
    public final CustomStatusView progressView;

    /**
     * Typed as a LinearLayout, not a button class. The view under this id must be a LinearLayout
     * or a subclass of it, or bind fails on the assignment.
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
     * Private so that instances come only from bind, which has already checked that no argument is
     * null. It only stores references and performs no lookups.
     */
    private ItemStockDetailOfCurrentCommissionTjzBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView TipTxt, @NonNull TextView averageTransactionPriceLable,
            @NonNull TextView averageTransactionPriceValue, @NonNull TextView commissionNumberLable,
            @NonNull TextView commissionNumberValue, @NonNull TextView commissionPriceLable,
            @NonNull TextView commissionPriceValue, @NonNull SuperButton deleteSBtn, @NonNull View line1,
            @NonNull View line2, @NonNull CustomStatusView progressView, @NonNull LinearLayout refreshBtn,
            @NonNull TextView theNumberOfTransactionsLable, @NonNull TextView theNumberOfTransactionsValue,
            @NonNull TextView tradeDirectionLable, @NonNull TextView tradeDirectionValue,
            @NonNull TextView tradeTypeLable, @NonNull TextView tradeTypeValue,
            @NonNull SuperButton withdrawalBtn) {
        this.rootView = rootView;
        this.TipTxt = TipTxt;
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

    /**
     * Returns the same view that was passed to bind. For a binding made by inflate, this is the
     * freshly inflated layout root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockDetailOfCurrentCommissionTjzBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root comes back detached. Layout parameters
        // declared on the layout's root are not resolved against any container, and the caller
        // must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockDetailOfCurrentCommissionTjzBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so LayoutInflater can build layout params for the root, but always with
        // attachToRoot false. With attachToRoot true, inflate would return parent instead of the
        // layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_stock_detail_of_current_commission_tjz, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView is called on
        // null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if the layout lacks any required id, even though the root may already have been
        // added to parent above.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout whose
     * hierarchy contains every id looked up below.
     */
    @NonNull
    public static ItemStockDetailOfCurrentCommissionTjzBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so when a break leaves this labeled block it still
        // holds the id that was not found. For example, if TipTxt is found but
        // averageTransactionPriceLable is not, the error names averageTransactionPriceLable and no
        // later ids are checked.
        missingId: {
            id = R.id.TipTxt;
            // findViewById searches rootView itself and all its descendants, and returns the first
            // match it reaches.
            TextView TipTxt = rootView.findViewById(id);
            if (TipTxt == null) {
                break missingId;
            }

            id = R.id.averageTransactionPriceLable;
            TextView averageTransactionPriceLable = rootView.findViewById(id);
            if (averageTransactionPriceLable == null) {
                break missingId;
            }

            id = R.id.averageTransactionPriceValue;
            TextView averageTransactionPriceValue = rootView.findViewById(id);
            if (averageTransactionPriceValue == null) {
                break missingId;
            }

            id = R.id.commissionNumberLable;
            TextView commissionNumberLable = rootView.findViewById(id);
            if (commissionNumberLable == null) {
                break missingId;
            }

            id = R.id.commissionNumberValue;
            TextView commissionNumberValue = rootView.findViewById(id);
            if (commissionNumberValue == null) {
                break missingId;
            }

            id = R.id.commissionPriceLable;
            TextView commissionPriceLable = rootView.findViewById(id);
            if (commissionPriceLable == null) {
                break missingId;
            }

            id = R.id.commissionPriceValue;
            TextView commissionPriceValue = rootView.findViewById(id);
            if (commissionPriceValue == null) {
                break missingId;
            }

            id = R.id.deleteSBtn;
            SuperButton deleteSBtn = rootView.findViewById(id);
            if (deleteSBtn == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.progressView;
            CustomStatusView progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.refreshBtn;
            LinearLayout refreshBtn = rootView.findViewById(id);
            if (refreshBtn == null) {
                break missingId;
            }

            id = R.id.theNumberOfTransactionsLable;
            TextView theNumberOfTransactionsLable = rootView.findViewById(id);
            if (theNumberOfTransactionsLable == null) {
                break missingId;
            }

            id = R.id.theNumberOfTransactionsValue;
            TextView theNumberOfTransactionsValue = rootView.findViewById(id);
            if (theNumberOfTransactionsValue == null) {
                break missingId;
            }

            id = R.id.tradeDirectionLable;
            TextView tradeDirectionLable = rootView.findViewById(id);
            if (tradeDirectionLable == null) {
                break missingId;
            }

            id = R.id.tradeDirectionValue;
            TextView tradeDirectionValue = rootView.findViewById(id);
            if (tradeDirectionValue == null) {
                break missingId;
            }

            id = R.id.tradeTypeLable;
            TextView tradeTypeLable = rootView.findViewById(id);
            if (tradeTypeLable == null) {
                break missingId;
            }

            id = R.id.tradeTypeValue;
            TextView tradeTypeValue = rootView.findViewById(id);
            if (tradeTypeValue == null) {
                break missingId;
            }

            id = R.id.withdrawalBtn;
            SuperButton withdrawalBtn = rootView.findViewById(id);
            if (withdrawalBtn == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast still throws a ClassCastException
            // if rootView is not a ConstraintLayout, even though all child views were found.
            return new ItemStockDetailOfCurrentCommissionTjzBinding((ConstraintLayout) rootView, TipTxt,
                    averageTransactionPriceLable, averageTransactionPriceValue, commissionNumberLable,
                    commissionNumberValue, commissionPriceLable, commissionPriceValue, deleteSBtn, line1, line2,
                    progressView, refreshBtn, theNumberOfTransactionsLable, theNumberOfTransactionsValue,
                    tradeDirectionLable, tradeDirectionValue, tradeTypeLable, tradeTypeValue, withdrawalBtn);
        }
        // getResourceName gives the name in package:type/entry form, so the message names the
        // missing id in full rather than as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull contract of bind for every
        // caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
