/*
 * A segment tab shaped for the end of a row, which supplies corner radii that round only its right
 * side.
 */
package com.priroren.stock.ui.component.segment;

import android.content.Context;

/**
 * The last segment: rounded on its right corners.
 */
public class LastTabView extends SegmentTabItem {

    private final boolean firstTabSelected;

    public LastTabView(Context context, int layoutRes, boolean firstTabSelected) {
        super(context, layoutRes);
        this.firstTabSelected = firstTabSelected;
    }

    @Override
    protected float[] getCornerRadii(int radius) {
        // Four x/y radius pairs, clockwise from the top-left. A radius of 8 rounds the top-right
        // and bottom-right corners by 8 and leaves the left side square.
        return new float[]{0, 0, radius, radius, radius, radius, 0, 0};
    }
}
