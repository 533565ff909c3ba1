/*
 * Binds the item_mystock layout, keeping typed references to its seventeen child views and its
 * LinearLayout root. inflate builds the tree from that layout and passes the root to bind, which
 * looks each id up in turn. Only if every id is found does bind call the private constructor;
 * otherwise it throws, naming the first missing id. stockSignImg, tvDelayImg and tvMarketImg are
 * TextViews and titleItemLayout is a plain View, so only those classes' methods are available on
 * them. After construction the binding just returns stored references.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemMystockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bestNewPriceTv;

    @NonNull
    public final LinearLayout changeBgLayout;

    @NonNull
    public final TextView codeValueTv;

    /**
     * dividerLine, dividerView and titleItemLayout are typed only as View, so any view class under
     * these ids satisfies bind, and callers get only View methods such as setVisibility without a
     * cast.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final View dividerView;

    /**
     * Here item_layout maps to a FrameLayout, while ItemMsgReplymeBinding binds the same id as a
     * LinearLayout, so each layout decides the class behind a shared id.
     */
    @NonNull
    public final FrameLayout itemLayout;

    @NonNull
    public final TextView nameCodeTv;

    /**
     * Typed as a TextView; an ImageView under stock_sign_img would make bind throw
     * ClassCastException.
     */
    @NonNull
    public final TextView stockSignImg;

    @NonNull
    public final View titleItemLayout;

    @NonNull
    public final TextView tvDelayImg;

    @NonNull
    public final TextView tvMarketImg;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;

    @NonNull
    public final TextView tvUsTag2;

    @NonNull
    public final TextView tvUsTagPrice;

    @NonNull
    public final TextView tvUsTagUpdownrate;

    @NonNull
    public final TextView upDownValueTv;

    private ItemMystockBinding(@NonNull LinearLayout rootView, @NonNull TextView bestNewPriceTv,
            @NonNull LinearLayout changeBgLayout, @NonNull TextView codeValueTv,
            @NonNull View dividerLine, @NonNull View dividerView, @NonNull FrameLayout itemLayout,
            @NonNull TextView nameCodeTv, @NonNull TextView stockSignImg,
            @NonNull View titleItemLayout, @NonNull TextView tvDelayImg,
            @NonNull TextView tvMarketImg, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
            @NonNull TextView tvUsTag2, @NonNull TextView tvUsTagPrice,
            @NonNull TextView tvUsTagUpdownrate, @NonNull TextView upDownValueTv) {
        this.rootView = rootView;
        this.bestNewPriceTv = bestNewPriceTv;
        this.changeBgLayout = changeBgLayout;
        this.codeValueTv = codeValueTv;
        this.dividerLine = dividerLine;
        this.dividerView = dividerView;
        this.itemLayout = itemLayout;
        this.nameCodeTv = nameCodeTv;
        this.stockSignImg = stockSignImg;
        this.titleItemLayout = titleItemLayout;
        this.tvDelayImg = tvDelayImg;
        this.tvMarketImg = tvMarketImg;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
        this.tvUsTag2 = tvUsTag2;
        this.tvUsTagPrice = tvUsTagPrice;
        this.tvUsTagUpdownrate = tvUsTagUpdownrate;
        this.upDownValueTv = upDownValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMystockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMystockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so LayoutInflater returns the new root rather than
        // parent, while parent still supplies layout params; attaching is left to addView when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_mystock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMystockBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Seventeen lookups run in the order written, and id is set before each, so the first null
        // leaves it naming that view; a layout missing both tv_tag2 and tvUsTagPrice reports
        // tv_tag2. The ids mix snake_case and camelCase entries, and each must match the layout
        // exactly.
        missingId: {
            id = R.id.best_new_price_tv;
            TextView bestNewPriceTv = rootView.findViewById(id);
            if (bestNewPriceTv == null) {
                break missingId;
            }

            id = R.id.change_bg_layout;
            LinearLayout changeBgLayout = rootView.findViewById(id);
            if (changeBgLayout == null) {
                break missingId;
            }

            id = R.id.code_value_tv;
            TextView codeValueTv = rootView.findViewById(id);
            if (codeValueTv == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.item_layout;
            FrameLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.name_code_tv;
            TextView nameCodeTv = rootView.findViewById(id);
            if (nameCodeTv == null) {
                break missingId;
            }

            id = R.id.stock_sign_img;
            TextView stockSignImg = rootView.findViewById(id);
            if (stockSignImg == null) {
                break missingId;
            }

            id = R.id.title_item_layout;
            View titleItemLayout = rootView.findViewById(id);
            if (titleItemLayout == null) {
                break missingId;
            }

            id = R.id.tv_delay_img;
            TextView tvDelayImg = rootView.findViewById(id);
            if (tvDelayImg == null) {
                break missingId;
            }

            id = R.id.tv_market_img;
            TextView tvMarketImg = rootView.findViewById(id);
            if (tvMarketImg == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = rootView.findViewById(id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag2;
            TextView tvTag2 = rootView.findViewById(id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.tvUsTag2;
            TextView tvUsTag2 = rootView.findViewById(id);
            if (tvUsTag2 == null) {
                break missingId;
            }

            id = R.id.tvUsTagPrice;
            TextView tvUsTagPrice = rootView.findViewById(id);
            if (tvUsTagPrice == null) {
                break missingId;
            }

            id = R.id.tvUsTagUpdownrate;
            TextView tvUsTagUpdownrate = rootView.findViewById(id);
            if (tvUsTagUpdownrate == null) {
                break missingId;
            }

            id = R.id.up_down_value_tv;
            TextView upDownValueTv = rootView.findViewById(id);
            if (upDownValueTv == null) {
                break missingId;
            }

            // Runs only after every lookup succeeded; rootView must be a LinearLayout or the cast
            // throws ClassCastException.
            return new ItemMystockBinding((LinearLayout) rootView, bestNewPriceTv, changeBgLayout,
                codeValueTv, dividerLine, dividerView, itemLayout, nameCodeTv, stockSignImg,
                titleItemLayout, tvDelayImg, tvMarketImg, tvTag1, tvTag2, tvUsTag2, tvUsTagPrice,
                tvUsTagUpdownrate, upDownValueTv);
        }
        // Builds the failure message from the id's resource name so the exception states which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
