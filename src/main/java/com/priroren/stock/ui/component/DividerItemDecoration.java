/*
 * Reserves size pixels after each item in getItemOffsets and paints that gap in one colour in
 * onDraw, which draws beneath the item views.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour between the rows (orientation {@link #VERTICAL}) or columns
 * ({@link #HORIZONTAL}) of a list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Paint paint = new Paint();
    private final int orientation;
    private final int size;

    /** A 1 px light grey line between rows. */
    public static DividerItemDecoration create(Context context) {
        return new DividerItemDecoration(context, VERTICAL, 1, Color.parseColor("#EEEEEE"));
    }

    public static DividerItemDecoration createDivider(Context context) {
        return create(context);
    }

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 1, Color.parseColor("#EEEEEE"));
    }

    /** size is in pixels. An orientation other than HORIZONTAL draws between rows. */
    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        // A size of 0 or less becomes 1 px.
        this.size = Math.max(1, size);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == HORIZONTAL) {
            // The gap goes to the right of every item, the last one included.
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so dividers are drawn just for the rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == HORIZONTAL) {
                // The strip starts at the child's right edge and spans its height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                // The line spans the list's width inside its horizontal padding, whatever the
                // row's own width.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size, paint);
            }
        }
    }
}
