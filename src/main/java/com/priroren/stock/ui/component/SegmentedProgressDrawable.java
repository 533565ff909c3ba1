/*
 * Drawable that paints a rounded progress bar: a track fill, a one-pixel outline, a filled part in
 * proportion to progressPercent, and white divider lines that split the bar into equal segments.
 * It is set up once through the constructor or the Builder. draw reuses one Paint and one RectF
 * and changes style, cap and color between passes, so the order of steps in draw matters.
 * applyColor scales each color's alpha by the drawable's alpha.
 */
package com.priroren.stock.ui.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class SegmentedProgressDrawable extends Drawable {

    @Override
    public int getOpacity() {
        // Rounded ends and caller-set alpha leave partially transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        fillPaint.setColorFilter(cf);
    }

    int segmentCount;
    int progressColor;
    int accentColor;
    int trackColor;
    int progressPercent;
    RectF rect;
    private Paint fillPaint;
    /**
     * Drawable-level alpha from 0 to 255, combined with each color's own alpha in applyColor.
     */
    private int alpha = 255;
    private Paint shaderPaint;
    LinearGradient shader;
    int[] gradientColors = new int[3];
    float[] gradientPositions = new float[3];

    public static class Builder {
        int segmentCount;
        int progressColor;
        int accentColor;
        int trackColor;
        int progressPercent;

        /**
         * Fields not set on the Builder stay 0; for example, a segment count of 0 draws no
         * dividers.
         */
        public SegmentedProgressDrawable build() {
            return new SegmentedProgressDrawable(segmentCount, progressColor, accentColor, trackColor, progressPercent);
        }

        public Builder setAccentColor(int accentColor) {
            this.accentColor = accentColor;
            return this;
        }

        public Builder setTrackColor(int trackColor) {
            this.trackColor = trackColor;
            return this;
        }

        public Builder setSegmentCount(int segmentCount) {
            this.segmentCount = segmentCount;
            return this;
        }

        public Builder setProgressPercent(int progressPercent) {
            this.progressPercent = progressPercent;
            return this;
        }

        public Builder setProgressColor(int progressColor) {
            this.progressColor = progressColor;
            return this;
        }
    }

    public SegmentedProgressDrawable(int segmentCount, int progressColor, int accentColor, int trackColor, int progressPercent) {
        // The count is doubled so draw steps in half-segments and draws lines only at even steps.
        this.segmentCount = segmentCount * 2;
        this.progressColor = progressColor;
        this.accentColor = accentColor;
        this.trackColor = trackColor;
        this.progressPercent = progressPercent;
        this.fillPaint = new Paint();
        this.shaderPaint = new Paint();

        rect = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rectBounds = getBounds();


        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        applyColor(trackColor);

        fillPaint.setAntiAlias(true);

        shaderPaint.setShader(shader);
        shaderPaint.setAntiAlias(true);

        // The corner radius equals the bar height, and the rect is drawn from the canvas origin
        // using the bounds' width and height.
        float r = rectBounds.height();
        rect.set(0, 0, rectBounds.width(), r);
        canvas.drawRoundRect(rect, r, r, fillPaint);

        applyColor(progressColor);
        // The outline pass needs STROKE style; the fill pass below switches back to FILL.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(1f);
        canvas.drawRoundRect(rect, r, r, fillPaint);

        applyColor(progressColor);
        fillPaint.setStrokeCap(Paint.Cap.BUTT);
        fillPaint.setStyle(Paint.Style.FILL);

        // Example: progressPercent 40 on a bar 200 px wide fills 80 px.
        double d = ((double) progressPercent / 100d) * rectBounds.width();
        rect.set(0, 0, (float) d, r);
        canvas.drawRoundRect(rect, r, r, fillPaint);

        // Example: 4 segments become 8 here, so step is width/8 and lines fall at i = 2, 4 and 6,
        // that is at 1/4, 1/2 and 3/4 of the width, which gives 3 dividers and 4 segments.
        float step = (float) rectBounds.width() / segmentCount;

        rect.set(0, 0, rectBounds.width(), r);
        for (int i = 1; i < segmentCount; i++) {
            fillPaint.setShader(null);
            applyColor(Color.WHITE);
            fillPaint.setStrokeWidth(2);
            fillPaint.setStyle(Paint.Style.FILL);
            float x = step * i;
            if (i % 2 == 0) {
                // Each line runs from y 1 to r - 1, one pixel inside the top and bottom edges.
                canvas.drawLine(x, 1, x, r - 1, fillPaint);
            }
        }
    }

    private void applyColor(int color) {
        fillPaint.setColor(color);
        // Example: a fully opaque color with drawable alpha 128 draws at 255 * 128 / 255 = 128.
        fillPaint.setAlpha(Color.alpha(color) * alpha / 255);
    }

}
