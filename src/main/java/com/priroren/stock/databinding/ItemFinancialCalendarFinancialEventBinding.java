/*
 * Binds the item_financial_calendar_financial_event layout by exposing seven child views as public
 * final fields: a header ConstraintLayout, a location ImageView, a NiceRatingBar and four
 * TextViews. Both inflate overloads pass the inflated root to bind. bind checks the children in a
 * fixed order and only then builds the binding, whose getRoot returns the root LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.kaelli.niceratingbar.NiceRatingBar;

public final class ItemFinancialCalendarFinancialEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivIconLocation;

    /**
     * This view type comes from the com.kaelli.niceratingbar library, so the layout must use that
     * class under the ratingBar id or the cast in bind fails.
     */
    @NonNull
    public final NiceRatingBar ratingBar;

    @NonNull
    public final TextView tvHeaderDate;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemFinancialCalendarFinancialEventBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clHeader, @NonNull ImageView ivIconLocation,
            @NonNull NiceRatingBar ratingBar, @NonNull TextView tvHeaderDate,
            @NonNull TextView tvLocation, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.ivIconLocation = ivIconLocation;
        this.ratingBar = ratingBar;
        this.tvHeaderDate = tvHeaderDate;
        this.tvLocation = tvLocation;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFinancialCalendarFinancialEventBinding bind(@NonNull View view) {
        // Lookups run in field order and stop at the first null, which id records. For example, if
        // tv_location is missing, tv_time and tv_title are never looked up and the message names
        // tv_location.
        int id;
        ConstraintLayout clHeader = (ConstraintLayout) view.findViewById(R.id.cl_header);
        if (clHeader != null) {
            ImageView ivIconLocation = (ImageView) view.findViewById(R.id.iv_icon_location);
            if (ivIconLocation != null) {
                NiceRatingBar ratingBar = (NiceRatingBar) view.findViewById(R.id.ratingBar);
                if (ratingBar != null) {
                    TextView tvHeaderDate = (TextView) view.findViewById(R.id.tv_header_date);
                    if (tvHeaderDate != null) {
                        TextView tvLocation = (TextView) view.findViewById(R.id.tv_location);
                        if (tvLocation != null) {
                            TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                            if (tvTime != null) {
                                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                if (tvTitle != null) {
                                    // Requires a LinearLayout root; a differently typed root
                                    // throws ClassCastException here.
                                    return new ItemFinancialCalendarFinancialEventBinding((LinearLayout) view, clHeader, ivIconLocation, ratingBar, tvHeaderDate, tvLocation, tvTime, tvTitle);
                                }
                                id = R.id.tv_title;
                            } else {
                                id = R.id.tv_time;
                            }
                        } else {
                            id = R.id.tv_location;
                        }
                    } else {
                        id = R.id.tv_header_date;
                    }
                } else {
                    id = R.id.ratingBar;
                }
            } else {
                id = R.id.iv_icon_location;
            }
        } else {
            id = R.id.cl_header;
        }
        // Any missing child leads here, and the thrown message carries that child's full resource
        // name, so bind never returns a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFinancialCalendarFinancialEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout params have no container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialCalendarFinancialEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row itself for bind. Passing true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_financial_calendar_financial_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
