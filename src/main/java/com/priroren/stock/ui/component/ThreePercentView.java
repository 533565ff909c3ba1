/*
 * Draws a horizontal bar split into three filled, slanted segments: green, gray and red from left
 * to right. setValues stores the three values and requests a redraw. onDraw then turns each
 * value's share of their sum into a width based on the view's current width, so the split follows
 * both the values and the size. onMeasure takes the spec size whenever the parent gives an exact
 * size or an upper bound.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ThreePercentView extends View {

    private int greenColor;
    private int grayColor;
    private int redColor;
    /**
     * slantWidth is how far each segment's bottom edge is shifted right of its top edge, which
     * makes the slanted separators; padding is the gap between neighbouring segments.
     */
    private int slantWidth;
    private int padding;

    private float upValue;
    private float flatValue;
    private float downValue;
    private float leftWidth;
    private float middleWidth;

    private Paint paint;

    public ThreePercentView(Context context) {
        this(context, null);
    }

    public ThreePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        greenColor = Color.parseColor("#14af68");
        grayColor = Color.parseColor("#919cad");
        redColor = Color.parseColor("#ff4d4d");

        slantWidth = 18;
        padding = 12;

        // Defaults shown until setValues is called; only their ratios matter, since onDraw divides
        // each by the sum.
        upValue = 40;
        flatValue = 15;
        downValue = 45;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(5);
    }

    public void setValues(float upValue, float flatValue, float downValue) {
        this.upValue = upValue;
        this.flatValue = flatValue;
        this.downValue = downValue;
        // postInvalidate rather than invalidate, so the values can also be set from a non-UI
        // thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Two gaps are taken off before the split. Example: width 224 and padding 12 give allWidth
        // 200; with 40, 15 and 45, leftWidth is 200*40/100 = 80 and middleWidth is 30.
        int allWidth = getWidth() - padding * 2;
        leftWidth = allWidth * (upValue / (upValue + flatValue + downValue));
        middleWidth = allWidth * (flatValue / (upValue + flatValue + downValue));

        Path leftGreenPath = new Path();
        leftGreenPath.moveTo(0, 0);
        leftGreenPath.lineTo(leftWidth, 0);
        leftGreenPath.lineTo(leftWidth + slantWidth, getHeight());
        leftGreenPath.lineTo(0, getHeight());
        leftGreenPath.close();
        paint.setColor(greenColor);
        canvas.drawPath(leftGreenPath, paint);

        // Continuing the example, gray starts at 80+12 = 92 and ends at 122 along the top; its
        // bottom edge runs from 110 to 140.
        Path middleGrayPath = new Path();
        middleGrayPath.moveTo(leftWidth + padding, 0);
        middleGrayPath.lineTo(leftWidth + padding + middleWidth, 0);
        middleGrayPath.lineTo(leftWidth + padding + middleWidth + slantWidth, getHeight());
        middleGrayPath.lineTo(leftWidth + padding + slantWidth, getHeight());
        middleGrayPath.close();
        paint.setColor(grayColor);
        canvas.drawPath(middleGrayPath, paint);

        Path rightRedPath = new Path();
        // Red starts at 80+30+24 = 134 and always extends to the full view width, so its size is
        // whatever is left over; downValue only affects it through the sum.
        rightRedPath.moveTo(leftWidth + middleWidth + padding * 2, 0);
        rightRedPath.lineTo(getWidth(), 0);
        rightRedPath.lineTo(getWidth(), getHeight());
        rightRedPath.lineTo(leftWidth + middleWidth + padding * 2 + slantWidth, getHeight());
        rightRedPath.close();
        paint.setColor(redColor);
        canvas.drawPath(rightRedPath, paint);
    }

    /**
     * 测量宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // An exact spec, such as a fixed size or match_parent in a sized parent, is used as given.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            // With an upper bound the available size is used; with no bound at all, the current
            // size plus padding is used.
            width = widthMode == MeasureSpec.AT_MOST ? widthSpecSize
                    : getPaddingLeft() + getWidth() + getPaddingRight();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = heightMode == MeasureSpec.AT_MOST ? heightSpecSize
                    : getPaddingTop() + getHeight() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }
}
