/*
 * Plain view binding for the stock-list header. It exposes the same six child views as the
 * data-binding header, but has no bindable inputs, so callers set the views directly. inflate
 * inflates item_market_stock_header and hands the root to bind. bind looks up each child in order
 * and builds the binding only after every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemMarketStockHeaderBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so the layout root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout canTradeBtn;

    @NonNull
    public final ImageView canTradeImage;

    @NonNull
    public final TextView canTradeText;

    @NonNull
    public final TextView priceLableBtn;

    @NonNull
    public final TextView rateLableBtn;

    @NonNull
    public final TextView stockNameBtn;

    /**
     * Only bind calls this, and only after all six lookups are non-null.
     */
    private ItemMarketStockHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout canTradeBtn, @NonNull ImageView canTradeImage,
            @NonNull TextView canTradeText, @NonNull TextView priceLableBtn,
            @NonNull TextView rateLableBtn, @NonNull TextView stockNameBtn) {
        this.rootView = rootView;
        this.canTradeBtn = canTradeBtn;
        this.canTradeImage = canTradeImage;
        this.canTradeText = canTradeText;
        this.priceLableBtn = priceLableBtn;
        this.rateLableBtn = rateLableBtn;
        this.stockNameBtn = stockNameBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketStockHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds by hand; attachToParent true with a null parent
        // reaches addView on null.
        View root = inflater.inflate(R.layout.item_market_stock_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketStockHeaderBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one is reported.
        int id;
        // A break leaves id set to the failing lookup. If rateLableBtn is missing, id is
        // R.id.rateLableBtn and the message names it.
        missingId: {
            id = R.id.canTradeBtn;
            LinearLayout canTradeBtn = rootView.findViewById(id);
            if (canTradeBtn == null) {
                break missingId;
            }

            id = R.id.canTradeImage;
            ImageView canTradeImage = rootView.findViewById(id);
            if (canTradeImage == null) {
                break missingId;
            }

            id = R.id.canTradeText;
            TextView canTradeText = rootView.findViewById(id);
            if (canTradeText == null) {
                break missingId;
            }

            id = R.id.priceLableBtn;
            TextView priceLableBtn = rootView.findViewById(id);
            if (priceLableBtn == null) {
                break missingId;
            }

            id = R.id.rateLableBtn;
            TextView rateLableBtn = rootView.findViewById(id);
            if (rateLableBtn == null) {
                break missingId;
            }

            id = R.id.stockNameBtn;
            TextView stockNameBtn = rootView.findViewById(id);
            if (stockNameBtn == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ItemMarketStockHeaderBinding((LinearLayout) rootView, canTradeBtn,
                    canTradeImage, canTradeText, priceLableBtn, rateLableBtn, stockNameBtn);
        }
        // Converts the int id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
