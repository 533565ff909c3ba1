/*
 * Makes a Toolbar's background fade in as nested content scrolls. It accepts every nested scroll,
 * adds up the consumed vertical distance, and maps it linearly to a background alpha from 0 to
 * 255. The Toolbar must have a background, because its drawable is used without a null check.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * 该类使Toolbar跟随列表滚动而逐渐显示背景
 */
public class ToolbarAlphaBehavior extends CoordinatorLayout.Behavior<Toolbar> {
    private Context  context;
    private int scrolledY = 0;
    private int startOffset = 0;
    private int maxOffset = 0;




    public ToolbarAlphaBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, Toolbar child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepting every axis is harmless, because onNestedScroll only looks at dyConsumed.
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, Toolbar child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        startOffset = 0;
        // The fade range is recomputed on every call from the current toolbar height. Example:
        // height 100 gives maxOffset 400, and scrolledY 200 gives round(200/400*255) = 128.
        maxOffset = 500 - child.getHeight();
        scrolledY += dyConsumed;//用于记录总的滚动距离
        if (scrolledY <= startOffset) {
            child.getBackground().setAlpha(0);//Toolbar背景全透明
        } else if (scrolledY > startOffset && scrolledY < maxOffset) {
            int alpha = Math.round(((float) (scrolledY - startOffset) / maxOffset)*255);
            child.getBackground().setAlpha(alpha);
        } else if (scrolledY >= maxOffset) {
            child.getBackground().setAlpha(255);//Toolbar背景不透明
        }
    }
}
