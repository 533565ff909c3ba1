/*
 * ListView that, while expanded is true, measures itself tall enough for all its rows, so an
 * enclosing scrolling parent does the scrolling.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 该ListView不出现滚动条，适合放在ScrollView和ViewPager里面使用
 */
public class NoScrollListView extends ListView {
    public boolean expanded = true;

    public NoScrollListView(Context context) {
        this(context, null);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 展开时按全部条目的高度测量
        if (expanded) {
            // A measure spec keeps its mode in the top two bits, so the largest size it can carry
            // is Integer.MAX_VALUE >> 2; AT_MOST with that bound lets ListView add up every row's
            // height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        }
    }

}
