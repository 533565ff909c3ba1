/*
 * Binds eight views of the trade_detail_common_yl_item_condition3_fragment layout to final fields.
 * inflate requires a parent, inflates the layout directly into it, and then binds the parent
 * itself, so getRoot returns the caller's container rather than a view this class created. bind
 * finds each id under the given root, throws on the first one missing, and otherwise builds a
 * holder that keeps only references.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.TradeKeyboardEditText;

public final class TradeDetailCommonYlItemCondition3FragmentBinding implements ViewBinding {
    /**
     * Typed as a plain View because it is whatever bind received. After inflate, it is the parent
     * that was passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View triggerOrderAddNumBtn;

    @NonNull
    public final ImageView triggerOrderAddNumImg;

    @NonNull
    public final TextView triggerOrderAddNumPer;

    @NonNull
    public final View triggerOrderMinusNumBtn;

    @NonNull
    public final ImageView triggerOrderMinusNumImg;

    @NonNull
    public final TextView triggerOrderMinusNumPer;

    @NonNull
    public final TradeKeyboardEditText triggerOrderNumEdit;

    @NonNull
    public final TextView triggerOrderNumTip;

    private TradeDetailCommonYlItemCondition3FragmentBinding(@NonNull View rootView,
            @NonNull View triggerOrderAddNumBtn, @NonNull ImageView triggerOrderAddNumImg,
            @NonNull TextView triggerOrderAddNumPer, @NonNull View triggerOrderMinusNumBtn,
            @NonNull ImageView triggerOrderMinusNumImg, @NonNull TextView triggerOrderMinusNumPer,
            @NonNull TradeKeyboardEditText triggerOrderNumEdit, @NonNull TextView triggerOrderNumTip) {
        this.rootView = rootView;
        this.triggerOrderAddNumBtn = triggerOrderAddNumBtn;
        this.triggerOrderAddNumImg = triggerOrderAddNumImg;
        this.triggerOrderAddNumPer = triggerOrderAddNumPer;
        this.triggerOrderMinusNumBtn = triggerOrderMinusNumBtn;
        this.triggerOrderMinusNumImg = triggerOrderMinusNumImg;
        this.triggerOrderMinusNumPer = triggerOrderMinusNumPer;
        this.triggerOrderNumEdit = triggerOrderNumEdit;
        this.triggerOrderNumTip = triggerOrderNumTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required: with a non-null root, the two-argument LayoutInflater.inflate attaches
     * the inflated content to it. The parent is then searched and kept as the binding's root.
     */
    @NonNull
    public static TradeDetailCommonYlItemCondition3FragmentBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails at once with the message "parent" rather than letting a null reach the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.trade_detail_common_yl_item_condition3_fragment, parent);
        // Binding the parent means the lookups can also reach views the parent already held. If
        // one of these ids appears twice in the tree, findViewById returns one match, which need
        // not be the newly inflated view.
        return bind(parent);
    }

    @NonNull
    public static TradeDetailCommonYlItemCondition3FragmentBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block. A break skips to the error path, while the return inside is the only way
        // to succeed.
        missingId: {
            id = R.id.trigger_order_add_num_btn;
            View triggerOrderAddNumBtn = rootView.findViewById(id);
            if (triggerOrderAddNumBtn == null) {
                break missingId;
            }

            id = R.id.trigger_order_add_num_img;
            ImageView triggerOrderAddNumImg = rootView.findViewById(id);
            if (triggerOrderAddNumImg == null) {
                break missingId;
            }

            id = R.id.trigger_order_add_num_per;
            TextView triggerOrderAddNumPer = rootView.findViewById(id);
            if (triggerOrderAddNumPer == null) {
                break missingId;
            }

            id = R.id.trigger_order_minus_num_btn;
            View triggerOrderMinusNumBtn = rootView.findViewById(id);
            if (triggerOrderMinusNumBtn == null) {
                break missingId;
            }

            id = R.id.trigger_order_minus_num_img;
            ImageView triggerOrderMinusNumImg = rootView.findViewById(id);
            if (triggerOrderMinusNumImg == null) {
                break missingId;
            }

            id = R.id.trigger_order_minus_num_per;
            TextView triggerOrderMinusNumPer = rootView.findViewById(id);
            if (triggerOrderMinusNumPer == null) {
                break missingId;
            }

            id = R.id.trigger_order_num_edit;
            // Cast to TradeKeyboardEditText, so a view with this id of another class fails with a
            // ClassCastException instead of the missing-id message.
            TradeKeyboardEditText triggerOrderNumEdit = rootView.findViewById(id);
            if (triggerOrderNumEdit == null) {
                break missingId;
            }

            id = R.id.trigger_order_num_tip;
            TextView triggerOrderNumTip = rootView.findViewById(id);
            if (triggerOrderNumTip == null) {
                break missingId;
            }

            return new TradeDetailCommonYlItemCondition3FragmentBinding(rootView,
                    triggerOrderAddNumBtn, triggerOrderAddNumImg, triggerOrderAddNumPer,
                    triggerOrderMinusNumBtn, triggerOrderMinusNumImg, triggerOrderMinusNumPer,
                    triggerOrderNumEdit, triggerOrderNumTip);
        }
        // getResourceName expands the id to its package:type/entry name so the message identifies
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
