/*
 * Holds typed references to the three text views of the plate index title layout. The inflate
 * methods build R.layout.plateindex_titleview and pass its root to bind. bind looks up each child
 * by id and returns a binding only when all three exist; otherwise it throws, naming the first
 * missing id.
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
 * View binding for the plate index title: market tag, plate name and code, and a message line
 * with the quotation or the time.
 */
public final class PlateindexTitleviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMarketIcon;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvPlateName;

    /**
     * Private, so a binding can only come from bind, after every view has been found.
     */
    private PlateindexTitleviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvMarketIcon,
            @NonNull TextView tvMessage,
            @NonNull TextView tvPlateName) {
        this.rootView = rootView;
        this.tvMarketIcon = tvMarketIcon;
        this.tvMessage = tvMessage;
        this.tvPlateName = tvPlateName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlateindexTitleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlateindexTitleviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand when asked. A true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.plateindex_titleview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlateindexTitleviewBinding bind(@NonNull View rootView) {
        // The first view that is missing leaves the block with its id kept for the message below.
        int id;
        missingId: {
            // The layout mixes id styles: the field tvMarketIcon comes from id tv_market_icon, and
            // tvPlateName from tv_plate_name. Edits to the layout must keep these exact ids, not
            // the field names.
            id = R.id.tv_market_icon;
            TextView tvMarketIcon = rootView.findViewById(id);
            if (tvMarketIcon == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_plate_name;
            TextView tvPlateName = rootView.findViewById(id);
            if (tvPlateName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException here.
            return new PlateindexTitleviewBinding((ConstraintLayout) rootView, tvMarketIcon, tvMessage, tvPlateName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
