// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (not served by the
// registry): the slices of a pie and their look (spacing, selection shift, value labels).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition {
        INSIDE_SLICE,
        OUTSIDE_SLICE
    }

    private float mSliceSpace;
    private float mSelectionShift = Utils.convertDpToPixel(18f);
    /**
     * No setter for the x position exists here, so it stays INSIDE_SLICE; the library's PieDataSet
     * has setXValuePosition.
     */
    private ValuePosition mXValuePosition = ValuePosition.INSIDE_SLICE;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mValueLinePart1Length = 0.3f;
    private float mValueLinePart2Length = 0.4f;
    /**
     * The offset percentage, line width and line colour have no setters in this stub, unlike the
     * library, so they keep these defaults.
     */
    private float mValueLinePart1OffsetPercentage = 75f;
    private float mValueLineWidth = 1f;
    private int mValueLineColor = Color.BLACK;
    private boolean mAutomaticallyDisableSliceSpacing;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    @Override
    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** Space between slices in dp, at most 20. */
    public void setSliceSpace(float space) {
        mSliceSpace = Utils.convertDpToPixel(Math.max(0f, Math.min(space, 20f)));
    }

    @Override
    public float getSelectionShift() {
        return mSelectionShift;
    }

    /** Shift of a highlighted slice in dp. */
    public void setSelectionShift(float shift) {
        mSelectionShift = Utils.convertDpToPixel(shift);
    }

    @Override
    public ValuePosition getXValuePosition() {
        return mXValuePosition;
    }

    @Override
    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    @Override
    public float getValueLinePart1Length() {
        return mValueLinePart1Length;
    }

    public void setValueLinePart1Length(float length) {
        mValueLinePart1Length = length;
    }

    @Override
    public float getValueLinePart2Length() {
        return mValueLinePart2Length;
    }

    public void setValueLinePart2Length(float length) {
        mValueLinePart2Length = length;
    }

    @Override
    public float getValueLinePart1OffsetPercentage() {
        return mValueLinePart1OffsetPercentage;
    }

    @Override
    public float getValueLineWidth() {
        return mValueLineWidth;
    }

    @Override
    public int getValueLineColor() {
        return mValueLineColor;
    }

    /** With true, no space is left around slices too narrow to show it. */
    public void setAutomaticallyDisableSliceSpacing(boolean autoDisable) {
        mAutomaticallyDisableSliceSpacing = autoDisable;
    }

    public boolean isAutomaticallyDisableSliceSpacing() {
        return mAutomaticallyDisableSliceSpacing;
    }

    // Short names some callers use for the setters above.

    /** setSliceSpace. */
    public void a(float space) {
        // The library's PieDataSet has no one-letter methods; they exist only in this stub.
        setSliceSpace(space);
    }

    /** setColors. */
    public void b(List<Integer> colors) {
        setColors(colors);
    }

    /** setDrawValues. */
    public void c(boolean enabled) {
        setDrawValues(enabled);
    }

    /** setSelectionShift. */
    public void d(float shift) {
        setSelectionShift(shift);
    }

    /** setAutomaticallyDisableSliceSpacing. */
    public void e(boolean autoDisable) {
        setAutomaticallyDisableSliceSpacing(autoDisable);
    }
}
