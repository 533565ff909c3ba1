/*
 * Separates RecyclerView items with one-pixel coloured lines. getItemOffsets reserves lineHeight
 * below every item except the one at itemCount - 1, and onDraw paints a line under each laid-out
 * child except the last. The caller must keep itemCount in step with the adapter through
 * setItemCount. The paint colour is fixed from day or night mode when the decoration is built.
 */
package com.priroren.stock.ui.component.decoration2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.StockUtils;

/**
 * Description：用于子item走颜色线分隔的ItemDecoration<br/>
 */

public class ColorLineDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int lineHeight = 1;
    private int itemCount = 0;
    private int leftMargin = 0;

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public ColorLineDecoration() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(StockUtils.getColorById((MyApplicationLike.isDayMode() ? R.color.lineColor : R.color.lineBlackColor)));
        paint.setStrokeWidth(1f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        // With the default itemCount of 0 the test is against -1, which getChildAdapterPosition
        // returns for a view with no adapter position, so every real item gets the gap.
        if (itemPosition == itemCount - 1)
            outRect.set(0, 0, 0, 0);
        else
            outRect.set(0, 0, 0, lineHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childNum = parent.getChildCount();
        for (int i = 0; i < childNum - 1; i++) {
            View child = parent.getChildAt(i);
            // lineHeight / 2 is integer division, 0 for the default of 1, so the line sits on the
            // child's bottom edge inside the reserved gap.
            int top = child.getBottom() + lineHeight / 2;
            int right = child.getRight();
            c.drawLine(leftMargin, top, right, top, paint);
        }

    }
}
