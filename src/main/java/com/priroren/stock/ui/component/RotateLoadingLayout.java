/*
 * Pull-to-refresh header that inflates its own layout and changes its status text as the base
 * LoadingLayout reports pull, release-ready, refreshing and reset states. While refreshing it
 * spins the progress image with no end, and both reset and a new refresh clear that animation
 * first. It also shows a last-updated label and reports its content height to the base class.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;

/**
 * Loading view for pull to refresh. 下拉刷新 松开刷新
 */
public class RotateLoadingLayout extends LoadingLayout {

	/**
	 * Shared by all instances. Linear timing keeps the spin speed constant through each turn.
	 */
	static final Interpolator interpolator = new LinearInterpolator();
	private ImageView arrowImage;
	private Animation rotateAnimation;
	private RelativeLayout container;
	private TextView statusText; // 刷新数据
	private TextView lastUpdatedText; // 上次刷新时间
	private TextView hintText;//最后更新：
	public RotateLoadingLayout(Context context) {
		super(context);
		bindViews(context);
	}

	public RotateLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindViews(context);
	}

	@Override
	protected View createInnerView(Context context, AttributeSet attrs) {
		// Inflated with a null parent, so the XML root's layout params are not resolved here and
		// the caller decides where the view is attached.
		View innerLayout = (View) LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
		return innerLayout;
	}

	private void bindViews(Context context) {
		container = (RelativeLayout) findViewById(R.id.loading_container);
		arrowImage = (ImageView)findViewById(R.id.pull_to_refresh_image);
		statusText = (TextView)findViewById(R.id.pull_to_refresh_status);
		lastUpdatedText = (TextView)findViewById(R.id.loading_updated_text);
		hintText = (TextView)findViewById(R.id.loading_hint_text);
		arrowImage.setScaleType(ImageView.ScaleType.CENTER);
		arrowImage.setImageResource(R.drawable.load_progress);
		// Two full turns about the image centre per cycle, i.e. 720 degrees over 1200 ms or 600
		// degrees per second. It restarts until clearAnimation is called.
		rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setInterpolator(interpolator);
		rotateAnimation.setDuration(1200);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
	}
	
	@Override
	public void onPullProgress(final float scale) {
	}

	@Override
	protected void onReset() {
		stopArrowAnimation();
		statusText.setText(R.string.loading_pulltorefresh);
	}

	@Override
	protected void onPullStart() {
		statusText.setText(R.string.loading_pulltorefresh);
	}

	@Override
	protected void onRefreshing() {
		// Clearing first makes the spin start again from zero if refreshing is entered while it is
		// already spinning.
		stopArrowAnimation();
		arrowImage.startAnimation(rotateAnimation);
		statusText.setText(R.string.loading_refreshing);
	}

	@Override
	protected void onReleaseToRefresh() {
		statusText.setText(R.string.loading_releasetorefresh);
	}

	@Override
	protected void onStateChanged(ILoadingLayout.State curState, ILoadingLayout.State oldState) {
		super.onStateChanged(curState, oldState);
	}

	@Override
	public int getContentSize() {
		if (null != container) {
			return container.getHeight();
		}

		// Fallback of 60dp in pixels, e.g. 180 px at density 3. container.getHeight() itself
		// returns 0 until the container has been laid out.
		return (int) (getResources().getDisplayMetrics().density * 60);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		// INVISIBLE rather than GONE keeps the hint's space, so the header does not shift when a
		// label appears.
		hintText.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE : View.VISIBLE);
		lastUpdatedText.setText(label);
	}
	
	private void stopArrowAnimation(){
		arrowImage.clearAnimation();
	}
}
