/*
 * Draws a timeline down the left of a list. getItemOffsets shifts every item right to leave a
 * column, and onDraw draws a ring for each child with dashed lines reaching that child's top and
 * bottom edges. importantMap picks the ring color for each adapter position: one color for true,
 * and dotColor's value otherwise.
 */
package com.priroren.stock.ui.component.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Map;

/**
 * 左侧圆点加虚线的时间轴，标记为true的位置圆点显示为红色
 */

public class NewsImportantDecoration extends RecyclerView.ItemDecoration {
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Always true here, so the constructor sets the ring paint to STROKE and circles are drawn as
     * rings.
     */
    private boolean useStroke = true;

    private int leftPadding = DensityUtil.dp2px(15);
    private int dotSpacing = DensityUtil.dp2px(13);
    private int dotColor = Color.parseColor("#4c8bff");
    private int lineColor = Color.parseColor("#585f6a");

    private int dotRadius;
    private int dotInset;

    private DashPathEffect dashEffect;
    /**
     * Keys are adapter positions; a missing key falls back to the default color.
     */
    private Map<Integer, Boolean> importantMap;

    public NewsImportantDecoration(Map<Integer, Boolean> importantMap) {
        circlePaint.setColor(dotColor);

        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(0.5f);

        dotRadius = DensityUtil.dp2px(3);
        dotInset = DensityUtil.dp2px(1.2f);
        if (useStroke) {
            circlePaint.setStyle(Paint.Style.STROKE);
            // With radius 3 and inset 1.2 converted by DensityUtil.dp2px, the ring stroke is their difference.
            // The ring is centred on the radius, so it reaches past it by half that width.
            circlePaint.setStrokeWidth(dotRadius - dotInset);
        }
        dashEffect = new DashPathEffect(new float[]{8, 8, 8, 8}, 0);
        linePaint.setPathEffect(dashEffect);
        this.importantMap = importantMap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With radius r and inset i in pixels, the left inset is leftPadding + 2(i + r) +
        // dotSpacing, leaving room for the ring plus a gap before the content.
        int offset = (dotInset + dotRadius) * 2;
        outRect.set(leftPadding + offset + dotSpacing, 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            // Ring centre x, measured from the RecyclerView's left edge rather than the child's.
            int cx = leftPadding + dotRadius + dotRadius - dotInset;
            // The ring centre sits 11dp below the child's top.
            int cy = childView.getTop() + DensityUtil.dp2px(12) - DensityUtil.dp2px(1);
            //根据childview的位置决定圆点颜色
            try {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
                int position = layoutParams.getViewAdapterPosition();
                // A missing key unboxes null and throws, and the catch then uses the default
                // color; a failed LayoutParams cast ends the same way.
                if (importantMap.get(position)) {
                    circlePaint.setColor(Color.parseColor("#ff4d4d"));
                } else {
                    circlePaint.setColor(Color.parseColor("#4c8bff"));
                }
            } catch (Exception e) {
                circlePaint.setColor(Color.parseColor("#4c8bff"));
            }
            c.drawCircle(cx, cy, dotRadius, circlePaint);
            // Dashed lines run from the child's top down to the ring and from its bottom up to it,
            // so neighbouring children's lines join into one column.
            c.drawLine(cx, childView.getTop(), cx, cy - dotRadius, linePaint);
            c.drawLine(cx, childView.getBottom(), cx, cy + dotRadius, linePaint);
        }
    }
}
