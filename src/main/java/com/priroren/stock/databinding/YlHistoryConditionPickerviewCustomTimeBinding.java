/*
 * Binds the yl_history_condition_pickerview_custom_time layout, whose LinearLayout root holds six
 * WheelViews named year, month, day, hour, min and second. Either inflate overload creates the
 * tree and forwards its root to bind. bind resolves each wheel by id, or throws
 * NullPointerException naming the first one missing. As with timepicker, the root is exposed
 * twice: getRoot() and the timepicker field refer to one object.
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

public final class YlHistoryConditionPickerviewCustomTimeBinding implements ViewBinding {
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
     * rootView and timepicker receive the same instance. All six wheels share the type WheelView,
     * so the compiler cannot catch a reordered argument.
     */
    private YlHistoryConditionPickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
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
    public static YlHistoryConditionPickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is detached, and the caller must add getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YlHistoryConditionPickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params. A true attachToParent with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.yl_history_condition_pickerview_custom_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YlHistoryConditionPickerviewCustomTimeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the failing view. The order day,
        // hour, min, month, second, year decides which name is reported when more than one wheel
        // is absent.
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

            // timepicker is the root itself, so there is nothing to look up or null-check. A root
            // that is not a LinearLayout throws ClassCastException here, before year is searched.
            LinearLayout timepicker = (LinearLayout) rootView;

            id = R.id.year;
            WheelView year = rootView.findViewById(id);
            if (year == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as timepicker.
            return new YlHistoryConditionPickerviewCustomTimeBinding((LinearLayout) rootView, day, hour, min, month,
                    second, timepicker, year);
        }
        // Reached only after a break. The resource name of the last id tried becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
