/*
 * Binds the item_hot_plate row layout to a nested ConstraintLayout and six TextViews named for the
 * plate, its best stock and their change values. inflate creates the row under an optional parent
 * and always ends in bind. bind looks up all seven children by id in a fixed order before building
 * the binding. The fields are final, so a binding keeps the same views for its whole life.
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
 * View binding for a row of the hot plate list: plate name and change, its leading stock and
 * that stock's change.
 */
public final class ItemHotPlateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested ConstraintLayout found by id inside the row. It is the first lookup in bind, so a
     * layout without it fails before any TextView is checked.
     */
    @NonNull
    public final ConstraintLayout clStock;

    @NonNull
    public final TextView tvBestStock;

    @NonNull
    public final TextView tvDelayIcon;

    @NonNull
    public final TextView tvPlateName;

    @NonNull
    public final TextView tvPlateUpDownRate;

    @NonNull
    public final TextView tvStockUpDownRange;

    @NonNull
    public final TextView tvStockUpDownRate;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemHotPlateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clStock,
            @NonNull TextView tvBestStock,
            @NonNull TextView tvDelayIcon,
            @NonNull TextView tvPlateName,
            @NonNull TextView tvPlateUpDownRate,
            @NonNull TextView tvStockUpDownRange,
            @NonNull TextView tvStockUpDownRate) {
        this.rootView = rootView;
        this.clStock = clStock;
        this.tvBestStock = tvBestStock;
        this.tvDelayIcon = tvDelayIcon;
        this.tvPlateName = tvPlateName;
        this.tvPlateUpDownRate = tvPlateUpDownRate;
        this.tvStockUpDownRange = tvStockUpDownRange;
        this.tvStockUpDownRate = tvStockUpDownRate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotPlateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotPlateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here. The row is added to it separately, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_hot_plate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotPlateBinding bind(@NonNull View rootView) {
        // The first view that is missing leaves the block with its id kept for the message below.
        int id;
        // Seven lookups run from clStock to tv_stock_up_down_rate. With several views missing, the
        // exception names only the earliest: missing tvBestStock and tv_plate_name gives the
        // tvBestStock resource name.
        missingId: {
            id = R.id.clStock;
            ConstraintLayout clStock = rootView.findViewById(id);
            if (clStock == null) {
                break missingId;
            }

            id = R.id.tvBestStock;
            TextView tvBestStock = rootView.findViewById(id);
            if (tvBestStock == null) {
                break missingId;
            }

            id = R.id.tvDelayIcon;
            TextView tvDelayIcon = rootView.findViewById(id);
            if (tvDelayIcon == null) {
                break missingId;
            }

            id = R.id.tv_plate_name;
            TextView tvPlateName = rootView.findViewById(id);
            if (tvPlateName == null) {
                break missingId;
            }

            id = R.id.tv_plate_up_down_rate;
            TextView tvPlateUpDownRate = rootView.findViewById(id);
            if (tvPlateUpDownRate == null) {
                break missingId;
            }

            id = R.id.tv_stock_up_down_range;
            TextView tvStockUpDownRange = rootView.findViewById(id);
            if (tvStockUpDownRange == null) {
                break missingId;
            }

            id = R.id.tv_stock_up_down_rate;
            TextView tvStockUpDownRate = rootView.findViewById(id);
            if (tvStockUpDownRate == null) {
                break missingId;
            }

            return new ItemHotPlateBinding((ConstraintLayout) rootView, clStock, tvBestStock, tvDelayIcon, tvPlateName, tvPlateUpDownRate, tvStockUpDownRange, tvStockUpDownRate);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // shows a readable view id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
