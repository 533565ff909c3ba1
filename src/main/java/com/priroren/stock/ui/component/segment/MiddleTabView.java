/*
 * Draws a middle tab of the segmented control with square corners and a background made of two
 * stacked shapes, so that only the top, bottom and, in most positions, right border edges stay
 * visible.
 */
package com.priroren.stock.ui.component.segment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

public class MiddleTabView extends SegmentTabItem {

    private int position, tabCount;

    public MiddleTabView(Context context, int layoutRes, int position, int tabCount) {
        super(context, layoutRes);
        this.position = position;
        this.tabCount = tabCount;
    }

    @Override
    protected float[] getCornerRadii(int dp) {
        return new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    }

    @Override
    protected Drawable createShape(int color, int strokeColor) {
        final GradientDrawable border = (GradientDrawable) super.createShape(color, strokeColor);
        GradientDrawable background = (GradientDrawable) super.createShape(color, color);

        // The background layer is inset so it hides the side strokes of the border layer.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{border, background});
        // SegmentedTab passes list.size() - 1 as tabCount, so this branch matches the tab just
        // before the last one; with four tabs, position 2 gets no right inset and its right stroke
        // is covered as well.
        if (position == tabCount - 1) {
            layerDrawable.setLayerInset(1, 0, DpUtil.dpToPx(context, strokeWidthDp), 0, DpUtil.dpToPx(context, strokeWidthDp));
        } else {
            layerDrawable.setLayerInset(1, 0, DpUtil.dpToPx(context, strokeWidthDp), DpUtil.dpToPx(context, strokeWidthDp), DpUtil.dpToPx(context, strokeWidthDp));
        }
        return layerDrawable;
    }
}
