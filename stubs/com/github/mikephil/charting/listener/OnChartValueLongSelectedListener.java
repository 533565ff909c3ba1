// Stand-in for the long-press listener of the MPAndroidChart build the app used
// (com.github.mikephil.charting.listener.OnChartValueLongSelectedListener; not served by the
// registry), written from its callers: a long press selects the value under the finger (and the
// selection follows the finger); cancelSelected(true) when the finger lifts, cancelSelected(false)
// when the gesture is taken away (cancelled), where callers let their pop-up linger.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueLongSelectedListener {

    void onValueLongSelected(MotionEvent event, Entry e, Highlight h);

    void cancelSelected(boolean isBack);
}
