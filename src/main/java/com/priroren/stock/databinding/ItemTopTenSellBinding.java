/*
 * Binds five child views of the item_top_ten_sell layout to final fields, using the same ids,
 * types and lookup order as ItemTopTenBuyBinding. inflate creates the root from that layout and
 * hands it to bind. bind returns a populated binding or throws a NullPointerException for the
 * first id not found. bind checks only ids and view classes, so any ConstraintLayout root holding
 * these five ids binds, whichever layout it came from.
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

public final class ItemTopTenSellBinding implements ViewBinding {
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
     * Reached only from bind, so none of the five stored views is ever null.
     */
    private ItemTopTenSellBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemTopTenSellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopTenSellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root itself.
        // Attachment, if requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_top_ten_sell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopTenSellBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds that view's resource id.
        int id;
        // Each lookup assigns id first, so a break leaves id at the view that came back null.
        // Views after it are not searched.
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

            // A view of another class under iv_progress throws a ClassCastException at this
            // assignment rather than being reported as missing.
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

            // Built only after all five lookups succeed. The ConstraintLayout cast of the root is
            // also checked here.
            return new ItemTopTenSellBinding((ConstraintLayout) rootView, ivIconProtect,
                    ivIconStable, ivProgress, tvPrice, tvStockName);
        }
        // The message names the first missing id in lookup order. For an id with no resource,
        // getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
