/*
 * Binds the item_financial_calendar_financial_data layout by exposing thirteen child views as
 * public final fields: a header ConstraintLayout, a location ImageView, a NiceRatingBar and ten
 * TextViews. Callers inflate through either inflate overload, and both pass the new root to bind.
 * bind resolves every child in declaration order before it builds the binding, so a binding that
 * exists has all thirteen references set. The root LinearLayout stays private and is reachable
 * through getRoot.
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

public final class ItemFinancialCalendarFinancialDataBinding implements ViewBinding {
    /**
     * Root of the tree that all thirteen child fields were found under. getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ImageView ivIconLocation;

    /**
     * This view type comes from the com.kaelli.niceratingbar library rather than the platform, so
     * the layout must declare that class for the cast in bind to succeed.
     */
    @NonNull
    public final NiceRatingBar ratingBar;

    @NonNull
    public final TextView tvForecast;

    @NonNull
    public final TextView tvForecastHeader;

    @NonNull
    public final TextView tvHeaderDate;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvPre;

    @NonNull
    public final TextView tvPreHeader;

    @NonNull
    public final TextView tvPublish;

    @NonNull
    public final TextView tvPublishHeader;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so bind is the only way to construct a binding, and it passes
     * only views it has already null-checked.
     */
    private ItemFinancialCalendarFinancialDataBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clHeader, @NonNull ImageView ivIconLocation,
            @NonNull NiceRatingBar ratingBar, @NonNull TextView tvForecast,
            @NonNull TextView tvForecastHeader, @NonNull TextView tvHeaderDate,
            @NonNull TextView tvLocation, @NonNull TextView tvPre,
            @NonNull TextView tvPreHeader, @NonNull TextView tvPublish,
            @NonNull TextView tvPublishHeader, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.ivIconLocation = ivIconLocation;
        this.ratingBar = ratingBar;
        this.tvForecast = tvForecast;
        this.tvForecastHeader = tvForecastHeader;
        this.tvHeaderDate = tvHeaderDate;
        this.tvLocation = tvLocation;
        this.tvPre = tvPre;
        this.tvPreHeader = tvPreHeader;
        this.tvPublish = tvPublish;
        this.tvPublishHeader = tvPublishHeader;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFinancialCalendarFinancialDataBinding bind(@NonNull View view) {
        // The thirteen lookups form a chain that stops at the first null, and id records which
        // lookup failed. For example, if tv_pre_header is missing, the four lookups after it are
        // skipped and the message names tv_pre_header.
        int id;
        ConstraintLayout clHeader = (ConstraintLayout) view.findViewById(R.id.cl_header);
        if (clHeader != null) {
            ImageView ivIconLocation = (ImageView) view.findViewById(R.id.iv_icon_location);
            if (ivIconLocation != null) {
                // This id is spelled ratingBar, unlike the underscore-style ids around it, so the
                // layout's id must match that exact spelling.
                NiceRatingBar ratingBar = (NiceRatingBar) view.findViewById(R.id.ratingBar);
                if (ratingBar != null) {
                    TextView tvForecast = (TextView) view.findViewById(R.id.tv_forecast);
                    if (tvForecast != null) {
                        TextView tvForecastHeader = (TextView) view.findViewById(R.id.tv_forecast_header);
                        if (tvForecastHeader != null) {
                            TextView tvHeaderDate = (TextView) view.findViewById(R.id.tv_header_date);
                            if (tvHeaderDate != null) {
                                TextView tvLocation = (TextView) view.findViewById(R.id.tv_location);
                                if (tvLocation != null) {
                                    TextView tvPre = (TextView) view.findViewById(R.id.tv_pre);
                                    if (tvPre != null) {
                                        TextView tvPreHeader = (TextView) view.findViewById(R.id.tv_pre_header);
                                        if (tvPreHeader != null) {
                                            TextView tvPublish = (TextView) view.findViewById(R.id.tv_publish);
                                            if (tvPublish != null) {
                                                TextView tvPublishHeader = (TextView) view.findViewById(R.id.tv_publish_header);
                                                if (tvPublishHeader != null) {
                                                    TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                                                    if (tvTime != null) {
                                                        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                                                        if (tvTitle != null) {
                                                            // The root is cast to LinearLayout, so this layout's
                                                            // top element must be one; otherwise
                                                            // ClassCastException is thrown even when all
                                                            // children were found.
                                                            return new ItemFinancialCalendarFinancialDataBinding((LinearLayout) view, clHeader, ivIconLocation, ratingBar, tvForecast, tvForecastHeader, tvHeaderDate, tvLocation, tvPre, tvPreHeader, tvPublish, tvPublishHeader, tvTime, tvTitle);
                                                        }
                                                        id = R.id.tv_title;
                                                    } else {
                                                        id = R.id.tv_time;
                                                    }
                                                } else {
                                                    id = R.id.tv_publish_header;
                                                }
                                            } else {
                                                id = R.id.tv_publish;
                                            }
                                        } else {
                                            id = R.id.tv_pre_header;
                                        }
                                    } else {
                                        id = R.id.tv_pre;
                                    }
                                } else {
                                    id = R.id.tv_location;
                                }
                            } else {
                                id = R.id.tv_header_date;
                            }
                        } else {
                            id = R.id.tv_forecast_header;
                        }
                    } else {
                        id = R.id.tv_forecast;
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
        // Reached by every failed lookup. It throws NullPointerException with the prefix plus the
        // full resource name of the first missing id, and no partial binding escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFinancialCalendarFinancialDataBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent-less form leaves the root without layout params derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFinancialCalendarFinancialDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the row, not the parent, so bind gets the layout's own
        // root. A true flag requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_financial_calendar_financial_data, parent, false);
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
