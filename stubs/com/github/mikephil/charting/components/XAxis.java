// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (not served by the
// registry): the horizontal axis, drawn at the top or bottom of the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping;
    private float mLabelRotationAngle;
    private boolean mDoubleLine;
    private String mLineSeparator;

    public XAxis() {
        mYOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(4f);
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    /** Keeps the first and last labels inside the chart. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    /** With enabled, each label is split on the separator and drawn on two lines. */
    public void setEnableDoubleLine(boolean enabled, String separator) {
        mDoubleLine = enabled;
        mLineSeparator = separator;
    }

    public boolean isDoubleLineEnabled() {
        return mDoubleLine;
    }

    public String getLineSeparator() {
        return mLineSeparator;
    }
}
