/*
 * Adds vertical spacing above RecyclerView items and below the last counted item, and can paint a
 * background colour across the list canvas. The last trailingCount items never get spacing, and
 * when topEnabled is false, top spacing starts only after topSkipCount.
 */
package com.priroren.stock.ui.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * item 之间的间距。
 * <p>
 * {@link RecyclerView.ItemDecoration#getItemOffsets(Rect, View, RecyclerView, RecyclerView.State)}
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private boolean topEnabled = true;
    private boolean bottomEnabled = true;
    /**
     * Used only when topEnabled is false: items at positions 0 through topSkipCount get no top
     * spacing.
     */
    private int topSkipCount = 0;
    /**
     * Number of items at the end that get neither top nor bottom spacing.
     */
    private int trailingCount = 0;
    /**
     * Parsed by Color.parseColor in onDraw; null or empty draws nothing.
     */
    private String backgroundColor;

    /**
     *
     * @param spacing         间距
     * @param isTopEnabled    是否启用顶部
     * @param isBottomEnabled 是否启用底部
     * @param topSkipCount    顶部跳过的item数量
     * @param trailingCount   尾部跳过的item数量
     * @param backgroundColor 背景颜色
     */
    public SpacingItemDecoration(int spacing, boolean isTopEnabled, boolean isBottomEnabled, int topSkipCount, int trailingCount, String backgroundColor) {
        this.spacing = spacing;
        this.topEnabled = isTopEnabled;
        this.bottomEnabled = isBottomEnabled;
        this.topSkipCount = topSkipCount;
        this.trailingCount = trailingCount;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Top and bottom spacing on, nothing skipped and no background.
     */
    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int count = parent.getLayoutManager().getItemCount();

        // Example: 6 items, trailingCount 1, topEnabled false, topSkipCount 1 gives top spacing to
        // positions 2 to 4, and none to 0, 1 and 5.
        if (pos < count - trailingCount) {
            if (topEnabled || pos > topSkipCount) {
                rect.top = spacing;
            }
        }

        // Only the last non-trailing item gets bottom spacing, and only at position 2 or later, so
        // fewer than three counted items get none; with 6 items and trailingCount 1 it is position
        // 4.
        if (pos >= 2 && pos == count - 1 - trailingCount && bottomEnabled) {
            rect.bottom = spacing;
        }

    }

    //添加背景颜色
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (!TextUtils.isEmpty(backgroundColor)) {
            // Paints the whole canvas before the items are drawn, so the colour shows through the
            // gaps.
            c.drawColor(Color.parseColor(backgroundColor));
        }
    }
}
