/*
 * A RecyclerView with an optional height cap. A positive maxHeight read from its XML attributes
 * limits measurement, and zero leaves the parent's constraint in force. The cap can only come from
 * XML, since there is no setter.
 */
package com.priroren.stock.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight = 0;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);

    }


    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);

    }

    public MaxHeightRecyclerView(Context context) {
        super(context);

    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // wrap_content or match_parent come back as negative values and leave the list uncapped.
        maxHeight = arr.getLayoutDimension(0, maxHeight);

        arr.recycle();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        // With maxHeight 400, the list measures to its content height up to 400 pixels and scrolls
        // past that.
        heightMeasureSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
