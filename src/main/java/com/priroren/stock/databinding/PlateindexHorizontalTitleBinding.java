/*
 * Holds typed references to the thirteen child views of the landscape plate index title, so
 * callers can fill them in without looking each one up. The inflate methods build the view tree
 * from R.layout.plateindex_horizontal_title and pass its root to bind. bind finds every required
 * child by id and builds the binding only when all thirteen are present. If a child is missing,
 * the lookup stops at that id and an exception names its resource, so a partly bound title is
 * never returned.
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

/**
 * View binding for the title bar of the plate index chart in landscape: name, code, price, change
 * and the day figures, with a close button.
 */
public final class PlateindexHorizontalTitleBinding implements ViewBinding {
    /**
     * The layout root, reached only through getRoot. bind casts the view it is given to
     * ConstraintLayout, so the layout's root element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the reference is kept here. Any click handling on the close button is set up by the
     * code that owns the binding.
     */
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvHigh;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final TextView tvMarketIcon;

    @NonNull
    public final TextView tvNowPrice;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvPreClose;

    @NonNull
    public final TextView tvStockCode;

    @NonNull
    public final TextView tvStockName;

    @NonNull
    public final TextView tvTurnOver;

    @NonNull
    public final TextView tvUpDownRange;

    @NonNull
    public final TextView tvUpDownRate;

    @NonNull
    public final TextView tvVol;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private PlateindexHorizontalTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose,
            @NonNull TextView tvHigh,
            @NonNull TextView tvLow,
            @NonNull TextView tvMarketIcon,
            @NonNull TextView tvNowPrice,
            @NonNull TextView tvOpen,
            @NonNull TextView tvPreClose,
            @NonNull TextView tvStockCode,
            @NonNull TextView tvStockName,
            @NonNull TextView tvTurnOver,
            @NonNull TextView tvUpDownRange,
            @NonNull TextView tvUpDownRate,
            @NonNull TextView tvVol) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvHigh = tvHigh;
        this.tvLow = tvLow;
        this.tvMarketIcon = tvMarketIcon;
        this.tvNowPrice = tvNowPrice;
        this.tvOpen = tvOpen;
        this.tvPreClose = tvPreClose;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
        this.tvTurnOver = tvTurnOver;
        this.tvUpDownRange = tvUpDownRange;
        this.tvUpDownRate = tvUpDownRate;
        this.tvVol = tvVol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to resolve the root's XML layout attributes
     * against. The caller adds the root to a container later.
     */
    @NonNull
    public static PlateindexHorizontalTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlateindexHorizontalTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here; the next lines add it instead. Passing parent
        // still lets the inflater build fitting layout params. If attachToParent is true, parent
        // must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.plateindex_horizontal_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlateindexHorizontalTitleBinding bind(@NonNull View rootView) {
        // The first view that is missing leaves the block with its id kept for the message below.
        int id;
        missingId: {
            // Ids are checked in the order the fields are declared. If several views are missing,
            // the message names only the first, for example ivClose ahead of tvHigh.
            id = R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvHigh;
            TextView tvHigh = rootView.findViewById(id);
            if (tvHigh == null) {
                break missingId;
            }

            id = R.id.tvLow;
            TextView tvLow = rootView.findViewById(id);
            if (tvLow == null) {
                break missingId;
            }

            id = R.id.tvMarketIcon;
            TextView tvMarketIcon = rootView.findViewById(id);
            if (tvMarketIcon == null) {
                break missingId;
            }

            id = R.id.tvNowPrice;
            TextView tvNowPrice = rootView.findViewById(id);
            if (tvNowPrice == null) {
                break missingId;
            }

            id = R.id.tvOpen;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tvPreClose;
            TextView tvPreClose = rootView.findViewById(id);
            if (tvPreClose == null) {
                break missingId;
            }

            id = R.id.tvStockCode;
            TextView tvStockCode = rootView.findViewById(id);
            if (tvStockCode == null) {
                break missingId;
            }

            id = R.id.tvStockName;
            TextView tvStockName = rootView.findViewById(id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tvTurnOver;
            TextView tvTurnOver = rootView.findViewById(id);
            if (tvTurnOver == null) {
                break missingId;
            }

            id = R.id.tvUpDownRange;
            TextView tvUpDownRange = rootView.findViewById(id);
            if (tvUpDownRange == null) {
                break missingId;
            }

            id = R.id.tvUpDownRate;
            TextView tvUpDownRate = rootView.findViewById(id);
            if (tvUpDownRate == null) {
                break missingId;
            }

            id = R.id.tvVol;
            TextView tvVol = rootView.findViewById(id);
            if (tvVol == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException
            // if the root passed in is not a ConstraintLayout.
            return new PlateindexHorizontalTitleBinding((ConstraintLayout) rootView, ivClose, tvHigh, tvLow, tvMarketIcon, tvNowPrice, tvOpen, tvPreClose, tvStockCode, tvStockName, tvTurnOver, tvUpDownRange, tvUpDownRate, tvVol);
        }
        // getResourceName turns the numeric id into its "package:id/name" form, for example ending
        // in id/tvVol, so the message shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
