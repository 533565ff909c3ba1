/*
 * Binds the eight widgets of the trade_detail_common_tjz_item_condition3_fragment layout to final
 * fields. Unlike a binding with its own root, inflate adds the layout's contents directly into a
 * required parent and then binds that parent. As a result, the parent becomes the root returned by
 * getRoot. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent.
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

public final class TradeDetailCommonTjzItemCondition3FragmentBinding implements ViewBinding {

    /**
     * This field is typed as a plain View because it is whatever view was passed to bind. After
     * inflate, it is the parent ViewGroup rather than a view created from the layout.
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

    /**
     * The constructor is private so that bind, which null-checks every child first, is the only
     * place that creates instances. It only stores the references.
     */
    private TradeDetailCommonTjzItemCondition3FragmentBinding(@NonNull View rootView,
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
     * The layout is inflated straight into parent and attached to it, and the binding is built
     * from parent itself. Lookups therefore search all of parent's descendants, not only the views
     * just inflated.
     */
    @NonNull
    public static TradeDetailCommonTjzItemCondition3FragmentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this check makes a null parent
        // fail here with the message "parent" instead of somewhere inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This uses the two-argument inflate, which attaches because a root is given. The return
        // value is ignored, since bind is called on parent directly.
        inflater.inflate(R.layout.trade_detail_common_tjz_item_condition3_fragment, parent);
        return bind(parent);
    }

    /**
     * Accepts any View as the root, with no cast, so it works both on a parent filled by inflate
     * and on a view inflated elsewhere that contains these ids.
     */
    @NonNull
    public static TradeDetailCommonTjzItemCondition3FragmentBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break the throw below can name the exact id
        // that was missing.
        int id;
        missingId: {
            id = R.id.trigger_order_add_num_btn;
            View triggerOrderAddNumBtn = rootView.findViewById(R.id.trigger_order_add_num_btn);
            if (triggerOrderAddNumBtn == null) {
                break missingId;
            }

            id = R.id.trigger_order_add_num_img;
            ImageView triggerOrderAddNumImg = rootView.findViewById(R.id.trigger_order_add_num_img);
            if (triggerOrderAddNumImg == null) {
                break missingId;
            }

            id = R.id.trigger_order_add_num_per;
            TextView triggerOrderAddNumPer = rootView.findViewById(R.id.trigger_order_add_num_per);
            if (triggerOrderAddNumPer == null) {
                break missingId;
            }

            id = R.id.trigger_order_minus_num_btn;
            View triggerOrderMinusNumBtn = rootView.findViewById(R.id.trigger_order_minus_num_btn);
            if (triggerOrderMinusNumBtn == null) {
                break missingId;
            }

            id = R.id.trigger_order_minus_num_img;
            ImageView triggerOrderMinusNumImg = rootView.findViewById(R.id.trigger_order_minus_num_img);
            if (triggerOrderMinusNumImg == null) {
                break missingId;
            }

            id = R.id.trigger_order_minus_num_per;
            TextView triggerOrderMinusNumPer = rootView.findViewById(R.id.trigger_order_minus_num_per);
            if (triggerOrderMinusNumPer == null) {
                break missingId;
            }

            id = R.id.trigger_order_num_edit;
            TradeKeyboardEditText triggerOrderNumEdit = rootView.findViewById(R.id.trigger_order_num_edit);
            if (triggerOrderNumEdit == null) {
                break missingId;
            }

            id = R.id.trigger_order_num_tip;
            TextView triggerOrderNumTip = rootView.findViewById(R.id.trigger_order_num_tip);
            if (triggerOrderNumTip == null) {
                break missingId;
            }

            // This line is reached only when all eight lookups succeeded. rootView is passed
            // through unchanged as the binding's root.
            return new TradeDetailCommonTjzItemCondition3FragmentBinding(rootView, triggerOrderAddNumBtn,
                    triggerOrderAddNumImg, triggerOrderAddNumPer, triggerOrderMinusNumBtn,
                    triggerOrderMinusNumImg, triggerOrderMinusNumPer, triggerOrderNumEdit,
                    triggerOrderNumTip);
        }
        // Example: if trigger_order_num_tip is absent, id still holds R.id.trigger_order_num_tip
        // at the break, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
