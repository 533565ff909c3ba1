/*
 * Binds the four child views of the financial-calendar news item to typed final fields: a location
 * icon, a NiceRatingBar and two text views under a ConstraintLayout root. inflate creates the tree
 * from R.layout.item_financial_calendar_news and passes the root to bind. bind checks each ID in
 * order and either builds the binding or throws, naming the first ID it did not find.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kaelli.niceratingbar.NiceRatingBar;

public final class ItemFinancialCalendarNewsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIconLocation;

    @NonNull
    public final NiceRatingBar ratingBar;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTime;

    private ItemFinancialCalendarNewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIconLocation, @NonNull NiceRatingBar ratingBar,
            @NonNull TextView tvLocation, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivIconLocation = ivIconLocation;
        this.ratingBar = ratingBar;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFinancialCalendarNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialCalendarNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the item root and not the parent; when
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_financial_calendar_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFinancialCalendarNewsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon_location;
            ImageView ivIconLocation = rootView.findViewById(id);
            if (ivIconLocation == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            // The result is assigned directly as a NiceRatingBar, so a view of another class under
            // R.id.ratingBar fails with a ClassCastException rather than the missing-view error.
            NiceRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // bind does not check rootView against any ID; it must simply be the ConstraintLayout
            // root, or this cast fails.
            return new ItemFinancialCalendarNewsBinding((ConstraintLayout) rootView, ivIconLocation,
                    ratingBar, tvLocation, tvTime);
        }
        // Reached only through a break. For instance, a missing tv_time leaves id at R.id.tv_time
        // after three successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
