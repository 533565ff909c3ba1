package com.priroren.stock.tool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RecycleView间隙
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    @Retention(RetentionPolicy.SOURCE)
    private @interface Decoration {

    }

    private int spaceRight = 0;
    private int spaceTop = 0;
    private int spaceLeft = 0;
    private int spaceBottom = 0;

    /**
     * Only the bottom gap can be set; top, left and right stay 0. The value goes through DensityUtil.dp2px
     * before it is stored.
     */
    public RecyclerViewSpacesItemDecoration(int spaceBottom) {
        this.spaceBottom = DensityUtil.dp2px(spaceBottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every side is overwritten below, so the offsets set by super never apply.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = spaceTop;
        outRect.left = spaceLeft;
        outRect.right = spaceRight;
        outRect.bottom = spaceBottom;
    }
}
