/*
 * Binds the dialog_trade_quick_order layout, rooted in a RelativeLayout, to seventeen final typed
 * fields: buttons, a RadioGroup, two RadioButtons, a price EditText, text labels, containers and
 * divider views. inflate builds the tree from the layout and calls bind. bind resolves each id
 * once under the root in a fixed order and throws on the first one it cannot find, then the
 * private constructor stores the results. Code holding the binding reads these fields directly, so
 * the layout must keep every one of these ids for bind to succeed.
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

public final class DialogTradeQuickOrderBinding implements ViewBinding {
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
     * line2 and line3 are typed as plain View, so bind only requires that views with these ids
     * exist, whatever their class.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView marketCloseOutTip;

    /**
     * orderGroup and the two RadioButtons are held as separate fields; the binding links no
     * checked state between them, so any such handling rests with the code that uses these fields.
     */
    @NonNull
    public final RadioGroup orderGroup;

    @NonNull
    public final RadioButton orderMarketRbtn;

    /**
     * The only editable field; the binding exposes the EditText as it is and does no parsing or
     * validation of its text.
     */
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

    private DialogTradeQuickOrderBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
            @NonNull ImageView closeImg, @NonNull Button ensureBtn, @NonNull TextView ensureInfo,
            @NonNull LinearLayout ensureLlayout, @NonNull LinearLayout inputPriceLlayout, @NonNull View line2,
            @NonNull View line3, @NonNull TextView marketCloseOutTip, @NonNull RadioGroup orderGroup,
            @NonNull RadioButton orderMarketRbtn, @NonNull EditText orderPriceET, @NonNull TextView orderPriceETTxt,
            @NonNull RadioButton orderRestrictRBtn, @NonNull TextView orderTxt, @NonNull Button sure,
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

    @NonNull
    public static DialogTradeQuickOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, which leaves the caller to place getRoot into a
        // dialog or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTradeQuickOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params for the root while
        // inflate still returns the root itself. When attachToParent is true, addView below needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_trade_quick_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, cancel first and two_button_layout last, seventeen in all. Each
     * one assigns id before calling findViewById, so a failure leaves the right id behind. A view
     * found with the wrong class, for example a plain TextView under order_price_e_t, throws
     * ClassCastException at that assignment instead of reaching the missing-view message.
     */
    @NonNull
    public static DialogTradeQuickOrderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close_img;
            ImageView closeImg = rootView.findViewById(id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.ensure_btn;
            Button ensureBtn = rootView.findViewById(id);
            if (ensureBtn == null) {
                break missingId;
            }

            id = R.id.ensure_info;
            TextView ensureInfo = rootView.findViewById(id);
            if (ensureInfo == null) {
                break missingId;
            }

            id = R.id.ensure_llayout;
            LinearLayout ensureLlayout = rootView.findViewById(id);
            if (ensureLlayout == null) {
                break missingId;
            }

            id = R.id.input_price_llayout;
            LinearLayout inputPriceLlayout = rootView.findViewById(id);
            if (inputPriceLlayout == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.market_close_out_tip;
            TextView marketCloseOutTip = rootView.findViewById(id);
            if (marketCloseOutTip == null) {
                break missingId;
            }

            id = R.id.order_group;
            RadioGroup orderGroup = rootView.findViewById(id);
            if (orderGroup == null) {
                break missingId;
            }

            id = R.id.order_market_rbtn;
            RadioButton orderMarketRbtn = rootView.findViewById(id);
            if (orderMarketRbtn == null) {
                break missingId;
            }

            id = R.id.order_price_e_t;
            EditText orderPriceET = rootView.findViewById(id);
            if (orderPriceET == null) {
                break missingId;
            }

            id = R.id.order_price_e_t_txt;
            TextView orderPriceETTxt = rootView.findViewById(id);
            if (orderPriceETTxt == null) {
                break missingId;
            }

            id = R.id.order_restrict_r_btn;
            RadioButton orderRestrictRBtn = rootView.findViewById(id);
            if (orderRestrictRBtn == null) {
                break missingId;
            }

            id = R.id.order_txt;
            TextView orderTxt = rootView.findViewById(id);
            if (orderTxt == null) {
                break missingId;
            }

            id = R.id.sure;
            Button sure = rootView.findViewById(id);
            if (sure == null) {
                break missingId;
            }

            id = R.id.two_button_layout;
            LinearLayout twoButtonLayout = rootView.findViewById(id);
            if (twoButtonLayout == null) {
                break missingId;
            }

            // Built only after all seventeen lookups succeed; the RelativeLayout cast applies to
            // the root alone and throws ClassCastException if the layout's top-level view has
            // another type.
            return new DialogTradeQuickOrderBinding((RelativeLayout) rootView, cancel, closeImg, ensureBtn, ensureInfo,
                    ensureLlayout, inputPriceLlayout, line2, line3, marketCloseOutTip, orderGroup, orderMarketRbtn,
                    orderPriceET, orderPriceETTxt, orderRestrictRBtn, orderTxt, sure, twoButtonLayout);
        }
        // If order_group is missing, the nine earlier lookups succeed and the tenth breaks, so the
        // message reads Missing required view with ID: followed by a resource name ending in
        // id/order_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
