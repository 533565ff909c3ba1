/*
 * A segment tab shaped for the start of a row, which supplies corner radii that round only its
 * left side.
 */
package com.priroren.stock.ui.component.segment;

import android.content.Context;

/**
 * The first segment: rounded on its left corners.
 */
public class FirstTabView extends SegmentTabItem {

    private final boolean selectedAtStart;

    public FirstTabView(Context context, int layoutRes, boolean selectedAtStart) {
        super(context, layoutRes);
        this.selectedAtStart = selectedAtStart;
    }

    @Override
    protected float[] getCornerRadii(int radius) {
        // Four x/y radius pairs, clockwise from the top-left. A radius of 8 rounds the top-left
        // and bottom-left corners by 8 and leaves the right side square.
        return new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
    }
}
