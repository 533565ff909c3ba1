// Stand-in for Android-PickerView's time picker view under the shortened name its callers use
// (com.bigkoo.pickerview.f.b_2; not served by the registry): shows year/month/day (and, where
// asked, hour/minute/second) wheels in the given view, keeps the date inside the range and tells
// the change listener each new date. The wheels are the WheelViews of the given layout (by the
// ids year, month, day, hour, min, second, else in layout order); a layout without them gets a
// plain row of wheels.
package com.bigkoo.pickerview.f;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.b.a;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class b_2 {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final a options;
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private boolean keyBackCancelable = true;

    public b_2(a options) {
        this.options = options;
        Context context = options.context;
        start = copy(options.startDate, 1900, 0, 1);
        end = copy(options.endDate, 2100, 11, 31);
        if (end.before(start)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp();

        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (options.outSideColor != -1) {
            rootView.setBackgroundColor(options.outSideColor);
        }
        rootView.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });
        View content = null;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, rootView, false);
            findWheels(content);
        }
        if (content == null || wheels[0] == null) {
            content = buildWheelRow(context);
        }
        content.setClickable(true);
        content.setBackgroundColor(options.bgColorWheel);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(content, params);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && keyBackCancelable && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });
        setupWheels();
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    private static Calendar copy(Calendar c, int year, int month, int day) {
        Calendar result = Calendar.getInstance();
        if (c != null) {
            result.setTimeInMillis(c.getTimeInMillis());
        } else {
            result.set(year, month, day);
        }
        return result;
    }

    private void findWheels(View content) {
        Context context = options.context;
        for (int i = 0; i < WHEEL_IDS.length; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            View view = id == 0 ? null : content.findViewById(id);
            if (view instanceof WheelView) {
                wheels[i] = (WheelView) view;
            }
        }
        if (wheels[0] == null) {
            List<WheelView> found = new ArrayList<>();
            collectWheels(content, found);
            for (int i = 0; i < found.size() && i < wheels.length; i++) {
                wheels[i] = found.get(i);
            }
        }
    }

    private static void collectWheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), found);
            }
        }
    }

    /**
     * Unlike Android-PickerView, which inflates its own time layout with a title bar and confirm
     * and cancel buttons when no layout is given, this stub builds only a bare row of six wheels,
     * so that layout has nothing to confirm with.
     */
    private View buildWheelRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    private void setupWheels() {
        String[] labels = {"年", "月", "日", "时", "分", "秒"};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            boolean shown = options.type == null || i >= options.type.length || options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setTextSize(options.textSizeContent);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLabel(labels[i]);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelSelected(field, index));
        }
        refreshWheels();
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** Lowest and highest value of a field, given the fields above it and the range. */
    private int[] bounds(int field) {
        int low = current.getActualMinimum(FIELDS[field]);
        int high = current.getActualMaximum(FIELDS[field]);
        if (field == 0) {
            return new int[]{start.get(Calendar.YEAR), end.get(Calendar.YEAR)};
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int f = 0; f < field; f++) {
            atStart &= current.get(FIELDS[f]) == start.get(FIELDS[f]);
            atEnd &= current.get(FIELDS[f]) == end.get(FIELDS[f]);
        }
        if (atStart) {
            low = Math.max(low, start.get(FIELDS[field]));
        }
        if (atEnd) {
            high = Math.min(high, end.get(FIELDS[field]));
        }
        return new int[]{low, Math.max(low, high)};
    }

    private void refreshWheels() {
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = wheels[i];
            int[] b = bounds(i);
            int value = Math.max(b[0], Math.min(current.get(FIELDS[i]), b[1]));
            current.set(FIELDS[i], value);
            if (wheel == null) {
                continue;
            }
            List<String> items = new ArrayList<>();
            for (int v = b[0]; v <= b[1]; v++) {
                int shown = i == 1 ? v + 1 : v;
                items.add(i == 0 ? String.valueOf(shown) : String.format(Locale.getDefault(), "%02d", shown));
            }
            wheel.setItems(items);
            wheel.setCurrentItem(value - b[0]);
        }
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void onWheelSelected(int field, int index) {
        int[] b = bounds(field);
        if (field == 2) {
            current.set(Calendar.DAY_OF_MONTH, b[0] + index);
        } else {
            int day = current.get(Calendar.DAY_OF_MONTH);
            if (field <= 1) {
                // Keep the day valid for the new month.
                current.set(Calendar.DAY_OF_MONTH, 1);
            }
            current.set(FIELDS[field], b[0] + index);
            if (field <= 1) {
                current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
        }
        clamp();
        refreshWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.a(current.getTime());
        }
    }

    /** Whether the back key closes the picker. */
    public void r(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    /** Shows the picker in its view (or at the bottom of the activity's content). */
    public void t() {
        ViewGroup decor = options.decorView;
        if (decor == null && options.context instanceof Activity) {
            decor = ((Activity) options.context).findViewById(android.R.id.content);
        }
        if (decor == null) {
            return;
        }
        if (rootView.getParent() == null) {
            decor.addView(rootView);
        }
        rootView.setVisibility(View.VISIBLE);
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return rootView.getParent() != null && rootView.getVisibility() == View.VISIBLE;
    }

    /**
     * The picker is removed at once. Android-PickerView plays its slide-out animation before it
     * removes the view, and it slides the view in on show, while t() here just adds the view and
     * makes it visible.
     */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }
}
