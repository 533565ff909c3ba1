/*
 * Each onDraw paints rows of rounded bars that fill the height and overlays a translucent gradient
 * band ending at shineX. It then advances shineX and schedules the next frame, so the sweep keeps
 * going only while the view is visible.
 */
package com.priroren.stock.ui.component.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Skeleton placeholder shown while content loads: grey text bars with a light sweep moving across
 * them while visible.
 */
public class LoadingBitmapView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float shineX;

    public LoadingBitmapView(Context context) {
        this(context, null);
    }

    public LoadingBitmapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        float barHeight = 12 * d;
        float gap = 12 * d;
        // Counts the bars that fit with a gap after each bar but the last, at least one: at
        // density 2 a 100 px view fits (100 + 24) / 48 = 2 rows.
        int rows = Math.max(1, (int) ((getHeight() + gap) / (barHeight + gap)));
        for (int i = 0; i < rows; i++) {
            float top = i * (barHeight + gap);
            // The last bar is cut to 60% of the width.
            float right = i == rows - 1 ? getWidth() * 0.6f : getWidth();
            canvas.drawRoundRect(0, top, right, top + barHeight, barHeight / 2, barHeight / 2, barPaint);
        }
        float w = getWidth() / 3f;
        shinePaint.setShader(new LinearGradient(shineX - w, 0, shineX, 0, Color.TRANSPARENT,
                Color.parseColor("#66FFFFFF"), Shader.TileMode.CLAMP));
        canvas.drawRect(shineX - w, 0, shineX, getHeight(), shinePaint);
        // The band moves 8 dp per frame and wraps once it has passed the right edge by its own
        // width, so it re-enters from the left. The zero-width check keeps shineX from becoming
        // NaN through a modulo by zero.
        if (getVisibility() == VISIBLE && getWidth() > 0) {
            shineX = (shineX + 8 * d) % (getWidth() + w);
            postInvalidateOnAnimation();
        }
    }
}
