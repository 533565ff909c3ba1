/*
 * A NestedScrollView whose height can be capped from XML or from code. When a positive maximum is
 * set, measurement is limited to it; otherwise the parent's height constraint passes through
 * unchanged.
 */
package com.priroren.stock.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.priroren.stock.R;

public class MaxHeightNestedScrollView extends NestedScrollView {

    private int maxHeight = 0;

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

    }


    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);

    }

    public MaxHeightNestedScrollView(Context context) {
        super(context);

    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
        // Reads the first attribute of the styleable, with 0 meaning no cap. Layout-dimension
        // reading also accepts match_parent and wrap_content, which come back negative and so
        // leave the view uncapped.
        maxHeight = arr.getLayoutDimension(0, maxHeight);

        arr.recycle();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        // AT_MOST replaces the parent's spec entirely. A 300px cap gives at most 300px even if the
        // parent offered more, and shorter content still wraps.
        heightMeasureSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置最大高度
     *
     * @param maxHeight 最大高度
     */
    public void setmMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Only triggers a redraw; the new cap takes effect on the next measure pass.
        invalidate();
    }

}
