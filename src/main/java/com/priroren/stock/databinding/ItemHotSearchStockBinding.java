/*
 * Binds the item_hot_search_stock row to its three TextViews: market tag, stock name and change
 * rate. Both inflate overloads build the view from that layout and hand it to bind. bind resolves
 * the children by id and fails with a NullPointerException naming the first absent one. bind can
 * also be called alone on a view that already exists.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * View binding for a row of the hot searched stocks: market tag, name and change rate.
 */
public final class ItemHotSearchStockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMarketIcon;

    @NonNull
    public final TextView tvStockName;

    @NonNull
    public final TextView tvUpDownRate;

    private ItemHotSearchStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvMarketIcon,
            @NonNull TextView tvStockName,
            @NonNull TextView tvUpDownRate) {
        this.rootView = rootView;
        this.tvMarketIcon = tvMarketIcon;
        this.tvStockName = tvStockName;
        this.tvUpDownRate = tvUpDownRate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotSearchStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotSearchStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a null parent, the layout's root layout_ attributes are not turned into
        // LayoutParams. Passing the intended parent, even without attaching, keeps them.
        View root = inflater.inflate(R.layout.item_hot_search_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotSearchStockBinding bind(@NonNull View rootView) {
        // The first view that is missing leaves the block with its id kept for the message below.
        int id;
        // Order is tv_market_icon, tvStockName, tvUpDownRate. With tvStockName and tvUpDownRate
        // both absent, the message names tvStockName.
        missingId: {
            id = R.id.tv_market_icon;
            TextView tvMarketIcon = rootView.findViewById(id);
            if (tvMarketIcon == null) {
                break missingId;
            }

            id = R.id.tvStockName;
            TextView tvStockName = rootView.findViewById(id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tvUpDownRate;
            TextView tvUpDownRate = rootView.findViewById(id);
            if (tvUpDownRate == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root cast requires the layout's
            // top view to be a ConstraintLayout.
            return new ItemHotSearchStockBinding((ConstraintLayout) rootView, tvMarketIcon, tvStockName, tvUpDownRate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
