/*
 * Small UI helpers: a click-rate gate shared through one static timestamp, text truncation, and a
 * one-time intro animation for two chart view pairs gated by a shared preference flag.
 */
package com.priroren.stock.tool;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.TextView;

import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.image.basic.FutureTimeImageView;
import com.priroren.stock.image.basic.FutureWaterLineView;
import com.priroren.stock.image.basic.TimeImageView;
import com.priroren.stock.image.basic.WaterLineView;

public class MarketImageUtil {
	private static long lastClickTime = 0l;

	/**
	 * Returns true when at least 500 ms have passed since the previous call, and stores the new
	 * time even when it returns false. Example: calls at t, t+300 and t+700 give true, false,
	 * false, because the last gap is only 400 ms.
	 */
	public static boolean isIntervalElapsed() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		boolean flag = timeD >= 500l;
		lastClickTime = time;
		return flag;
	}

	public static void setEllipsizedText(TextView view, String text, int maxLength) {
		// Text longer than maxLength ends up maxLength + 3 characters long; a null text throws.
		if (text.length() > maxLength) {
			text = text.substring(0, maxLength) + "...";
		}
		view.setText(text);
	}
	public static void playFutureImageAnimation(Context context, FutureTimeImageView mTimeImageView, FutureWaterLineView mWaterLineView){
		// A value of 0 means the animation has not played yet. Both play methods share this key,
		// so playing either one suppresses the other.
		boolean ishas = PreferenceStore.getInitValue(context, "market_image_animation")==0;
		if (ishas){
			AnimatorSet set = new AnimatorSet();
			// ObjectAnimator drives each view's setChangeImage toward 10; both animators share the
			// 500 ms delay and duration.
			ObjectAnimator waterAnimator = ObjectAnimator.ofInt(mTimeImageView, "changeImage", 10);
			ObjectAnimator lineAnimator = ObjectAnimator.ofInt(mWaterLineView, "changeImage", 10);
            set.setDuration(500);
            set.setStartDelay(500);
			set.play(waterAnimator).with(lineAnimator);
			set.start();
			// Saving 1 right after start is what makes the animation run only once.
			PreferenceStore.saveInitValue(context, "market_image_animation", 1);
		}
	}
	public static void playImageAnimation(Context context, TimeImageView mTimeImageView, WaterLineView mWaterLineView){
		
		boolean ishas = PreferenceStore.getInitValue(context, "market_image_animation")==0;
		if (ishas){
			AnimatorSet set = new AnimatorSet();
			ObjectAnimator waterAnimator = ObjectAnimator.ofInt(mTimeImageView, "changeImage", 10);
			ObjectAnimator lineAnimator = ObjectAnimator.ofInt(mWaterLineView, "changeImage", 10);
            set.setDuration(500);
            set.setStartDelay(500);
			set.play(waterAnimator).with(lineAnimator);
			set.start();
			PreferenceStore.saveInitValue(context, "market_image_animation", 1);
		}
		
	}
}
