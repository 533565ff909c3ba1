/*
 * Clips a `RelativeLayout`, its background and children alike, to a rounded rectangle. The
 * constructor reads the radius attribute in dp and converts it to pixels. `onLayout` resizes the
 * clip path to the measured size, and `draw` applies the clip before anything is painted. Height
 * falls back to a quarter of the width when not given exactly.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.priroren.stock.R;

/**
 * 圆角效果layout
 */
public class RoundLayout extends RelativeLayout {

    private RectF bounds;
    private Path clipPath;

    private float radius = 10.0f;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try{
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);
            // The attribute is read as a whole number of dp. With the default 10 at density 3,
            // `dpToPx` gives (int)(30 + 0.5) = 30 px.
            radius = array.getInteger(0, (int)radius);
            radius = dpToPx(radius);
            array.recycle();
            init();
        }catch(Exception e){
            Log.e("errr", Log.getStackTraceString(e));
        }

    }

    private void init() {
        // ViewGroups are flagged by default to skip their own drawing; this clears that flag.
        setWillNotDraw(false);
        clipPath = new Path();
        bounds = new RectF();
    }

    private void updateClipPath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    public int dpToPx(float size) {
        // Adding 0.5 before the cast rounds to the nearest pixel.
        return (int) (size * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        // A radius of zero or less draws without any clip.
        if (radius > 0) {
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        updateClipPath();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth;
        int measuredHeight;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Width is always the spec size, whatever its mode.
        measuredWidth = widthSize;
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            // Without an exact height the layout is a quarter as tall as it is wide: 1080 px wide
            // gives 270 px tall.
            measuredHeight = (int) (measuredWidth * 0.25);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Takes pixels, not dp, and rebuilds the path from the bounds of the last layout.
     * `postInvalidate` may be called from any thread.
     */
    public void setRoundLayoutRadius(float mradius) {
        radius = mradius;
        updateClipPath();
        postInvalidate();
    }
}
