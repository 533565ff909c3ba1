package com.priroren.stock.ui.component;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

/**
 * An AnimationDrawable that polls its own frames and calls onFinished once the last frame is
 * current. The poll interval is the longest frame duration, capped at 1000 ms.
 */
public class FrameAnimationDrawable extends AnimationDrawable {

	private Handler handler = new Handler();
	private int maxDuration;
	private FrameAnimationListener listener;
	private Runnable frameTicker = new Runnable() {
		public void run() {
			try {
				// Reaching the last frame stops polling. A looping animation that skips past it
				// without being sampled keeps polling.
				if (getFrame(getNumberOfFrames() - 1) != getCurrent()) {
					scheduleNextFrame();
				} else {
					finishAnimation();
				}
			} catch (Exception e) {
			    e.printStackTrace();
			}
		}
	};

	/** 计算最大持续时间 */
	private int computeMaxDuration() {
		for (int i = 0; i < getNumberOfFrames(); i++) {
			// maxDuration is cached after the first non-zero result. The cap is applied before
			// the value is stored, so later polls use the capped value as well.
			maxDuration = maxDuration < getDuration(i) ? getDuration(i) : maxDuration;
		}
		maxDuration = maxDuration > 1000 ? 1000 : maxDuration;
		return maxDuration;
	}

	/** 调度下一帧 */
	private void scheduleNextFrame() {
		handler.postDelayed(frameTicker, (maxDuration == 0) ? computeMaxDuration() : maxDuration);
	}

	/** 结束动画 */
	private void finishAnimation() {
		if (listener != null) {
			listener.onFinished();
		}
		handler.removeCallbacks(frameTicker);
	}

	/**
	 * 设置动画监听器
	 * 
	 * @param listener
	 *            FrameAnimationListener
	 */
	public void setOnFrameAnimationListener(FrameAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void start() {
		super.start();
		scheduleNextFrame();
		if (listener != null) {
			listener.onStart();
		}
	}

	@Override
	public void stop() {
		super.stop();
		handler.removeCallbacks(frameTicker);
	}

	/** 动画监听器 */
	public interface FrameAnimationListener {
		/** 动画开始 */
		void onStart();

		/** 动画结束 */
		void onFinished();
	}
}
