/*
 * Pull-to-refresh header that shows an arrow, a status message, a spinner and a last-updated line,
 * switching them as states change. createLoadingView picks one of two header layouts by sideFlag;
 * initViews then finds the children and builds two flip animations. The state hooks rotate the
 * arrow up when a release will refresh and back down when the pull drops below that point, and
 * they swap the arrow for the spinner while refreshing. The theme value, set only by the (Context,
 * int) constructor, turns all header texts and icons white when it is 1.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.loading.NGWLoadingView;

public class HeaderLoadingLayout  extends LoadingLayout
{

	private NGWLoadingView loadingView;
	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;

	private RelativeLayout container;
	private ImageView arrowImage;
	private TextView statusText;
	private TextView lastUpdatedText;
	private TextView lastUpdatedLabel;
	private int theme;

	public HeaderLoadingLayout(Context context, boolean sideFlag,
			boolean normalLayout) {
		super(context, sideFlag);
		// Sets the superclass's fields again after its constructor has run; createLoadingView
		// reads sideFlag.
		this.sideFlag = sideFlag;
		this.normalLayout = normalLayout;
		initViews(context);
	}

	public HeaderLoadingLayout(Context context, int theme) {
		super(context);
		// Set before initViews so the white-theme check sees it.
		this.theme = theme;
		initViews(context);
	}

	public HeaderLoadingLayout(Context context) {
		super(context);
		initViews(context);
	}

	public HeaderLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		// findViewById searches this layout's own children, so these ids must already be present
		// when the superclass constructor returns.
		container = (RelativeLayout) findViewById(R.id.refresh_body_rl);

		arrowImage = (ImageView) findViewById(R.id.pulldown_header_arrow);

		statusText = (TextView) findViewById(R.id.pulldown_header_status);
		loadingView = (NGWLoadingView) findViewById(R.id.pulldown_header_loading);
		lastUpdatedText = (TextView) findViewById(R.id.pulldown_header_time);

		lastUpdatedLabel = (TextView) findViewById(R.id.pulldown_header_time_title);

		// The pivot sits at the centre, at 0.5 of the view's own width and height, so the arrow
		// flips in place; fillAfter keeps the final angle once the 150 ms run ends.
		rotateUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setDuration(150);
		rotateUpAnimation.setFillAfter(true);

		// Exact reverse of rotateUpAnimation, starting from the -180 degrees where that animation
		// leaves the arrow.
		rotateDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setDuration(150);
		rotateDownAnimation.setFillAfter(true);


		// 主题1时全部使用白色
		if (theme == 1) {
			statusText.setTextColor(Color.WHITE);
			loadingView.setColor(Color.WHITE);
			lastUpdatedText.setTextColor(Color.WHITE);
			lastUpdatedLabel.setTextColor(Color.WHITE);
			arrowImage.setColorFilter(Color.WHITE);
		}
	}

	@Override
	public View createLoadingView(Context context, AttributeSet attrs) {
		View headerView = null;
		if (sideFlag) {
			// Inflated without a parent, so the root's layout params from the XML are not applied
			// here.
			headerView = LayoutInflater.from(context).inflate(
                    R.layout.ngw_pull_to_refresh_header_side_crimson,null);
		}else
		{
			headerView = LayoutInflater.from(context).inflate(
                    R.layout.ngw_pull_to_refresh_header_crimson,null);
		}

		return headerView;
	}

	@Override
	public int getContentSize() {
		// The 60 dp fallback, for example 180 px at density 3, applies only when container is
		// null; before layout the container height can still be 0.
		if (container != null) {
			return container.getHeight();
		}
		return (int) (60 * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onStateChanged(State oldState, State curState) {
		// Every state change resets the arrow to visible and the spinner to hidden, defaults that
		// onRefreshing then overrides.
		arrowImage.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.INVISIBLE);

		super.onStateChanged(oldState, curState);
	}

	@Override
	protected void onReset() {
		arrowImage.clearAnimation();
		statusText.setText(R.string.msg_pull_to_refresh);
	}

	@Override
	protected void onPullToRefresh() {
		// The arrow rotates back only after onReleaseToRefresh has flipped it up; from other
		// states it is already pointing down.
		if (State.RELEASE_TO_REFRESH == getPreState()) {
			arrowImage.clearAnimation();
			arrowImage.startAnimation(rotateDownAnimation);
		}
		statusText.setText(R.string.msg_pull_to_refresh);
	}

	@Override
	protected void onReleaseToRefresh() {
		// clearAnimation comes first so a half-finished rotation does not continue.
		arrowImage.clearAnimation();
		arrowImage.startAnimation(rotateUpAnimation);
		statusText.setText(R.string.msg_release_to_refresh);
	}

	@Override
	protected void onRefreshing() {
		arrowImage.clearAnimation();
		arrowImage.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.VISIBLE);
		statusText.setText(R.string.msg_loading);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		// A null or empty label hides the title but keeps its space through INVISIBLE; the text
		// view always receives the label.
		lastUpdatedLabel.setVisibility(TextUtils.isEmpty(label) ? View.INVISIBLE
				: View.VISIBLE);
		lastUpdatedText.setText(label);
	}

}
