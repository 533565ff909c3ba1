/*
 * Gives every RecyclerView item a bottom gap, set once from dp in the constructor, with zero top,
 * left and right offsets.
 */
package com.priroren.stock.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int right = 0;
    private int top = 0;
    private int left = 0;
    private int bottom = 0;

    public SpaceItemDecoration(int bottom) {
        super();
        // Converted once here, so getItemOffsets reuses pixels; 10 dp at density 3 is 30 px.
        this.bottom = DensityUtil.dp2px(bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // These assignments overwrite whatever the superclass call set.
        outRect.top = top;
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
    }
}
