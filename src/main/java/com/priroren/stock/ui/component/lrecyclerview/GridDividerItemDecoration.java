/*
 * The divider drawable comes from the theme's listDivider attribute. getItemOffsets reserves room
 * below every cell and to the right of every cell except last-column ones. onDraw paints a
 * horizontal strip under each visible child and a vertical strip at its right. A theme without a
 * divider gives zero offsets and no drawing.
 */
package com.priroren.stock.ui.component.lrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider to the right and below every cell of a grid.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Drawable mDivider;

    public GridDividerItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // May be null when the theme has no divider; size and onDraw both check for that.
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    private int size(boolean width) {
        if (mDivider == null) {
            return 0;
        }
        int s = width ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
        // At least one pixel, so a drawable that reports no intrinsic size (-1 or 0) still takes
        // room and shows.
        return Math.max(s, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // Widened by one divider width, so the horizontal strip also fills the corner where it
            // meets the vertical strip.
            int right = child.getRight() + params.rightMargin + size(true);
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + size(false));
            mDivider.draw(c);
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            int vLeft = child.getRight() + params.rightMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + size(true), vBottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // Positions run across rows, so with 3 spans positions 2, 5 and 8 close a row and get no
        // right gap; the count treats every item as one span wide.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : size(true), size(false));
    }
}
