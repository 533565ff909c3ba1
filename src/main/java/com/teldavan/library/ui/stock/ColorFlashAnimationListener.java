/*
 * Sets the given view's background to a fixed color when an animation starts and to transparent
 * when it ends, so the view flashes for as long as the animation runs.
 */
package com.teldavan.library.ui.stock;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

/**
 * 动画开始时设置背景色，结束时清除背景色
 */
public class ColorFlashAnimationListener implements Animation.AnimationListener{
    private View view;
    private int backgroundColor;

    public ColorFlashAnimationListener(View view,int backgroundColor){
        this.view = view;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setBackgroundColor(backgroundColor);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * A repeat leaves the color that was set at start in place until the animation ends.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
