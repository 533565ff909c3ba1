/*
 * Gives typed access to the six TextView children of the item_new_stock_sticky_header layout,
 * whose root is a ConstraintLayout. The inflate methods create the layout and pass its root to
 * bind, which looks up each child in a fixed order and stops at the first id it cannot find with a
 * NullPointerException naming that id, so a returned binding has no null fields.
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

public final class ItemNewStockStickyHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView despite its iv prefix; bind casts the view under ivIdentifyStock to
     * TextView, so an ImageView there would throw ClassCastException.
     */
    @NonNull
    public final TextView ivIdentifyStock;

    @NonNull
    public final TextView tvNoLoad;

    @NonNull
    public final TextView tvStockCode;

    @NonNull
    public final TextView tvStockLeverage;

    @NonNull
    public final TextView tvStockMarket;

    @NonNull
    public final TextView tvStockName;

    private ItemNewStockStickyHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivIdentifyStock, @NonNull TextView tvNoLoad, @NonNull TextView tvStockCode, @NonNull TextView tvStockLeverage, @NonNull TextView tvStockMarket, @NonNull TextView tvStockName) {
        this.rootView = rootView;
        this.ivIdentifyStock = ivIdentifyStock;
        this.tvNoLoad = tvNoLoad;
        this.tvStockCode = tvStockCode;
        this.tvStockLeverage = tvStockLeverage;
        this.tvStockMarket = tvStockMarket;
        this.tvStockName = tvStockName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNewStockStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewStockStickyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; when attaching is requested it is done by addView so the
        // new root still reaches bind, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_new_stock_sticky_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewStockStickyHeaderBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if, say, tvStockCode is absent, id is R.id.tvStockCode
        // when control falls through to the throw, and tvStockLeverage onward are never searched.
        int id = R.id.ivIdentifyStock;
        TextView ivIdentifyStock = (TextView) rootView.findViewById(R.id.ivIdentifyStock);
        if (ivIdentifyStock != null) {
            id = R.id.tvNoLoad;
            TextView tvNoLoad = (TextView) rootView.findViewById(R.id.tvNoLoad);
            if (tvNoLoad != null) {
                id = R.id.tvStockCode;
                TextView tvStockCode = (TextView) rootView.findViewById(R.id.tvStockCode);
                if (tvStockCode != null) {
                    id = R.id.tvStockLeverage;
                    TextView tvStockLeverage = (TextView) rootView.findViewById(R.id.tvStockLeverage);
                    if (tvStockLeverage != null) {
                        id = R.id.tvStockMarket;
                        TextView tvStockMarket = (TextView) rootView.findViewById(R.id.tvStockMarket);
                        if (tvStockMarket != null) {
                            id = R.id.tvStockName;
                            TextView tvStockName = (TextView) rootView.findViewById(R.id.tvStockName);
                            if (tvStockName != null) {
                                // The root is cast to ConstraintLayout only at this point, after
                                // all six children have been found.
                                return new ItemNewStockStickyHeaderBinding((ConstraintLayout) rootView, ivIdentifyStock, tvNoLoad, tvStockCode, tvStockLeverage, tvStockMarket, tvStockName);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the recorded id into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
