/*
 * Draws one dashed line through the centre of the view: horizontal when the orientation attribute
 * is 0 (the default), vertical for any other value. The constructor reads the dash settings from
 * the DividerView styled attributes and builds one paint that every draw reuses.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.priroren.stock.R;

public class VerticalDashLineView extends View {

    public static int ORIENTATION_HORIZONTAL = 0;

    private Paint paint;

    private int orientation;

    public VerticalDashLineView(Context context) {
        this(context, null);
    }

    public VerticalDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        int lineWidth, lineHeight, lineSpacing, lineColor;
        try {
            // Attributes are read by index. Going by the code, lineWidth is the dash length,
            // lineHeight the gap and lineSpacing the stroke thickness, with defaults of 5, 5 and 3
            // px.
            lineHeight = a.getDimensionPixelSize(1, 5);
            lineWidth = a.getDimensionPixelSize(2, 5);
            lineSpacing = a.getDimensionPixelSize(3, 3);
            lineColor = a.getColor(0, 0xFF000000);
            orientation = a.getInt(4, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineSpacing);
        PathEffect effects = new DashPathEffect(new float[]{lineWidth, lineHeight}, 0);
        paint.setPathEffect(effects);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y, x;
        if (orientation == ORIENTATION_HORIZONTAL) {
            y = getHeight() * 0.5f;
            canvas.drawLine(0, y, getWidth(), y, paint);
        } else {
            x = getWidth() * 0.5f;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}
