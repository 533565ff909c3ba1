/*
 * An item decoration that reserves dividerSize pixels below every item and, in onDraw, paints a
 * strip after each attached child using the drawable, the paint, or both. Orientation picks the
 * drawing path. Vertical draws a horizontal strip under each child across the padded width. Any
 * other value draws a vertical strip to the right of each child across the padded height.
 */
package com.priroren.stock.chatroom.common.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 通用的RecyclerView分割线
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private static final int[] DIVIDER_ATTRS = {android.R.attr.listDivider};
    private int orientation;
    private Drawable divider;
    private int dividerSize;
    private Paint paint;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The offset goes on the bottom for every item, the last one included, whatever the
        // orientation.
        outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Only children currently attached to the parent get a divider.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child whose bottom is 200, with a bottom margin of 8 and dividerSize 2,
            // gets a strip from y 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            if (divider!=null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // When both a drawable and a paint are set, the paint's rectangle is drawn over the
            // drawable.
            if(paint!=null){
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawVertical on the x axis: the strip starts after the child's right edge
            // plus its right margin.
            int left = child.getRight() + params.rightMargin;
            int right = left + dividerSize;
            if(divider!=null){
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if(paint!=null){
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

}
