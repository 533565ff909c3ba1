/*
 * Draws the theme's listDivider drawable between the items of a linearly laid-out RecyclerView.
 * getItemOffsets reserves dividerHeight pixels after every item except the last adapter item:
 * below it for vertical orientation, to its right for horizontal. onDraw then picks the matching
 * draw method to paint the drawable into each child's gap. With orientation at its initial
 * VERTICAL value, drawHorizontal does the painting.
 */
package com.priroren.stock.ui.component.decoration2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Resolving listDivider from the context's theme means the divider follows whatever theme that
     * context carries.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final Context context;
    private Drawable divider;
    private int dividerHeight = 1;
    private int leftOffset = 0;
    private int rightOffset = 0;
    private int topOffset = 0;
    private int bottomOffset = 0;
    private int orientation = LinearLayoutManager.VERTICAL;

    public ListDividerDecoration(Context context) {
        this.context = context;
        // The TypedArray must be recycled after reading; the drawable already taken from it stays
        // usable.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // This is the width between the paddings, not an x coordinate; adding left back below
        // gives the inner right edge. For a width of 1080 with 16 padding on each side, left is
        // 16, right is 1048 and the divider ends at 1064.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight() - parent.getPaddingLeft();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's bottom margin and is dividerHeight tall,
            // whatever the drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            // divider comes from the theme's listDivider and may be null, in which case nothing is
            // drawn and only the offsets from getItemOffsets take effect.
            if (divider != null) {
                divider.setBounds(
                        left + leftOffset,
                        top,
                        left + right - rightOffset,
                        top + dividerHeight
                );
                divider.draw(c);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        // Like right in drawHorizontal, this is a length, so top + bottom is the inner bottom
        // edge.
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom() - parent.getPaddingTop();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            if (divider != null) {
                divider.setBounds(
                        left,
                        top + topOffset,
                        left + dividerHeight,
                        top + bottom - bottomOffset
                );
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Comparing the layout position plus one with the adapter's count finds the last item; for
        // example, position 4 of 5 gets no gap. The adapter must already be set, since
        // getAdapter() is dereferenced.
        int currentPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int totalCount = parent.getAdapter().getItemCount();
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, (currentPosition + 1) == totalCount ? 0 : dividerHeight);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, (currentPosition + 1) == totalCount ? 0 : dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A vertical list needs horizontal lines, hence the crossed method names.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            drawVertical(c, parent);
        }
    }
}
