/*
 * ImageView whose measured height follows its measured width by a ratio read from XML.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.priroren.stock.R;

/**
 * 按自定义宽高比测量高度的ImageView
 */
public class MyImageView extends AppCompatImageView {

    private float ratio;

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyImageView);
        // Index 0 of the MyImageView styleable, or 0.5 when the attribute is absent.
        ratio = ta.getFloat(0, 0.5F);
        ta.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // The width spec's size is used whatever its mode, and the height is ratio times that
        // size, truncated; width 720 with ratio 0.5 gives 720x360.
        setMeasuredDimension(widthSize, (int) (ratio * widthSize));
    }
}
