// Stand-in for NiceRatingBar (com.kaelli.niceratingbar.NiceRatingBar; not served by the registry):
// a row of five stars, as many filled as the rating.
package com.kaelli.niceratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class NiceRatingBar extends View {

    private static final int STAR_COUNT = 5;

    private int rating;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public NiceRatingBar(Context context) {
        this(context, null);
    }

    public NiceRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes go to View only: no rating-bar attributes are read and the colours are
        // fixed, unlike the library, which takes its star settings from XML attributes.
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(Color.rgb(255, 176, 0));
        emptyPaint.setColor(Color.rgb(221, 221, 221));
    }

    public int getRating() {
        return rating;
    }

    /** The number of stars filled, from 0 to 5. */
    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(rating, STAR_COUNT));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int starSize = (int) (14 * density);
        int spacing = (int) (2 * density);
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * spacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float size = Math.min(height, width / STAR_COUNT);
        if (size <= 0f) {
            return;
        }
        float spacing = STAR_COUNT > 1 ? (width - size * STAR_COUNT) / (STAR_COUNT - 1) : 0f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + spacing);
            float top = getPaddingTop() + (height - size) / 2f;
            buildStar(left, top, size);
            canvas.drawPath(starPath, i < rating ? fillPaint : emptyPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
