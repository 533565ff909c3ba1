/*
 * Draws two fixed black outlines over a white background, an open arc and a closed pie slice. Both
 * use hard-coded pixel coordinates, so the drawing ignores the view's size.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class HalfArcView extends View {

    Paint paint = new Paint();
    public HalfArcView(Context context) {
        super(context);
    }

    public HalfArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HalfArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shared paint is set up again on every draw, so each frame uses the same settings.
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        canvas.drawColor(Color.WHITE); //背景颜色

        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);

        RectF rect = new RectF(); //确定是哪一个椭圆将要被画
        rect.left = 100;
        rect.top = 100;
        rect.right = 400;
        rect.bottom = 300;
        // Angles run clockwise from the 3 o'clock direction: the sweep goes from 225 to 315
        // degrees across the top of a 300 by 200 ellipse, and useCenter false leaves the ends
        // open.
        canvas.drawArc(rect, 225, 90, false, paint);

        rect.left = 100;
        rect.top = 400;
        rect.right = 400;
        rect.bottom = 700;
        // On the 300 by 300 circle this sweeps from 200 to 335 degrees, and useCenter true adds
        // both radii to the centre, closing a wedge.
        canvas.drawArc(rect, 200, 135, true, paint);
    }
}
