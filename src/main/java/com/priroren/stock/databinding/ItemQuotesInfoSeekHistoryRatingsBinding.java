/*
 * Gives typed access to the views of the item_quotes_info_seek_history_ratings layout, including a
 * BarChart from the MPAndroidChart library. Inflating goes through bind, which checks each
 * required id in order and calls the private constructor only when all are present. The root is
 * stored twice, as rootView and as chartLlayout. A missing id stops binding with a
 * NullPointerException that names it. No state exists beyond the final view fields.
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

import com.github.mikephil.charting.charts.BarChart;
import com.priroren.stock.R;

/**
 * ItemQuotesInfoSeekHistoryRatings 的 Binding 类
 */
public final class ItemQuotesInfoSeekHistoryRatingsBinding implements ViewBinding {
    /**
     * Returned by getRoot. chartLlayout refers to the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Btext1 to Btext5 are found by ids with the same capitalised names and checked in that order,
     * before the chart.
     */
    @NonNull
    public final TextView Btext1;

    @NonNull
    public final TextView Btext2;

    @NonNull
    public final TextView Btext3;

    @NonNull
    public final TextView Btext4;

    @NonNull
    public final TextView Btext5;

    /**
     * The chart widget inside the tree. bind only checks that it exists and leaves it
     * unconfigured.
     */
    @NonNull
    public final BarChart barChart;

    /**
     * Taken from the root itself, so it always equals getRoot().
     */
    @NonNull
    public final LinearLayout chartLlayout;

    @NonNull
    public final TextView tvPieTitle;

    /**
     * Private. bind validates every argument before calling it.
     */
    private ItemQuotesInfoSeekHistoryRatingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView Btext1,
            @NonNull TextView Btext2,
            @NonNull TextView Btext3,
            @NonNull TextView Btext4,
            @NonNull TextView Btext5,
            @NonNull BarChart barChart,
            @NonNull LinearLayout chartLlayout,
            @NonNull TextView tvPieTitle) {
        this.rootView = rootView;
        this.Btext1 = Btext1;
        this.Btext2 = Btext2;
        this.Btext3 = Btext3;
        this.Btext4 = Btext4;
        this.Btext5 = Btext5;
        this.barChart = barChart;
        this.chartLlayout = chartLlayout;
        this.tvPieTitle = tvPieTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuotesInfoSeekHistoryRatingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuotesInfoSeekHistoryRatingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left off during inflation. The parent only shapes layout parameters, and
        // addView below needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_quotes_info_seek_history_ratings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemQuotesInfoSeekHistoryRatingsBinding bind(@NonNull View rootView) {
        int id;
        // On any failed lookup, the break leaves id holding that lookup's id, so the first missing
        // view is the one reported.
        missingId: {
            id = R.id.Btext1;
            TextView Btext1 = rootView.findViewById(id);
            if (Btext1 == null) {
                break missingId;
            }

            id = R.id.Btext2;
            TextView Btext2 = rootView.findViewById(id);
            if (Btext2 == null) {
                break missingId;
            }

            id = R.id.Btext3;
            TextView Btext3 = rootView.findViewById(id);
            if (Btext3 == null) {
                break missingId;
            }

            id = R.id.Btext4;
            TextView Btext4 = rootView.findViewById(id);
            if (Btext4 == null) {
                break missingId;
            }

            id = R.id.Btext5;
            TextView Btext5 = rootView.findViewById(id);
            if (Btext5 == null) {
                break missingId;
            }

            id = R.id.barChart;
            BarChart barChart = rootView.findViewById(id);
            if (barChart == null) {
                break missingId;
            }

            // A cast instead of a lookup. A root that is not a LinearLayout throws a
            // ClassCastException before tv_pie_title is checked.
            LinearLayout chartLlayout = (LinearLayout) rootView;

            id = R.id.tv_pie_title;
            TextView tvPieTitle = rootView.findViewById(id);
            if (tvPieTitle == null) {
                break missingId;
            }

            return new ItemQuotesInfoSeekHistoryRatingsBinding((LinearLayout) rootView, Btext1, Btext2, Btext3, Btext4,
                    Btext5, barChart, chartLlayout, tvPieTitle);
        }
        // Resolves the failing id to a package:id/entry string for the exception message. For
        // example, a missing barChart ends the message with that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
