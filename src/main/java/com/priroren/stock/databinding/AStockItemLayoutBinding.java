/*
 * Wraps the a_stock_item_layout view tree, whose root is a MaskLinearLayout, in an object holding
 * typed references to its header, delay label, nested RecyclerView and three stock text views.
 * Callers either inflate the layout through an inflate overload or pass an already inflated root
 * to bind, and both paths end in bind, which looks up every child by id once and fails fast if any
 * is absent. After construction the fields never change, so one instance stays tied to one view
 * tree.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.doublescroll.MaskLinearLayout;

public final class AStockItemLayoutBinding implements ViewBinding {
    @NonNull
    private final MaskLinearLayout rootView;

    /**
     * Same object as the private root field: bind casts the root itself rather than looking it up
     * by id.
     */
    @NonNull
    public final MaskLinearLayout aStockItem;

    @NonNull
    public final RelativeLayout headView;

    @NonNull
    public final TextView isDelay;

    @NonNull
    public final RecyclerView itemRv;

    @NonNull
    public final TextView stockCode;

    @NonNull
    public final TextView stockName;

    @NonNull
    public final TextView stockType;

    private AStockItemLayoutBinding(@NonNull MaskLinearLayout rootView, @NonNull MaskLinearLayout aStockItem,
            @NonNull RelativeLayout headView, @NonNull TextView isDelay, @NonNull RecyclerView itemRv,
            @NonNull TextView stockCode, @NonNull TextView stockName, @NonNull TextView stockType) {
        this.rootView = rootView;
        this.aStockItem = aStockItem;
        this.headView = headView;
        this.isDelay = isDelay;
        this.itemRv = itemRv;
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.stockType = stockType;
    }

    /**
     * Narrows the return type to MaskLinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public MaskLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AStockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AStockItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToParent is false lets the inflater build layout params from
        // parent without adding the view; the view is added by hand below only when asked, and
        // that path needs a non-null parent.
        View root = inflater.inflate(R.layout.a_stock_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AStockItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast throws ClassCastException before any lookup runs if the given root is not a
            // MaskLinearLayout.
            MaskLinearLayout aStockItem = (MaskLinearLayout) rootView;

            id = R.id.head_view;
            RelativeLayout headView = rootView.findViewById(R.id.head_view);
            if (headView == null) {
                break missingId;
            }

            id = R.id.is_delay;
            TextView isDelay = rootView.findViewById(R.id.is_delay);
            if (isDelay == null) {
                break missingId;
            }

            id = R.id.item_rv;
            RecyclerView itemRv = rootView.findViewById(R.id.item_rv);
            if (itemRv == null) {
                break missingId;
            }

            id = R.id.stock_code;
            TextView stockCode = rootView.findViewById(R.id.stock_code);
            if (stockCode == null) {
                break missingId;
            }

            id = R.id.stock_name;
            TextView stockName = rootView.findViewById(R.id.stock_name);
            if (stockName == null) {
                break missingId;
            }

            id = R.id.stock_type;
            TextView stockType = rootView.findViewById(R.id.stock_type);
            if (stockType == null) {
                break missingId;
            }

            return new AStockItemLayoutBinding((MaskLinearLayout) rootView, aStockItem, headView, isDelay, itemRv,
                    stockCode, stockName, stockType);
        }
        // id holds the last lookup tried, so the first missing view in lookup order is the one
        // named; for example, with head_view found and is_delay absent, the message ends in the
        // full resource name of is_delay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
