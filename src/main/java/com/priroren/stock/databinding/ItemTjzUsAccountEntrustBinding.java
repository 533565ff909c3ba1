/*
 * Binds the same sixteen child views as ItemTjzHsAccountEntrustBinding, with the same field types
 * and lookup order, but inflates the item_tjz_us_account_entrust layout. The inflate overloads
 * create the root and hand it to bind. bind resolves every id under that root and either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 * Because bind checks only ids and types, any ConstraintLayout root containing these ids binds,
 * whichever layout it came from.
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

public final class ItemTjzUsAccountEntrustBinding implements ViewBinding {
    /**
     * Root view supplied to bind. bind casts it to ConstraintLayout, so a root of another class
     * throws a ClassCastException when the binding is built.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline lookups are required like every other view, so a layout without either guideline
     * id cannot be bound.
     */
    @NonNull
    public final Guideline glItemTjzEntrust1;

    @NonNull
    public final Guideline glItemTjzEntrust2;

    @NonNull
    public final View lineBottom;

    /**
     * Must be a CustomStatusView or subclass. Otherwise the assignment from findViewById in bind
     * throws a ClassCastException rather than reporting a missing view.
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
     * Only bind calls this constructor, after every argument has been checked for null, so each
     * public field is always non-null once a binding exists.
     */
    private ItemTjzUsAccountEntrustBinding(@NonNull ConstraintLayout rootView,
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
     * Always returns the instance captured at bind time. It does not look the root up again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates without any parent. The root then has no layout params derived from a
     * parent's type until it is added somewhere.
     */
    @NonNull
    public static ItemTjzUsAccountEntrustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTjzUsAccountEntrustBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, which is what bind expects to receive.
        View root = inflater.inflate(R.layout.item_tjz_us_account_entrust, parent, false);
        // The requested attachment happens here. Passing true with a null parent throws a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view is detected only after the root may already have been attached to parent.
        return bind(root);
    }

    @NonNull
    public static ItemTjzUsAccountEntrustBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource id.
        int id;
        // The block is left either by returning a binding at its end or by a break. Only the break
        // path reaches the lookup of the resource name below.
        missingId: {
            // Each id is assigned just before its lookup, so at any break id equals the resource
            // of the view that came back null.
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

            // LinearLayout and TextView fields below rely on the views under these ids having
            // compatible classes. A mismatch surfaces as a ClassCastException, not as the
            // missing-view message.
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

            // Last lookup. For example, if only tv_item_tjz_entrust_turnover is absent, all
            // fifteen earlier views are found, and id still holds this resource when the break
            // leaves the block.
            id = R.id.tv_item_tjz_entrust_turnover;
            TextView tvItemTjzEntrustTurnover = rootView.findViewById(id);
            if (tvItemTjzEntrustTurnover == null) {
                break missingId;
            }

            // Runs once all sixteen views are non-null. The cast of rootView is checked here for
            // the first time.
            return new ItemTjzUsAccountEntrustBinding((ConstraintLayout) rootView,
                    glItemTjzEntrust1, glItemTjzEntrust2, lineBottom, progressView, refreshBtn,
                    tvItemTjzEntrustAmount, tvItemTjzEntrustCanShort, tvItemTjzEntrustCancelOrder,
                    tvItemTjzEntrustDealPrice, tvItemTjzEntrustMarket, tvItemTjzEntrustName,
                    tvItemTjzEntrustPrice, tvItemTjzEntrustStockPrice, tvItemTjzEntrustTradeStatus,
                    tvItemTjzEntrustTradeType, tvItemTjzEntrustTurnover);
        }
        // getResourceName produces the full resource name for the id saved at the break. For an id
        // with no resource it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing id in lookup order only. Other missing views go unreported
        // until this one is present.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
