// Stand-in for SuperTextView 2.x (com.allen.library): com.allen.library.SuperButton (a button whose
// background is a shape drawable: solid or left-to-right gradient colors, corner radius, stroke),
// with the decompiled setter names its callers use: k the corner radius, o the stroke width,
// l/m the gradient end/start colors,
// n and b the solid color, d/e the gradient start/end colors (second naming), q and a apply
// the shape. Like the library's, it takes no theme button style (no padding, minimum size or
// ground): it draws the shape its values give, its word centred on one line.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {

    private int solidColor = 0;
    private int gradientStartColor = -1;
    private int gradientEndColor = -1;
    private float cornersRadius = 0;
    private int strokeWidth = 0;
    private int strokeColor = 0;
    private boolean useShape;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setSingleLine();
    }

    public SuperButton setShapeSolidColor(int color) {
        this.solidColor = color;
        this.gradientStartColor = -1;
        this.gradientEndColor = -1;
        return this;
    }

    public SuperButton setShapeGradientStartColor(int color) {
        this.gradientStartColor = color;
        return this;
    }

    public SuperButton setShapeGradientEndColor(int color) {
        this.gradientEndColor = color;
        return this;
    }

    public SuperButton setShapeCornersRadius(float radius) {
        this.cornersRadius = radius;
        return this;
    }

    public SuperButton setShapeStrokeWidth(int width) {
        this.strokeWidth = width;
        return this;
    }

    public SuperButton setShapeStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    /** Builds the shape from the values set and makes it the background. */
    public SuperButton setUseShape() {
        useShape = true;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (gradientStartColor != -1 && gradientEndColor != -1) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
        } else {
            drawable.setColor(solidColor);
        }
        if (cornersRadius > 0) {
            drawable.setCornerRadius(cornersRadius);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        setBackground(drawable);
        return this;
    }

    public boolean isUseShape() {
        return useShape;
    }

    public SuperButton k(float radius) {
        return setShapeCornersRadius(radius);
    }

    public SuperButton o(int width) {
        return setShapeStrokeWidth(width);
    }

    public SuperButton l(int color) {
        return setShapeGradientEndColor(color);
    }

    public SuperButton m(int color) {
        return setShapeGradientStartColor(color);
    }

    public SuperButton n(int color) {
        return setShapeSolidColor(color);
    }

    public SuperButton q() {
        return setUseShape();
    }

    public SuperButton d(int color) {
        return setShapeGradientStartColor(color);
    }

    public SuperButton e(int color) {
        return setShapeGradientEndColor(color);
    }

    public SuperButton b(int color) {
        return setShapeSolidColor(color);
    }

    public SuperButton a() {
        return setUseShape();
    }

    public SuperButton c(int width) {
        return setShapeStrokeWidth(width);
    }
}
