/*
 * Binds the period selector strip: bind finds each tab container, label and underline image by id
 * under a LinearLayout root and keeps them in final fields. Inflation runs R.layout.layout_period,
 * then bind, then the private constructor, in that order. LayoutPeriodAndKlineBinding.bind calls
 * bind directly on an included view, so this class serves as a nested binding there as well as
 * standalone. Every field is non-null once constructed; the first absent child makes bind throw a
 * NullPointerException naming its id.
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

public final class LayoutPeriodBinding implements ViewBinding {
    /**
     * Same object as periodLayout, because bind assigns the root to both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image1;

    /**
     * Most periods have three matching fields, a RelativeLayout container, a TextView label and an
     * ImageView underline, such as rtBtn, rtTv and rtTvLine; callers depend on all three being
     * present.
     */
    @NonNull
    public final RelativeLayout klBtn;

    @NonNull
    public final TextView klDayTv;

    @NonNull
    public final ImageView klDayTvLine;

    @NonNull
    public final TextView klMinuteTv;

    @NonNull
    public final ImageView klMinuteTvLine;

    @NonNull
    public final TextView klMonthTv;

    @NonNull
    public final ImageView klMonthTvLine;

    @NonNull
    public final TextView klWeekTv;

    @NonNull
    public final ImageView klWeekTvLine;

    @NonNull
    public final RelativeLayout minuteKlBtn;

    @NonNull
    public final RelativeLayout monthKlBtn;

    /**
     * Not found by id: bind stores the root view itself here.
     */
    @NonNull
    public final LinearLayout periodLayout;

    @NonNull
    public final RelativeLayout rt5DayBtn;

    @NonNull
    public final TextView rt5DayTv;

    @NonNull
    public final ImageView rt5DayTvLine;

    @NonNull
    public final RelativeLayout rtBtn;

    @NonNull
    public final TextView rtTv;

    @NonNull
    public final ImageView rtTvLine;

    @NonNull
    public final RelativeLayout weekKlBtn;

    /**
     * Private, so the only way in is bind, which has already proven that every argument exists.
     */
    private LayoutPeriodBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
            @NonNull RelativeLayout klBtn, @NonNull TextView klDayTv, @NonNull ImageView klDayTvLine,
            @NonNull TextView klMinuteTv, @NonNull ImageView klMinuteTvLine, @NonNull TextView klMonthTv,
            @NonNull ImageView klMonthTvLine, @NonNull TextView klWeekTv, @NonNull ImageView klWeekTvLine,
            @NonNull RelativeLayout minuteKlBtn, @NonNull RelativeLayout monthKlBtn,
            @NonNull LinearLayout periodLayout, @NonNull RelativeLayout rt5DayBtn, @NonNull TextView rt5DayTv,
            @NonNull ImageView rt5DayTvLine, @NonNull RelativeLayout rtBtn, @NonNull TextView rtTv,
            @NonNull ImageView rtTvLine, @NonNull RelativeLayout weekKlBtn) {
        this.rootView = rootView;
        this.image1 = image1;
        this.klBtn = klBtn;
        this.klDayTv = klDayTv;
        this.klDayTvLine = klDayTvLine;
        this.klMinuteTv = klMinuteTv;
        this.klMinuteTvLine = klMinuteTvLine;
        this.klMonthTv = klMonthTv;
        this.klMonthTvLine = klMonthTvLine;
        this.klWeekTv = klWeekTv;
        this.klWeekTvLine = klWeekTvLine;
        this.minuteKlBtn = minuteKlBtn;
        this.monthKlBtn = monthKlBtn;
        this.periodLayout = periodLayout;
        this.rt5DayBtn = rt5DayBtn;
        this.rt5DayTv = rt5DayTv;
        this.rt5DayTvLine = rt5DayTvLine;
        this.rtBtn = rtBtn;
        this.rtTv = rtTv;
        this.rtTvLine = rtTvLine;
        this.weekKlBtn = weekKlBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from a container; adding it to a view
        // tree is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build the root's layout params; attach is false so the
        // inflated root, not the parent, is returned for bind.
        View root = inflater.inflate(R.layout.layout_period, parent, false);
        // Requires a non-null parent when true; addView on a null parent throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPeriodBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is then reported in the exception.
        int id;
        // Each step first stores the id it is about to look up, so a break leaves exactly the
        // failing id in id for the message below.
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
            ImageView klDayTvLine = rootView.findViewById(id);
            if (klDayTvLine == null) {
                break missingId;
            }

            id = R.id.klMinuteTv;
            TextView klMinuteTv = rootView.findViewById(id);
            if (klMinuteTv == null) {
                break missingId;
            }

            id = R.id.klMinuteTvLine;
            ImageView klMinuteTvLine = rootView.findViewById(id);
            if (klMinuteTvLine == null) {
                break missingId;
            }

            id = R.id.klMonthTv;
            TextView klMonthTv = rootView.findViewById(id);
            if (klMonthTv == null) {
                break missingId;
            }

            id = R.id.klMonthTvLine;
            ImageView klMonthTvLine = rootView.findViewById(id);
            if (klMonthTvLine == null) {
                break missingId;
            }

            id = R.id.klWeekTv;
            TextView klWeekTv = rootView.findViewById(id);
            if (klWeekTv == null) {
                break missingId;
            }

            id = R.id.klWeekTvLine;
            ImageView klWeekTvLine = rootView.findViewById(id);
            if (klWeekTvLine == null) {
                break missingId;
            }

            id = R.id.minuteKlBtn;
            RelativeLayout minuteKlBtn = rootView.findViewById(id);
            if (minuteKlBtn == null) {
                break missingId;
            }

            id = R.id.monthKlBtn;
            RelativeLayout monthKlBtn = rootView.findViewById(id);
            if (monthKlBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException before any later lookup runs if the view handed
            // to bind is not a LinearLayout, for example when bind is called on a sibling view.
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
            ImageView rt5DayTvLine = rootView.findViewById(id);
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
            ImageView rtTvLine = rootView.findViewById(id);
            if (rtTvLine == null) {
                break missingId;
            }

            id = R.id.weekKlBtn;
            RelativeLayout weekKlBtn = rootView.findViewById(id);
            if (weekKlBtn == null) {
                break missingId;
            }

            // Reached only when every child was found; the root appears twice, as the root and as
            // periodLayout.
            return new LayoutPeriodBinding((LinearLayout) rootView, image1, klBtn, klDayTv, klDayTvLine, klMinuteTv,
                    klMinuteTvLine, klMonthTv, klMonthTvLine, klWeekTv, klWeekTvLine, minuteKlBtn, monthKlBtn,
                    periodLayout, rt5DayBtn, rt5DayTv, rt5DayTvLine, rtBtn, rtTv, rtTvLine, weekKlBtn);
        }
        // getResourceName gives the full package:type/entry form, which is clearer than the bare
        // integer in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
