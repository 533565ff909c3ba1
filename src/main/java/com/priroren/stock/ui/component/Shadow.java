/*
 * Draws a filled rounded rectangle with a blurred drop shadow behind the children of a
 * `ConstraintLayout`. The constructor reads colours, offsets and radii from the `Shadow`
 * styleable, then `applyShadow` sets up the paint. `onSizeChanged` insets the rectangle so the
 * blur fits inside the view. `onDraw` fills it with the day or dark background, as
 * `MyApplicationLike.isDayMode()` reports. `ViewGroup` draws children after `onDraw`, so the
 * rectangle stays behind them.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.tool.DensityUtils;

public class Shadow extends ConstraintLayout {
    private Paint shadowPaint;
    private RectF bounds;

    private int shadowColor;
    private float dx;
    private float dy;
    private float shadowRadius;
    private float cornerRadius;

    private int backgroundColor;
    private int backgroundColorDark;
    private float xRadius;
    private float yRadius;

    public Shadow(Context context) {
        this(context, null);
    }

    public Shadow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Shadow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Shadow);
        // Indices refer to positions within `R.styleable.Shadow`: 0–1 background colours, 2 shadow
        // colour, 3 corner, 4–5 offsets, 6 blur, 7–8 radii.
        shadowColor = array.getColor(2, Color.GRAY);
        dx = array.getDimension(4, 0);
        dy = array.getDimension(5, 0);
        backgroundColor = array.getColor(0, Color.parseColor("#ffffff"));
        backgroundColorDark = array.getColor(1, Color.parseColor("#1D2530"));
        shadowRadius = array.getDimension(6, DensityUtils.dpToPx(2f));
        cornerRadius = array.getDimension(3, 0);
        xRadius = array.getFloat(7, DensityUtils.dpToPx(2f));
        yRadius = array.getFloat(8, DensityUtils.dpToPx(2f));
        array.recycle();
        applyShadow();
    }

    public int getShadowBackgroundColorDark() {
        return backgroundColorDark;
    }

    public void setShadowBackgroundColorDark(int backgroundColorDark) {
        this.backgroundColorDark = backgroundColorDark;
    }

    private void applyShadow() {
        setWillNotDraw(false);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        // Shadow layers on shapes need software rendering on many Android versions, hence the
        // software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint);
        // A non-zero `cornerRadius` replaces both separate radii.
        if (cornerRadius != 0) {
            xRadius = cornerRadius;
            yRadius = cornerRadius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int settempcolor = backgroundColor;
        if (!MyApplicationLike.isDayMode()) {
            settempcolor = backgroundColorDark;
        }
        shadowPaint.setColor(settempcolor);
        canvas.drawRoundRect(bounds, xRadius, yRadius, shadowPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: width 300, `shadowRadius` 6, `dx` 2 gives left 4 and right 292. The shadow
        // shifted by +2 reaches 294, and its 6 px blur ends at 300.
        bounds.left = shadowRadius - dx;
        bounds.top = shadowRadius - dy;
        bounds.right = w - shadowRadius - dx;
        bounds.bottom = h - shadowRadius - dy;
    }

    /**
     * The setters from here down only store values. The shadow layer was set up in the constructor
     * and the bounds change only on a resize, so new offsets, blur or colours for the shadow do
     * not reach drawing by themselves.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public void setDx(float dx) {
        this.dx = dx;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public void setShadowBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setxCorner(float xCorner) {
        this.xRadius = xCorner;
    }

    public void setyCorner(float yCorner) {
        this.yRadius = yCorner;
    }
}
