/*
 * Paints a small solid square in one colour, 6dp on a side, as a legend swatch; the colour can be
 * changed later through setColor.
 */
package com.priroren.stock.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 图例的颜色块
 */
public class LegendColorDrawable extends Drawable {

    //颜色块的宽度和高度
    private int size = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLUE;//默认蓝色

    public LegendColorDrawable(int color) {
        setColor(color);
        size = DensityUtil.dp2px(6);
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
        // Asks any host to redraw so a colour change shows at once.
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Runs from (1,1) to size, so the filled square is size - 1 pixels wide (17 for an 18px
        // size) and leaves a 1px gap at the top and left.
        canvas.drawRect(1, 1, size, size, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }
}
