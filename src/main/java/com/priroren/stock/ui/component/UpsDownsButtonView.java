/*
 * Draws a two-colour ratio bar. The whole view is first filled as a rounded down-coloured bar. An
 * up-coloured rounded bar with a slanted tip is then painted over it, ending at the up share of
 * the width. That share is upWeight / (upWeight + downWeight) of the view width less rightInset.
 * onMeasure takes the offered size unless the size is unbounded.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 涨跌比
 */

public class UpsDownsButtonView extends View {
    private int upColor =  Color.parseColor("#14af68");
    private int neutralColor = Color.parseColor("#919cad");
    private int downColor = Color.parseColor("#ff4d4d");
    private int arrowLength = 18;
    private int rightInset = 12;
    private Paint paint;
    private float progressWidth;
    private float cornerRadius = 10;
    private float upWeight = 40;
    private float downWeight = 45;
    public UpsDownsButtonView(Context context) {
        this(context, null);
    }
    public UpsDownsButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public UpsDownsButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - rightInset;
        // With the default weights, 40 / 85 of a 400 px view less the 12 px inset gives about 0.47
        // * 388 ≈ 182.6 px.
        progressWidth = (upWeight / (upWeight + downWeight)) * width;
        //绘制跌的部分: the whole bar, which the rising part then covers up to its tip
        paint.setColor(downColor);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, paint);
        //绘制涨的部分
        Path path = new Path();
        RectF rectF = new RectF(0, 0, progressWidth, getHeight());
        path.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW);
        // The triangle runs along the top from the fill edge out by arrowLength, then back to the
        // bottom at the edge, so the boundary slants down to the left.
        path.moveTo(progressWidth, 0);
        path.lineTo(progressWidth + arrowLength, 0);
        path.lineTo(progressWidth, getHeight());
        path.close();
        paint.setColor(upColor);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size the superclass records here is overwritten by setMeasuredDimension below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize;
        int height = heightSize;

        // With an upper bound the available size is used; with no bound at all, the current size
        // plus padding is used.
        if (widthMode != MeasureSpec.EXACTLY) {
            width = widthMode == MeasureSpec.AT_MOST ? widthSize
                    : getPaddingLeft() + getWidth() + getPaddingRight();
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            height = heightMode == MeasureSpec.AT_MOST ? heightSize
                    : getPaddingTop() + getHeight() + getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }
}
