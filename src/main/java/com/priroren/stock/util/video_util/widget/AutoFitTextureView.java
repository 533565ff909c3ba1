/*
 * A TextureView that, once setAspectRatio is given a nonzero ratio, measures itself to the largest
 * size of that ratio that fits within the sizes passed by its parent. While either part of the
 * ratio is zero, it takes the parent's sizes unchanged.
 */
package com.priroren.stock.util.video_util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * 可以设置长宽比例的TextureView
 */
public class AutoFitTextureView extends TextureView {
    /**
     * Zero in either field means no ratio is applied.
     */
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the proportion matters: 4,3 behaves like 1440,1080, apart from integer rounding. Zero
     * is accepted and clears the ratio, and requestLayout triggers a fresh measure.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is always replaced by one of the setMeasuredDimension calls below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == ratioWidth || 0 == ratioHeight) {
            //系统测量宽高
            setMeasuredDimension(width, height);
        } else {
            // Integer math truncates. Example: a 1080x1920 spec with ratio 4:3 gives 1920*4/3 =
            // 2560 > 1080, so the view measures 1080x810.
            if (width < height * ratioWidth / ratioHeight) {
                //系统测量的宽== 期望的宽
                setMeasuredDimension(width, width * ratioHeight / ratioWidth);
            } else {
                //系统测量的高== 期望的高
                //当前的高height 高*ratioWidth / ratioHeight  = 期望的宽
                setMeasuredDimension(height * ratioWidth / ratioHeight, height);
            }
        }
    }
}
