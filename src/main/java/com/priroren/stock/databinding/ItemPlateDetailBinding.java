/*
 * Binds the item_plate_detail layout: a LinearLayout root holding a bottom line view and six text
 * views, each stored in a final field. Inflation hands the root to bind, which finds the seven
 * children by id and builds the binding, or throws naming the first id it could not find.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemPlateDetailBinding implements ViewBinding {
    /**
     * Same object that getRoot returns, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView tvIconDelay;

    @NonNull
    public final TextView tvIconMarket;

    @NonNull
    public final TextView tvNewPrice;

    @NonNull
    public final TextView tvStockCode;

    @NonNull
    public final TextView tvStockName;

    @NonNull
    public final TextView tvUpDownRate;

    /**
     * Fields are assigned in the same order as the parameters, and each one is set once.
     */
    private ItemPlateDetailBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine, @NonNull TextView tvIconDelay, @NonNull TextView tvIconMarket, @NonNull TextView tvNewPrice, @NonNull TextView tvStockCode, @NonNull TextView tvStockName, @NonNull TextView tvUpDownRate) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.tvIconDelay = tvIconDelay;
        this.tvIconMarket = tvIconMarket;
        this.tvNewPrice = tvNewPrice;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
        this.tvUpDownRate = tvUpDownRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Seven lookups in fixed order. The first null one ends the search, and the later ids are
     * never checked.
     */
    @NonNull
    public static ItemPlateDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Found as a plain View, so any view type with this id satisfies the lookup.
            id = R.id.bottom_line;
            View bottomLine = rootView.findViewById(id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.tv_icon_delay;
            TextView tvIconDelay = rootView.findViewById(id);
            if (tvIconDelay == null) {
                break missingId;
            }

            id = R.id.tv_icon_market;
            TextView tvIconMarket = rootView.findViewById(id);
            if (tvIconMarket == null) {
                break missingId;
            }

            id = R.id.tv_new_price;
            TextView tvNewPrice = rootView.findViewById(id);
            if (tvNewPrice == null) {
                break missingId;
            }

            id = R.id.tv_stockCode;
            TextView tvStockCode = rootView.findViewById(id);
            if (tvStockCode == null) {
                break missingId;
            }

            id = R.id.tv_stockName;
            TextView tvStockName = rootView.findViewById(id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tv_upDownRate;
            TextView tvUpDownRate = rootView.findViewById(id);
            if (tvUpDownRate == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemPlateDetailBinding((LinearLayout) rootView, bottomLine, tvIconDelay,
                    tvIconMarket, tvNewPrice, tvStockCode, tvStockName, tvUpDownRate);
        }
        // The failing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlateDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach the root, so the returned view is always the layout root
        // that bind expects.
        View root = inflater.inflate(R.layout.item_plate_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
