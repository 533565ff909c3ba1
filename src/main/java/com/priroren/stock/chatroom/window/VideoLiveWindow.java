/*
 * Small floating video window holding a SurfaceView; the user can drag it anywhere and tap it to
 * return to the live room. onTouchEvent records the finger's offset inside the window on DOWN,
 * moves the window on MOVE by writing x and y into the LayoutParams given to setParams, and on UP
 * treats movement within the touch slop as a tap. setOnClickListener is overridden to only store
 * the listener, so onTouchEvent handles taps instead of View's click handling.
 */
package com.priroren.stock.chatroom.window;

import com.priroren.stock.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

/**
 ** Description:视频直播的小窗口
 */
public class VideoLiveWindow extends FrameLayout {
	
	/**
	 * 记录系统状态栏的高度
	 */
	private int statusBarHeight;
	
	/**
	 * 用于更新小悬浮窗的位置
	 */
	private final WindowManager windowManager;
	
	/**
	 * 小悬浮窗的参数
	 */
	private WindowManager.LayoutParams layoutParams;
	
	/**
	 * 记录当前手指位置在屏幕上的横坐标值
	 */
	private float rawX;
	
	/**
	 * 记录当前手指位置在屏幕上的纵坐标值
	 */
	private float rawY;
	
	/**
	 * 记录手指按下时在小悬浮窗的X坐标值
	 */
	private float offsetX;
	
	/**
	 * 记录手指按下时在小悬浮窗的Y坐标值
	 */
	private float offsetY;
	
	/**
	 * 记录手指按下时在屏幕上的横坐标的值
	 */
	private float downRawX;
	
	/**
	 * 记录手指按下时在屏幕上的纵坐标的值
	 */
	private float downRawY;
	
	/**
	 * 视频直播的窗口
	 */
	private SurfaceView surfaceView;
	
	/**
	 * 视频直播窗口点击事件
	 */
	public OnClickListener clickListener;

	public VideoLiveWindow(Context context) {
		super(context);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.chat_window_video, this);
		
		surfaceView = findViewById(2131302196);
		
		View closeView = findViewById(R.id.closeImg);
		// Close taps call FloatWindowManager.prepareFloatWindow with the application context,
		// which outlives this window.
		closeView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FloatWindowManager.prepareFloatWindow(getContext().getApplicationContext());
			}
		});
	}
	
	/**
	 * 需要更新小悬浮窗的位置。
	 */
	private void updatePosition() {
		// Example: DOWN at (40, 30) inside the window with the finger now at raw (300, 600) after
		// the status-bar shift places the window at x 260, y 570.
		layoutParams.x = (int) (rawX - offsetX);
		layoutParams.y = (int) (rawY - offsetY);
		windowManager.updateViewLayout(this, layoutParams);
	}
	
	/**
	 * 获取状态栏高度。
	 * 
	 * @return 返回状态栏高度的像素值。
	 */
	private int getStatusBarHeight() {
		// A failed reflective lookup leaves the value 0, so it is retried on the next call and raw
		// y is used unshifted.
		if (statusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(o);
				statusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusBarHeight;
	}
	
	/**
	 * Returns the listener stored by setOnClickListener; the View superclass never receives it.
	 */
	public OnClickListener getOnClickListener() {
		return clickListener;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// getX and getY are relative to this view, which is the window's root, so they
				// give the offset from the window's corner.
				offsetX = event.getX();
				offsetY = event.getY();
				
				downRawX = event.getRawX();
				downRawY = event.getRawY() - getStatusBarHeight();
				
				rawX = event.getRawX();
				rawY = event.getRawY() - getStatusBarHeight();
				break;
			case MotionEvent.ACTION_MOVE:
				rawX = event.getRawX();
				rawY = event.getRawY() - getStatusBarHeight();
				updatePosition();
				break;
			case MotionEvent.ACTION_UP:
				// rawX and rawY hold the last DOWN or MOVE point; if that point stays within touch
				// slop of the down point, the touch is a tap and reopens the room.
				if ((Math.abs(downRawX - rawX) < ViewConfiguration.getTouchSlop()
						&& (Math.abs(downRawY - rawY) < ViewConfiguration.getTouchSlop()))) {
					FloatWindowManager.returnToLiveRoom(getContext());
				}
				break;
		}
		// Consuming every event, DOWN included, keeps the following MOVE and UP events coming to
		// this view.
		return true;
	}
	
	@Override
	public void setOnClickListener(OnClickListener l) {
		this.clickListener = l;
	}

	/**
	 * Must be the object passed to addView before any drag, since updatePosition writes to it.
	 */
	public void setParams(WindowManager.LayoutParams params) {
		layoutParams = params;
	}
}
