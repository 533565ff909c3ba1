/*
 * Rounds each of the four corners of the image with its own radius. Radii come from the
 * RoundImageView attributes or from the setters; each setter stores the value and requests a
 * layout. updatePath then turns the radii into the clipping path that the base class uses as its
 * mask.
 */
package com.priroren.stock.dynamic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.priroren.stock.R;

/**
 * 四角
 */

public class FilletImageView extends AbsRoundImageView {

    //四个角的圆角度数（左上、右上、右下、左下）
    private float leftTopRadius;
    private float rightTopRadius;
    private float rightBottomRadius;
    private float leftBottomRadius;

    public FilletImageView(Context context) {
        this(context, null);
    }

    public FilletImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The base constructor has already run this override, so the attributes are read a second
        // time with the same values.
        initAttributes(attrs);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            // Styleable values are read by index, and each defaults to 0, so an unset corner stays
            // square.
            leftTopRadius = attributes.getDimension(1, 0f);
            rightTopRadius = attributes.getDimension(3, 0f);
            rightBottomRadius = attributes.getDimension(2, 0f);
            leftBottomRadius = attributes.getDimension(0, 0f);
            attributes.recycle();
        }
    }

    @Override
    protected void updatePath() {
        path.reset();

        int width = getWidth();
        int height = getHeight();

        // Each radius is capped at half the shorter side: a 200 by 100 view caps every radius at
        // 50. The capped value is stored back into the field.
        leftTopRadius = Math.min(leftTopRadius, Math.min(width, height) * 0.5f);
        rightTopRadius = Math.min(rightTopRadius, Math.min(width, height) * 0.5f);
        rightBottomRadius = Math.min(rightBottomRadius, Math.min(width, height) * 0.5f);
        leftBottomRadius = Math.min(leftBottomRadius, Math.min(width, height) * 0.5f);

        RectF rectF = new RectF(0, 0, width, height);
        // addRoundRect takes an x and a y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each radius is given twice to make a circular corner.
        path.addRoundRect(rectF, new float[]{leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius}, Path.Direction.CW);
    }

    public void setCornerRadius(float radius) {
        leftTopRadius = radius;
        rightTopRadius = radius;
        rightBottomRadius = radius;
        leftBottomRadius = radius;

        // requestLayout leads to onLayout, the only caller of updatePath, which rebuilds the path
        // when the bounds changed.
        requestLayout();
    }

    public void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;

        requestLayout();
    }

    public void setLeftTopRadius(float leftTopRadius) {
        this.leftTopRadius = leftTopRadius;

        requestLayout();
    }

    public void setRightBottomRadius(float rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;

        requestLayout();
    }

    public void setRightTopRadius(float rightTopRadius) {
        this.rightTopRadius = rightTopRadius;

        requestLayout();
    }
}
