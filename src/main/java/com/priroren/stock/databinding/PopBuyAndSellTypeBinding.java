/*
 * Binds the pop_buy_and_sell_type layout, whose RelativeLayout root holds four required
 * ImageViews. inflate inflates without attaching, adds the result to the parent when asked, and
 * then calls bind. bind looks up iv_10, iv_40, iv_5 and iv_grid in that order and builds an
 * instance only if all four exist; otherwise it throws, naming the first absent id.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class PopBuyAndSellTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv10;

    @NonNull
    public final ImageView iv40;

    @NonNull
    public final ImageView iv5;

    @NonNull
    public final ImageView ivGrid;

    private PopBuyAndSellTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv10,
            @NonNull ImageView iv40, @NonNull ImageView iv5, @NonNull ImageView ivGrid) {
        this.rootView = rootView;
        this.iv10 = iv10;
        this.iv40 = iv40;
        this.iv5 = iv5;
        this.ivGrid = ivGrid;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopBuyAndSellTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopBuyAndSellTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_buy_and_sell_type, parent, false);
        // With attachToParent true, parent must be non-null. bind runs after addView, so a missing
        // id throws while the view is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopBuyAndSellTypeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Example: if iv_10 and iv_40 are found but iv_5 is not,
        // control falls out of the block with id equal to R.id.iv_5, and the message ends in
        // id/iv_5.
        int id;
        missingId: {
            id = R.id.iv_10;
            ImageView iv10 = rootView.findViewById(R.id.iv_10);
            if (iv10 != null) {
                id = R.id.iv_40;
                ImageView iv40 = rootView.findViewById(R.id.iv_40);
                if (iv40 != null) {
                    id = R.id.iv_5;
                    ImageView iv5 = rootView.findViewById(R.id.iv_5);
                    if (iv5 != null) {
                        id = R.id.iv_grid;
                        ImageView ivGrid = rootView.findViewById(R.id.iv_grid);
                        if (ivGrid != null) {
                            // The RelativeLayout cast runs only after all four lookups, so a root
                            // of another type that has the ids throws ClassCastException, not the
                            // missing-view error.
                            return new PopBuyAndSellTypeBinding((RelativeLayout) rootView, iv10, iv40, iv5, ivGrid);
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its package:type/entry name for the message. Only one id is
        // ever reported, because the lookups stop at the first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
