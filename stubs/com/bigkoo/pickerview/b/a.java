// Stand-in for Android-PickerView's time picker builder under the shortened name its callers use
// (com.bigkoo.pickerview.b.a; not served by the registry): collects the options of a date/time
// picker; a() builds it (com.bigkoo.pickerview.f.b_2).
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.d.CustomListener;
import com.bigkoo.pickerview.d.OnTimeSelectListener;
import com.bigkoo.pickerview.d.d_2;
import com.bigkoo.pickerview.f.b_2;

import java.util.Calendar;

public class a {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public d_2 timeSelectChangeListener;
    public int layoutRes;
    public CustomListener customListener;
    /** Which wheels show: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int dividerColor = 0xFFd5d5d5;
    public int textSizeContent = 18;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public ViewGroup decorView;
    public int outSideColor = -1;
    public boolean cancelable = true;
    public int textColorCenter = 0xFF2a2a2a;
    public int bgColorWheel = Color.WHITE;

    public a(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /** Listener told the date each time the wheels settle. */
    public a l(d_2 listener) {
        timeSelectChangeListener = listener;
        return this;
    }

    /** The picker's layout (holding the wheels), and a listener given it once inflated. */
    public a g(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public a m(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Colour of the lines around the middle item. */
    public a f(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    /** Text size of the items, in sp. */
    public a c(int textSize) {
        textSizeContent = textSize;
        return this;
    }

    /** The date shown first. */
    public a d(Calendar date) {
        this.date = date;
        return this;
    }

    /** The earliest and latest date that can be picked. */
    public a j(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** The view the picker is shown in. */
    public a e(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    /** Colour around the picker. */
    public a i(int outSideColor) {
        this.outSideColor = outSideColor;
        return this;
    }

    /** Whether a tap outside the picker closes it. */
    public a h(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Colour of the middle item's text. */
    public a k(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** Background colour of the wheels. */
    public a b(int bgColorWheel) {
        this.bgColorWheel = bgColorWheel;
        return this;
    }

    public b_2 a() {
        return new b_2(this);
    }
}
