/*
 * Binds the plate_index_timeview_type layout to eighteen typed views: a RelativeLayout, an
 * ImageView and a TextView for each of six chart periods under a LinearLayout root. inflate
 * creates the view and passes it to bind, and bind can also wrap an existing view. In either case
 * all eighteen children must be found by id, or no binding is made. Callers reach a tab through
 * the field triple sharing its suffix, for example rlKLineWeek, ivKLineWeek and tvKLineWeek. The
 * binding itself holds no record of which tab is selected.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * View binding for the chart period tabs of the plate index: real time, five days, day, week,
 * month and minute K-lines, each a tab with a label and a selection mark.
 */
public final class PlateIndexTimeviewTypeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed as LinearLayout because bind casts the
     * given root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields come in three groups of six: ImageViews, RelativeLayouts and TextViews. Each group
     * follows the same period order: 5Day, KLineDay, KLineMinute, KLineMonth, KLineWeek, RealTime.
     */
    @NonNull
    public final ImageView iv5Day;

    @NonNull
    public final ImageView ivKLineDay;

    @NonNull
    public final ImageView ivKLineMinute;

    @NonNull
    public final ImageView ivKLineMonth;

    @NonNull
    public final ImageView ivKLineWeek;

    @NonNull
    public final ImageView ivRealTime;

    /**
     * One RelativeLayout per period, each found by id anywhere under the root. bind does not check
     * that the same period's ImageView and TextView sit inside it.
     */
    @NonNull
    public final RelativeLayout rl5Day;

    @NonNull
    public final RelativeLayout rlKLineDay;

    @NonNull
    public final RelativeLayout rlKLineMinute;

    @NonNull
    public final RelativeLayout rlKLineMonth;

    @NonNull
    public final RelativeLayout rlKLineWeek;

    @NonNull
    public final RelativeLayout rlRealTime;

    /**
     * One TextView per period. Like every field it is final, so a binding always points at the
     * views it was built with.
     */
    @NonNull
    public final TextView tv5Day;

    @NonNull
    public final TextView tvKLineDay;

    @NonNull
    public final TextView tvKLineMinute;

    @NonNull
    public final TextView tvKLineMonth;

    @NonNull
    public final TextView tvKLineWeek;

    @NonNull
    public final TextView tvRealTime;

    /**
     * Private, so a binding exists only after bind has found all eighteen views. Arguments follow
     * the field order, so swapping two same-typed parameters would still compile and mix up the
     * tabs.
     */
    private PlateIndexTimeviewTypeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv5Day,
            @NonNull ImageView ivKLineDay,
            @NonNull ImageView ivKLineMinute,
            @NonNull ImageView ivKLineMonth,
            @NonNull ImageView ivKLineWeek,
            @NonNull ImageView ivRealTime,
            @NonNull RelativeLayout rl5Day,
            @NonNull RelativeLayout rlKLineDay,
            @NonNull RelativeLayout rlKLineMinute,
            @NonNull RelativeLayout rlKLineMonth,
            @NonNull RelativeLayout rlKLineWeek,
            @NonNull RelativeLayout rlRealTime,
            @NonNull TextView tv5Day,
            @NonNull TextView tvKLineDay,
            @NonNull TextView tvKLineMinute,
            @NonNull TextView tvKLineMonth,
            @NonNull TextView tvKLineWeek,
            @NonNull TextView tvRealTime) {
        this.rootView = rootView;
        this.iv5Day = iv5Day;
        this.ivKLineDay = ivKLineDay;
        this.ivKLineMinute = ivKLineMinute;
        this.ivKLineMonth = ivKLineMonth;
        this.ivKLineWeek = ivKLineWeek;
        this.ivRealTime = ivRealTime;
        this.rl5Day = rl5Day;
        this.rlKLineDay = rlKLineDay;
        this.rlKLineMinute = rlKLineMinute;
        this.rlKLineMonth = rlKLineMonth;
        this.rlKLineWeek = rlKLineWeek;
        this.rlRealTime = rlRealTime;
        this.tv5Day = tv5Day;
        this.tvKLineDay = tvKLineDay;
        this.tvKLineMinute = tvKLineMinute;
        this.tvKLineMonth = tvKLineMonth;
        this.tvKLineWeek = tvKLineWeek;
        this.tvRealTime = tvRealTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlateIndexTimeviewTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlateIndexTimeviewTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams. When attachToParent is true the view is added
        // afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.plate_index_timeview_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlateIndexTimeviewTypeBinding bind(@NonNull View rootView) {
        // The first view that is missing leaves the block with its id kept for the message below.
        int id;
        // The eighteen lookups run ImageViews first, then RelativeLayouts, then TextViews. If
        // ivRealTime and tv5Day are both absent, id is left at R.id.ivRealTime, the sixth lookup,
        // and only that one is reported.
        missingId: {
            id = R.id.iv5Day;
            ImageView iv5Day = rootView.findViewById(id);
            if (iv5Day == null) {
                break missingId;
            }

            id = R.id.ivKLineDay;
            ImageView ivKLineDay = rootView.findViewById(id);
            if (ivKLineDay == null) {
                break missingId;
            }

            id = R.id.ivKLineMinute;
            ImageView ivKLineMinute = rootView.findViewById(id);
            if (ivKLineMinute == null) {
                break missingId;
            }

            id = R.id.ivKLineMonth;
            ImageView ivKLineMonth = rootView.findViewById(id);
            if (ivKLineMonth == null) {
                break missingId;
            }

            id = R.id.ivKLineWeek;
            ImageView ivKLineWeek = rootView.findViewById(id);
            if (ivKLineWeek == null) {
                break missingId;
            }

            id = R.id.ivRealTime;
            ImageView ivRealTime = rootView.findViewById(id);
            if (ivRealTime == null) {
                break missingId;
            }

            // RelativeLayouts are checked from here on, so a missing one is reported only after
            // all six ImageViews were found.
            id = R.id.rl5Day;
            RelativeLayout rl5Day = rootView.findViewById(id);
            if (rl5Day == null) {
                break missingId;
            }

            id = R.id.rlKLineDay;
            RelativeLayout rlKLineDay = rootView.findViewById(id);
            if (rlKLineDay == null) {
                break missingId;
            }

            id = R.id.rlKLineMinute;
            RelativeLayout rlKLineMinute = rootView.findViewById(id);
            if (rlKLineMinute == null) {
                break missingId;
            }

            id = R.id.rlKLineMonth;
            RelativeLayout rlKLineMonth = rootView.findViewById(id);
            if (rlKLineMonth == null) {
                break missingId;
            }

            id = R.id.rlKLineWeek;
            RelativeLayout rlKLineWeek = rootView.findViewById(id);
            if (rlKLineWeek == null) {
                break missingId;
            }

            id = R.id.rlRealTime;
            RelativeLayout rlRealTime = rootView.findViewById(id);
            if (rlRealTime == null) {
                break missingId;
            }

            // TextView lookups come last, so a layout lacking only labels fails after twelve
            // successful lookups.
            id = R.id.tv5Day;
            TextView tv5Day = rootView.findViewById(id);
            if (tv5Day == null) {
                break missingId;
            }

            id = R.id.tvKLineDay;
            TextView tvKLineDay = rootView.findViewById(id);
            if (tvKLineDay == null) {
                break missingId;
            }

            id = R.id.tvKLineMinute;
            TextView tvKLineMinute = rootView.findViewById(id);
            if (tvKLineMinute == null) {
                break missingId;
            }

            id = R.id.tvKLineMonth;
            TextView tvKLineMonth = rootView.findViewById(id);
            if (tvKLineMonth == null) {
                break missingId;
            }

            id = R.id.tvKLineWeek;
            TextView tvKLineWeek = rootView.findViewById(id);
            if (tvKLineWeek == null) {
                break missingId;
            }

            id = R.id.tvRealTime;
            TextView tvRealTime = rootView.findViewById(id);
            if (tvRealTime == null) {
                break missingId;
            }

            // Every lookup succeeded, so no constructor argument is null. The cast still throws
            // ClassCastException if the given root is not a LinearLayout.
            return new PlateIndexTimeviewTypeBinding((LinearLayout) rootView, iv5Day, ivKLineDay, ivKLineMinute, ivKLineMonth, ivKLineWeek, ivRealTime, rl5Day, rlKLineDay, rlKLineMinute, rlKLineMonth, rlKLineWeek, rlRealTime, tv5Day, tvKLineDay, tvKLineMinute, tvKLineMonth, tvKLineWeek, tvRealTime);
        }
        // Turns the failed lookup's int id into its resource name, so the exception shows which
        // view id is missing rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
