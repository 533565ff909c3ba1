/*
 * Binds the yl_condition_pickerview_custom_time layout: a LinearLayout holding six WheelViews
 * named year, month, day, hour, min and second. The inflate overloads create the tree and pass its
 * root to bind. bind finds each wheel by id and throws NullPointerException naming the first
 * absent one. The timepicker field is the root view itself, not a separate child, so timepicker
 * and getRoot() return the same object.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.priroren.stock.R;

public final class YlConditionPickerviewCustomTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView day;

    @NonNull
    public final WheelView hour;

    @NonNull
    public final WheelView min;

    @NonNull
    public final WheelView month;

    @NonNull
    public final WheelView second;

    @NonNull
    public final LinearLayout timepicker;

    @NonNull
    public final WheelView year;

    /**
     * bind passes the same instance for rootView and timepicker. The six wheel parameters are all
     * WheelView, so a swap in the call would compile and bind the wrong wheel.
     */
    private YlConditionPickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
            @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month, @NonNull WheelView second,
            @NonNull LinearLayout timepicker, @NonNull WheelView year) {
        this.rootView = rootView;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.month = month;
        this.second = second;
        this.timepicker = timepicker;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YlConditionPickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlConditionPickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens in the next step and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.yl_condition_pickerview_custom_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlConditionPickerviewCustomTimeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run day, hour, min, month, second, then year, which is not calendar order. With
        // several wheels absent, the error names the earliest in this sequence; for example, hour
        // is reported before month.
        missingId: {
            id = R.id.day;
            WheelView day = rootView.findViewById(id);
            if (day == null) {
                break missingId;
            }

            id = R.id.hour;
            WheelView hour = rootView.findViewById(id);
            if (hour == null) {
                break missingId;
            }

            id = R.id.min;
            WheelView min = rootView.findViewById(id);
            if (min == null) {
                break missingId;
            }

            id = R.id.month;
            WheelView month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.second;
            WheelView second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            // No lookup or null check is done, because timepicker is the root itself. If the root
            // is not a LinearLayout, this cast throws ClassCastException rather than the
            // missing-view error. id is left unchanged and still holds the second wheel's id.
            LinearLayout timepicker = (LinearLayout) rootView;

            id = R.id.year;
            WheelView year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, so the same object is stored in both
            // rootView and timepicker.
            return new YlConditionPickerviewCustomTimeBinding((LinearLayout) rootView, day, hour, min, month, second,
                    timepicker, year);
        }
        // Reached only through a break. getResourceName converts the last id tried into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
