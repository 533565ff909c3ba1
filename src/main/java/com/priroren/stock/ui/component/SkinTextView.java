/*
 * A `TextView` that sets its text colour on every draw from `skinLightColor` or `skinDarkColor`,
 * depending on `MyApplicationLike.isDayMode()`. Both start at 0, which as an ARGB colour is fully
 * transparent, so callers must set both colours.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priroren.stock.activity.pager.MyApplicationLike;

public class SkinTextView extends TextView {

    private int skinLightColor;
    private int skinDarkColor;

    public SkinTextView(Context context) {
        super(context);
    }

    public int getSkinDarkColor() {
        return skinDarkColor;
    }

    public void setSkinDarkColor(int skinDarkColor) {
        this.skinDarkColor = skinDarkColor;
    }

    public int getSkinLightColor() {
        return skinLightColor;
    }

    public void setSkinLightColor(int skinLightColor) {
        this.skinLightColor = skinLightColor;
    }

    public SkinTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SkinTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text in this frame was already drawn by `super.onDraw` with the old colour; the
        // chosen colour shows from the next draw on.
        setTextColor(MyApplicationLike.isDayMode() ? skinLightColor : skinDarkColor);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
