/*
 * Binds the sixteen child views of the item_tjz_hs_account_entrust layout, whose root is a
 * ConstraintLayout, to final fields so callers can use them without further lookups. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds each view by id in a fixed
 * order and builds the binding through the private constructor only when every view is present. If
 * a lookup fails, bind stops at that id and throws a NullPointerException naming its resource, so
 * a binding object never holds a null view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.statusview.CustomStatusView;

public final class ItemTjzHsAccountEntrustBinding implements ViewBinding {
    /**
     * Holds the root passed to bind and is returned by getRoot. bind casts the root to
     * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both guidelines are required lookups in bind, so removing either from the layout makes bind
     * throw.
     */
    @NonNull
    public final Guideline glItemTjzEntrust1;

    @NonNull
    public final Guideline glItemTjzEntrust2;

    @NonNull
    public final View lineBottom;

    /**
     * Declared as CustomStatusView, so the view under R.id.progressView must be that class or a
     * subclass, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final CustomStatusView progressView;

    @NonNull
    public final LinearLayout refreshBtn;

    @NonNull
    public final TextView tvItemTjzEntrustAmount;

    @NonNull
    public final TextView tvItemTjzEntrustCanShort;

    @NonNull
    public final TextView tvItemTjzEntrustCancelOrder;

    @NonNull
    public final TextView tvItemTjzEntrustDealPrice;

    @NonNull
    public final TextView tvItemTjzEntrustMarket;

    @NonNull
    public final TextView tvItemTjzEntrustName;

    @NonNull
    public final TextView tvItemTjzEntrustPrice;

    @NonNull
    public final TextView tvItemTjzEntrustStockPrice;

    @NonNull
    public final TextView tvItemTjzEntrustTradeStatus;

    @NonNull
    public final TextView tvItemTjzEntrustTradeType;

    @NonNull
    public final TextView tvItemTjzEntrustTurnover;

    /**
     * Private, so bind is the only way to build a binding. It only stores the references and
     * relies on bind having checked that none is null.
     */
    private ItemTjzHsAccountEntrustBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glItemTjzEntrust1, @NonNull Guideline glItemTjzEntrust2,
            @NonNull View lineBottom, @NonNull CustomStatusView progressView,
            @NonNull LinearLayout refreshBtn, @NonNull TextView tvItemTjzEntrustAmount,
            @NonNull TextView tvItemTjzEntrustCanShort,
            @NonNull TextView tvItemTjzEntrustCancelOrder,
            @NonNull TextView tvItemTjzEntrustDealPrice, @NonNull TextView tvItemTjzEntrustMarket,
            @NonNull TextView tvItemTjzEntrustName, @NonNull TextView tvItemTjzEntrustPrice,
            @NonNull TextView tvItemTjzEntrustStockPrice,
            @NonNull TextView tvItemTjzEntrustTradeStatus,
            @NonNull TextView tvItemTjzEntrustTradeType,
            @NonNull TextView tvItemTjzEntrustTurnover) {
        this.rootView = rootView;
        this.glItemTjzEntrust1 = glItemTjzEntrust1;
        this.glItemTjzEntrust2 = glItemTjzEntrust2;
        this.lineBottom = lineBottom;
        this.progressView = progressView;
        this.refreshBtn = refreshBtn;
        this.tvItemTjzEntrustAmount = tvItemTjzEntrustAmount;
        this.tvItemTjzEntrustCanShort = tvItemTjzEntrustCanShort;
        this.tvItemTjzEntrustCancelOrder = tvItemTjzEntrustCancelOrder;
        this.tvItemTjzEntrustDealPrice = tvItemTjzEntrustDealPrice;
        this.tvItemTjzEntrustMarket = tvItemTjzEntrustMarket;
        this.tvItemTjzEntrustName = tvItemTjzEntrustName;
        this.tvItemTjzEntrustPrice = tvItemTjzEntrustPrice;
        this.tvItemTjzEntrustStockPrice = tvItemTjzEntrustStockPrice;
        this.tvItemTjzEntrustTradeStatus = tvItemTjzEntrustTradeStatus;
        this.tvItemTjzEntrustTradeType = tvItemTjzEntrustTradeType;
        this.tvItemTjzEntrustTurnover = tvItemTjzEntrustTurnover;
    }

    /**
     * Returns the same root view that bind received, and every call returns that one instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the inflater has no ViewGroup from which to
     * create layout params for the root. The three-argument overload with a parent supplies them.
     */
    @NonNull
    public static ItemTjzHsAccountEntrustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTjzHsAccountEntrustBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A parent, when given, only lets the inflater
        // build layout params for the root from its XML attributes.
        View root = inflater.inflate(R.layout.item_tjz_hs_account_entrust, parent, false);
        // Attaching is done here by hand instead. With attachToParent true and a null parent,
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemTjzHsAccountEntrustBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource id.
        int id;
        // Each lookup below writes its resource id into id before calling findViewById. After a
        // break, id therefore names exactly the lookup that returned null, and views later in the
        // order are never looked up.
        missingId: {
            // findViewById searches rootView and its descendants. The order of these lookups
            // decides which id is reported when several views are missing.
            id = R.id.gl_item_tjz_entrust1;
            Guideline glItemTjzEntrust1 = rootView.findViewById(id);
            if (glItemTjzEntrust1 == null) {
                break missingId;
            }

            id = R.id.gl_item_tjz_entrust2;
            Guideline glItemTjzEntrust2 = rootView.findViewById(id);
            if (glItemTjzEntrust2 == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = rootView.findViewById(id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.progressView;
            CustomStatusView progressView = rootView.findViewById(id);
            if (progressView == null) {
                break missingId;
            }

            // refresh_btn is typed as LinearLayout and the tv_ ids as TextView. A view of an
            // incompatible class under one of these ids fails with a ClassCastException, not the
            // missing-view error.
            id = R.id.refresh_btn;
            LinearLayout refreshBtn = rootView.findViewById(id);
            if (refreshBtn == null) {
                break missingId;
            }

            id = R.id.tv_item_tjz_entrust_amount;
            TextView tvItemTjzEntrustAmount = rootView.findViewById(id);
            if (tvItemTjzEntrustAmount == null) {
                break missingId;
            }

            id = R.id.tv_item_tjz_entrust_can_short;
            TextView tvItemTjzEntrustCanShort = rootView.findViewById(id);
            if (tvItemTjzEntrustCanShort == null) {
                break missingId;
            }

            // Example: if only tv_item_tjz_entrust_cancel_order were absent, the seven lookups
            // above succeed and id is set to its resource id here. The null check then breaks out,
            // and the exception message ends with that id's resource name.
            id = R.id.tv_item_tjz_entrust_cancel_order;
            TextView tvItemTjzEntrustCancelOrder = rootView.findViewById(id);
            if (tvItemTjzEntrustCancelOrder == null) {
                break missingId;
            }

            id = R.id.tv_item_tjz_entrust_deal_price;
            TextView tvItemTjzEntrustDealPrice = rootView.findViewById(id);
            if (tvItemTjzEntrustDealPrice == null) {
                break missingId;
            }

            id = R.id.tv_item_tjz_entrust_market;
            TextView tvItemTjzEntrustMarket = rootView.findViewById(id);
            if (tvItemTjzEntrustMarket == null) {
                break missingId;
            }

            id = R.id.tv_item_tjz_entrust_name;
            TextView tvItemTjzEntrustName = rootView.findViewById(id);
            if (tvItemTjzEntrustName == null) {
                break missingId;
            }

            id = R.id.tv_item_tjz_entrust_price;
            TextView tvItemTjzEntrustPrice = rootView.findViewById(id);
            if (tvItemTjzEntrustPrice == null) {
                break missingId;
            }

            id = R.id.tv_item_tjz_entrust_stock_price;
            TextView tvItemTjzEntrustStockPrice = rootView.findViewById(id);
            if (tvItemTjzEntrustStockPrice == null) {
                break missingId;
            }

            id = R.id.tv_item_tjz_entrust_trade_status;
            TextView tvItemTjzEntrustTradeStatus = rootView.findViewById(id);
            if (tvItemTjzEntrustTradeStatus == null) {
                break missingId;
            }

            id = R.id.tv_item_tjz_entrust_trade_type;
            TextView tvItemTjzEntrustTradeType = rootView.findViewById(id);
            if (tvItemTjzEntrustTradeType == null) {
                break missingId;
            }

            id = R.id.tv_item_tjz_entrust_turnover;
            TextView tvItemTjzEntrustTurnover = rootView.findViewById(id);
            if (tvItemTjzEntrustTurnover == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null views. The root is cast only
            // here, so a root of the wrong type with every child present fails at this point.
            return new ItemTjzHsAccountEntrustBinding((ConstraintLayout) rootView,
                    glItemTjzEntrust1, glItemTjzEntrust2, lineBottom, progressView, refreshBtn,
                    tvItemTjzEntrustAmount, tvItemTjzEntrustCanShort, tvItemTjzEntrustCancelOrder,
                    tvItemTjzEntrustDealPrice, tvItemTjzEntrustMarket, tvItemTjzEntrustName,
                    tvItemTjzEntrustPrice, tvItemTjzEntrustStockPrice, tvItemTjzEntrustTradeStatus,
                    tvItemTjzEntrustTradeType, tvItemTjzEntrustTurnover);
        }
        // getResourceName turns the saved int id into a package:type/entry string for the message.
        // It throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a layout missing a required view fails at bind time, not at a later
        // use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
