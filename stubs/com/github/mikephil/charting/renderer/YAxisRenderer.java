// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.YAxisRenderer (not served by
// the registry), written from its callers: holds the paint a y axis's zero line is drawn with
// (callers give it a dash effect); the chart sets its colour and width from the axis.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;

public class YAxisRenderer {

    protected final YAxis mYAxis;
    public Paint mZeroLinePaint;

    public YAxisRenderer(YAxis yAxis) {
        mYAxis = yAxis;
        mZeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mZeroLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** The zero line's paint, set up from the axis. */
    public Paint zeroLinePaint() {
        mZeroLinePaint.setColor(mYAxis.getZeroLineColor());
        mZeroLinePaint.setStrokeWidth(mYAxis.getZeroLineWidth());
        return mZeroLinePaint;
    }
}
