/*
 * Binds five child views of the item_top_ten_buy layout to final fields: two ImageViews, a
 * ProgressImageView and two TextViews under a ConstraintLayout root. The inflate overloads inflate
 * the layout, optionally add it to a parent, and pass the root to bind. bind looks up each id in
 * order and throws a NullPointerException naming the first id it does not find.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProgressImageView;

public final class ItemTopTenBuyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIconProtect;

    @NonNull
    public final ImageView ivIconStable;

    @NonNull
    public final ProgressImageView ivProgress;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStockName;

    /**
     * Private, so a binding exists only when bind has found all five views.
     */
    private ItemTopTenBuyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIconProtect, @NonNull ImageView ivIconStable,
            @NonNull ProgressImageView ivProgress, @NonNull TextView tvPrice,
            @NonNull TextView tvStockName) {
        this.rootView = rootView;
        this.ivIconProtect = ivIconProtect;
        this.ivIconStable = ivIconStable;
        this.ivProgress = ivProgress;
        this.tvPrice = tvPrice;
        this.tvStockName = tvStockName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopTenBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopTenBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. The parent only lets the inflater create layout params, and
        // requesting attachment with a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_top_ten_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopTenBuyBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource id.
        int id;
        // Lookups run in field order. If tv_price and tv_stock_name were both missing, id would
        // stop at tv_price, and only that name would be reported.
        missingId: {
            id = R.id.iv_icon_protect;
            ImageView ivIconProtect = rootView.findViewById(id);
            if (ivIconProtect == null) {
                break missingId;
            }

            id = R.id.iv_icon_stable;
            ImageView ivIconStable = rootView.findViewById(id);
            if (ivIconStable == null) {
                break missingId;
            }

            // iv_progress must resolve to a ProgressImageView, or the assignment throws a
            // ClassCastException instead of the missing-view error.
            id = R.id.iv_progress;
            ProgressImageView ivProgress = rootView.findViewById(id);
            if (ivProgress == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            TextView tvStockName = rootView.findViewById(id);
            if (tvStockName == null) {
                break missingId;
            }

            // The root is cast only after all five views are found, so a root that is not a
            // ConstraintLayout, but has every child present, fails here.
            return new ItemTopTenBuyBinding((ConstraintLayout) rootView, ivIconProtect,
                    ivIconStable, ivProgress, tvPrice, tvStockName);
        }
        // Converts the id saved at the break into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
