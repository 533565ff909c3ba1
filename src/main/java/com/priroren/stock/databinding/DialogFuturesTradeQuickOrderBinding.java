/*
 * Gives typed access to the views of the dialog_futures_trade_quick_order layout, whose root is a
 * RelativeLayout: buttons, the order radio group and its two radio buttons, the price input with
 * its label, tip and info texts, and container layouts. Both inflate overloads inflate the layout
 * detached, optionally attach it, then call bind. bind looks up all seventeen ids in order and
 * only then casts the root, so the constructor always receives non-null references of the declared
 * types. Unlike the ConstraintLayout-rooted bindings, this one has no public field for the root
 * itself; it is reached only through getRoot.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * The root is reachable only through getRoot; every other field is a descendant found by id.
 */
public final class DialogFuturesTradeQuickOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final ImageView closeImg;

    @NonNull
    public final Button ensureBtn;

    @NonNull
    public final TextView ensureInfo;

    @NonNull
    public final LinearLayout ensureLlayout;

    @NonNull
    public final LinearLayout inputPriceLlayout;

    /**
     * Declared as plain View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView marketCloseOutTip;

    @NonNull
    public final RadioGroup orderGroup;

    @NonNull
    public final RadioButton orderMarketRbtn;

    @NonNull
    public final EditText orderPriceET;

    @NonNull
    public final TextView orderPriceETTxt;

    @NonNull
    public final RadioButton orderRestrictRBtn;

    @NonNull
    public final TextView orderTxt;

    @NonNull
    public final Button sure;

    @NonNull
    public final LinearLayout twoButtonLayout;

    /**
     * Private; reached only from bind after each of the seventeen lookups has returned a non-null
     * view.
     */
    private DialogFuturesTradeQuickOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull Button cancel, @NonNull ImageView closeImg, @NonNull Button ensureBtn,
            @NonNull TextView ensureInfo, @NonNull LinearLayout ensureLlayout,
            @NonNull LinearLayout inputPriceLlayout, @NonNull View line2, @NonNull View line3,
            @NonNull TextView marketCloseOutTip, @NonNull RadioGroup orderGroup,
            @NonNull RadioButton orderMarketRbtn, @NonNull EditText orderPriceET,
            @NonNull TextView orderPriceETTxt, @NonNull RadioButton orderRestrictRBtn,
            @NonNull TextView orderTxt, @NonNull Button sure,
            @NonNull LinearLayout twoButtonLayout) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.closeImg = closeImg;
        this.ensureBtn = ensureBtn;
        this.ensureInfo = ensureInfo;
        this.ensureLlayout = ensureLlayout;
        this.inputPriceLlayout = inputPriceLlayout;
        this.line2 = line2;
        this.line3 = line3;
        this.marketCloseOutTip = marketCloseOutTip;
        this.orderGroup = orderGroup;
        this.orderMarketRbtn = orderMarketRbtn;
        this.orderPriceET = orderPriceET;
        this.orderPriceETTxt = orderPriceETTxt;
        this.orderRestrictRBtn = orderRestrictRBtn;
        this.orderTxt = orderTxt;
        this.sure = sure;
        this.twoButtonLayout = twoButtonLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; any layout params the root declares are not
     * applied until the caller adds it somewhere.
     */
    @NonNull
    public static DialogFuturesTradeQuickOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because true leads to parent.addView.
     */
    @NonNull
    public static DialogFuturesTradeQuickOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attaching is handled by the branch below so that
        // bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.dialog_futures_trade_quick_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view throws here after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Walks the ids in the order written and stops at the first one with no matching view; the
     * root cast happens only after all lookups succeed.
     */
    @NonNull
    public static DialogFuturesTradeQuickOrderBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            // No cast of the root comes before this first lookup, unlike the bindings whose root
            // is a ConstraintLayout.
            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.closeImg;
            ImageView closeImg = rootView.findViewById(id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.ensureBtn;
            Button ensureBtn = rootView.findViewById(id);
            if (ensureBtn == null) {
                break missingId;
            }

            id = R.id.ensureInfo;
            TextView ensureInfo = rootView.findViewById(id);
            if (ensureInfo == null) {
                break missingId;
            }

            id = R.id.ensureLlayout;
            LinearLayout ensureLlayout = rootView.findViewById(id);
            if (ensureLlayout == null) {
                break missingId;
            }

            id = R.id.inputPriceLlayout;
            LinearLayout inputPriceLlayout = rootView.findViewById(id);
            if (inputPriceLlayout == null) {
                break missingId;
            }

            id = R.id.line2;
            // The View type means this lookup cannot fail on a type mismatch, only on an absent
            // id.
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.marketCloseOutTip;
            TextView marketCloseOutTip = rootView.findViewById(id);
            if (marketCloseOutTip == null) {
                break missingId;
            }

            id = R.id.orderGroup;
            // The typed assignment throws ClassCastException if the view with this id is not a
            // RadioGroup.
            RadioGroup orderGroup = rootView.findViewById(id);
            if (orderGroup == null) {
                break missingId;
            }

            id = R.id.orderMarketRbtn;
            RadioButton orderMarketRbtn = rootView.findViewById(id);
            if (orderMarketRbtn == null) {
                break missingId;
            }

            id = R.id.orderPriceET;
            EditText orderPriceET = rootView.findViewById(id);
            if (orderPriceET == null) {
                break missingId;
            }

            id = R.id.orderPriceETTxt;
            TextView orderPriceETTxt = rootView.findViewById(id);
            if (orderPriceETTxt == null) {
                break missingId;
            }

            id = R.id.orderRestrictRBtn;
            RadioButton orderRestrictRBtn = rootView.findViewById(id);
            if (orderRestrictRBtn == null) {
                break missingId;
            }

            id = R.id.orderTxt;
            TextView orderTxt = rootView.findViewById(id);
            if (orderTxt == null) {
                break missingId;
            }

            id = R.id.sure;
            Button sure = rootView.findViewById(id);
            if (sure == null) {
                break missingId;
            }

            id = R.id.twoButtonLayout;
            LinearLayout twoButtonLayout = rootView.findViewById(id);
            if (twoButtonLayout == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only here, so a root of another type fails with
            // ClassCastException after all lookups succeed, not before them.
            return new DialogFuturesTradeQuickOrderBinding((RelativeLayout) rootView, cancel,
                    closeImg, ensureBtn, ensureInfo, ensureLlayout, inputPriceLlayout, line2, line3,
                    marketCloseOutTip, orderGroup, orderMarketRbtn, orderPriceET, orderPriceETTxt,
                    orderRestrictRBtn, orderTxt, sure, twoButtonLayout);
        }
        // getResourceName resolves the id that failed into its full package:type/entry name; the
        // message therefore names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
