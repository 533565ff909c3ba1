/*
 * Flashes a view's background for the length of an animation. The given color is applied when the
 * animation starts, and the background is set to transparent when it ends, so any earlier
 * background is not restored.
 */
package com.priroren.stock.tool;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

public class AnimationBackgroundListener implements Animation.AnimationListener {
	private View view;
	private int backgroundColor;
	
	public AnimationBackgroundListener(View view, int backgroundColor) {
		this.view = view;
		this.backgroundColor = backgroundColor;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		view.setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		view.setBackgroundColor(backgroundColor);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
}
