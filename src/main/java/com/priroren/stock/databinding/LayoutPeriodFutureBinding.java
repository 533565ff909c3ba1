/*
 * Binds a period selector strip with more interval choices, held under a LinearLayout root. The
 * inflate methods build R.layout.layout_period_future and pass its root to bind; bind looks up
 * each container, label and underline by id and hands them to the private constructor. Many ids
 * match those in LayoutPeriodBinding, but the underlines here are plain View objects and the set
 * of periods differs, so the two bindings are not interchangeable. Either every field is non-null,
 * or bind throws a NullPointerException naming the first absent id.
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

public final class LayoutPeriodFutureBinding implements ViewBinding {
    /**
     * Same object as periodLayout, since bind assigns the root to both fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final RelativeLayout klBtn;

    @NonNull
    public final TextView klDayTv;

    /**
     * Typed as View, unlike the ImageView with this id in LayoutPeriodBinding; code shared by both
     * bindings can only treat these underlines as plain views.
     */
    @NonNull
    public final View klDayTvLine;

    /**
     * klFiveLayout, klOneLayout, klSixtyLayout and moreKlBtn are each paired with a label and an
     * underline further down, for example klFiveLayout with tvFiveKl and vLineFiveKl.
     */
    @NonNull
    public final RelativeLayout klFiveLayout;

    @NonNull
    public final RelativeLayout klOneLayout;

    @NonNull
    public final RelativeLayout klSixtyLayout;

    @NonNull
    public final RelativeLayout moreKlBtn;

    /**
     * Bind assigns the root itself here rather than finding it by id.
     */
    @NonNull
    public final LinearLayout periodLayout;

    @NonNull
    public final RelativeLayout rt5DayBtn;

    @NonNull
    public final TextView rt5DayTv;

    @NonNull
    public final View rt5DayTvLine;

    @NonNull
    public final RelativeLayout rtBtn;

    @NonNull
    public final TextView rtTv;

    @NonNull
    public final View rtTvLine;

    @NonNull
    public final TextView tvFiveKl;

    @NonNull
    public final TextView tvMoreKl;

    @NonNull
    public final TextView tvOneKl;

    @NonNull
    public final TextView tvSixtyKl;

    /**
     * The vLine fields are plain View underlines matching the tv labels above, one pair per
     * container: Five, More, One and Sixty.
     */
    @NonNull
    public final View vLineFiveKl;

    @NonNull
    public final View vLineMoreKl;

    @NonNull
    public final View vLineOneKl;

    @NonNull
    public final View vLineSixtyKl;

    /**
     * Called only from bind once all lookups have passed, so the constructor stores the references
     * and validates nothing.
     */
    private LayoutPeriodFutureBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
            @NonNull RelativeLayout klBtn, @NonNull TextView klDayTv, @NonNull View klDayTvLine,
            @NonNull RelativeLayout klFiveLayout, @NonNull RelativeLayout klOneLayout,
            @NonNull RelativeLayout klSixtyLayout, @NonNull RelativeLayout moreKlBtn,
            @NonNull LinearLayout periodLayout, @NonNull RelativeLayout rt5DayBtn, @NonNull TextView rt5DayTv,
            @NonNull View rt5DayTvLine, @NonNull RelativeLayout rtBtn, @NonNull TextView rtTv, @NonNull View rtTvLine,
            @NonNull TextView tvFiveKl, @NonNull TextView tvMoreKl, @NonNull TextView tvOneKl,
            @NonNull TextView tvSixtyKl, @NonNull View vLineFiveKl, @NonNull View vLineMoreKl,
            @NonNull View vLineOneKl, @NonNull View vLineSixtyKl) {
        this.rootView = rootView;
        this.image1 = image1;
        this.klBtn = klBtn;
        this.klDayTv = klDayTv;
        this.klDayTvLine = klDayTvLine;
        this.klFiveLayout = klFiveLayout;
        this.klOneLayout = klOneLayout;
        this.klSixtyLayout = klSixtyLayout;
        this.moreKlBtn = moreKlBtn;
        this.periodLayout = periodLayout;
        this.rt5DayBtn = rt5DayBtn;
        this.rt5DayTv = rt5DayTv;
        this.rt5DayTvLine = rt5DayTvLine;
        this.rtBtn = rtBtn;
        this.rtTv = rtTv;
        this.rtTvLine = rtTvLine;
        this.tvFiveKl = tvFiveKl;
        this.tvMoreKl = tvMoreKl;
        this.tvOneKl = tvOneKl;
        this.tvSixtyKl = tvSixtyKl;
        this.vLineFiveKl = vLineFiveKl;
        this.vLineMoreKl = vLineMoreKl;
        this.vLineOneKl = vLineOneKl;
        this.vLineSixtyKl = vLineSixtyKl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPeriodFutureBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the returned root has no container layout params and
        // is added to no tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPeriodFutureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only to build layout params for the root; attach stays false so
        // the root itself comes back for bind.
        View root = inflater.inflate(R.layout.layout_period_future, parent, false);
        // If attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPeriodFutureBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is then reported in the exception.
        int id;
        // Lookups follow this fixed order and halt at the first absent id; children later in the
        // list are never checked in that case.
        missingId: {
            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.klBtn;
            RelativeLayout klBtn = rootView.findViewById(id);
            if (klBtn == null) {
                break missingId;
            }

            id = R.id.klDayTv;
            TextView klDayTv = rootView.findViewById(id);
            if (klDayTv == null) {
                break missingId;
            }

            id = R.id.klDayTvLine;
            View klDayTvLine = rootView.findViewById(id);
            if (klDayTvLine == null) {
                break missingId;
            }

            id = R.id.klFiveLayout;
            RelativeLayout klFiveLayout = rootView.findViewById(id);
            if (klFiveLayout == null) {
                break missingId;
            }

            id = R.id.klOneLayout;
            RelativeLayout klOneLayout = rootView.findViewById(id);
            if (klOneLayout == null) {
                break missingId;
            }

            id = R.id.klSixtyLayout;
            RelativeLayout klSixtyLayout = rootView.findViewById(id);
            if (klSixtyLayout == null) {
                break missingId;
            }

            id = R.id.moreKlBtn;
            RelativeLayout moreKlBtn = rootView.findViewById(id);
            if (moreKlBtn == null) {
                break missingId;
            }

            // Throws ClassCastException at once if the view given to bind is not a LinearLayout;
            // no lookup after this point runs.
            LinearLayout periodLayout = (LinearLayout) rootView;

            id = R.id.rt5DayBtn;
            RelativeLayout rt5DayBtn = rootView.findViewById(id);
            if (rt5DayBtn == null) {
                break missingId;
            }

            id = R.id.rt5DayTv;
            TextView rt5DayTv = rootView.findViewById(id);
            if (rt5DayTv == null) {
                break missingId;
            }

            id = R.id.rt5DayTvLine;
            View rt5DayTvLine = rootView.findViewById(id);
            if (rt5DayTvLine == null) {
                break missingId;
            }

            id = R.id.rtBtn;
            RelativeLayout rtBtn = rootView.findViewById(id);
            if (rtBtn == null) {
                break missingId;
            }

            id = R.id.rtTv;
            TextView rtTv = rootView.findViewById(id);
            if (rtTv == null) {
                break missingId;
            }

            id = R.id.rtTvLine;
            View rtTvLine = rootView.findViewById(id);
            if (rtTvLine == null) {
                break missingId;
            }

            id = R.id.tvFiveKl;
            TextView tvFiveKl = rootView.findViewById(id);
            if (tvFiveKl == null) {
                break missingId;
            }

            id = R.id.tvMoreKl;
            TextView tvMoreKl = rootView.findViewById(id);
            if (tvMoreKl == null) {
                break missingId;
            }

            id = R.id.tvOneKl;
            TextView tvOneKl = rootView.findViewById(id);
            if (tvOneKl == null) {
                break missingId;
            }

            id = R.id.tvSixtyKl;
            TextView tvSixtyKl = rootView.findViewById(id);
            if (tvSixtyKl == null) {
                break missingId;
            }

            id = R.id.vLineFiveKl;
            View vLineFiveKl = rootView.findViewById(id);
            if (vLineFiveKl == null) {
                break missingId;
            }

            id = R.id.vLineMoreKl;
            View vLineMoreKl = rootView.findViewById(id);
            if (vLineMoreKl == null) {
                break missingId;
            }

            id = R.id.vLineOneKl;
            View vLineOneKl = rootView.findViewById(id);
            if (vLineOneKl == null) {
                break missingId;
            }

            id = R.id.vLineSixtyKl;
            View vLineSixtyKl = rootView.findViewById(id);
            if (vLineSixtyKl == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded; the root is passed twice, as the
            // root and as periodLayout.
            return new LayoutPeriodFutureBinding((LinearLayout) rootView, image1, klBtn, klDayTv, klDayTvLine,
                    klFiveLayout, klOneLayout, klSixtyLayout, moreKlBtn, periodLayout, rt5DayBtn, rt5DayTv,
                    rt5DayTvLine, rtBtn, rtTv, rtTvLine, tvFiveKl, tvMoreKl, tvOneKl, tvSixtyKl, vLineFiveKl,
                    vLineMoreKl, vLineOneKl, vLineSixtyKl);
        }
        // id still holds the last id assigned before the break, and getResourceName turns it into
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
