/*
 * Separates list rows with a filled band. getItemOffsets reserves size pixels under each row, and
 * onDraw paints that gap, starting inset pixels past the list's left padding and ending at its
 * right padding.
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
 * A line of one colour between the rows of a list, inset from the left by the given pixels.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int inset;
    private final int size;

    /** A 1 px light grey line between rows. */
    public static ColorDividerDecoration create(Context context) {
        return new ColorDividerDecoration(context, 0, 1, Color.parseColor("#EEEEEE"));
    }

    public static ColorDividerDecoration createDivider(Context context) {
        return create(context);
    }

    /** inset and size are in pixels. */
    public ColorDividerDecoration(Context context, int inset, int size, int color) {
        this.inset = inset;
        // Sizes below 1, including 0 and negatives, become 1, so a gap is always reserved.
        this.size = Math.max(1, size);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Applies to every row, the last included, so a band follows the final row too.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Example: a row ending at y 200 with size 2 gets a band from y 200 to 202.
            c.drawRect(parent.getPaddingLeft() + inset, child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + size, paint);
        }
    }
}
