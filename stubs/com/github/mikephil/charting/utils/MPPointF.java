// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF (not served by the
// registry): a mutable float point, written from the app's callers.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }
}
