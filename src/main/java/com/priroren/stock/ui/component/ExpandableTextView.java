/*
 * A vertical LinearLayout that shows a text block which can be folded to a set number of lines and
 * toggled by tapping anywhere on the view, with the height change animated. Its inflated layout
 * must contain the content and toggle TextViews, which onFinishInflate looks up. setText or
 * bindText marks the text for remeasure, and the next onMeasure decides whether a toggle is needed
 * and records the heights the click handler later animates between. During an animation
 * HeightAnimation rewrites the layout height every frame, and onInterceptTouchEvent keeps touches
 * from the children until it ends.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;

public class ExpandableTextView extends LinearLayout
{


	/**
	 * Callback told of the new expanded flag each time a click flips it, before the height
	 * animation starts.
	 */
	public interface ExpandStateListener
	{
		void onExpandStateChanged(boolean isExpanded);
	}

	TextView contentView;
	TextView toggleView;
	ExpandStateListener listener;
	int collapsedLines = 0;
	int animationDuration = 0;
	boolean pendingMeasure = false;
	/**
	 * Height of the uncapped text including compound padding; a click that sets expanded to false
	 * animates to this plus heightOffset.
	 */
	int collapsedHeight = 0;
	/**
	 * When true, the remeasure in onMeasure caps the content at collapsedLines and expandedHeight
	 * records that short height.
	 */
	boolean expanded = true;
	int expandedHeight = 0;
	/**
	 * Height of everything in this view except the content TextView, such as the toggle row, read
	 * after layout in onMeasure's posted task.
	 */
	int heightOffset = 0;
	boolean animating = false;
	private Drawable expandIcon;
	private Drawable collapseIcon;

	public ExpandableTextView(Context context)
	{
		this(context, null);
	}

	public ExpandableTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init(context, attrs);

	}


	private Drawable loadDrawable(Context context, int id) {
		Resources res = context.getResources();
		if (isAtLeastLollipop()) {
			return res.getDrawable(id, context.getTheme());
		} else {
			return res.getDrawable(id);
		}
	}


	/**
	 * Adds the top of the line just past the last one, which is the total text height, to the
	 * compound padding; the TextView must already have a layout, or getLayout returns null.
	 */
	private int measureTextHeight(TextView tv)
	{
		return tv.getLayout().getLineTop(tv.getLineCount()) + tv.getCompoundPaddingBottom() + tv.getCompoundPaddingTop();
	}

	private void init(Context context, AttributeSet attrs)
	{
		this.setOrientation(LinearLayout.VERTICAL);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr);

		// Attribute index 1 is the number of folded lines (default 3) and index 0 the animation
		// duration in milliseconds (default 200).
		collapsedLines = ta.getInteger(1, 3);
		animationDuration = ta.getInteger(0, 200);

		// Icons are drawn at a third of their intrinsic size; the bounds must be set because
		// setCompoundDrawables uses them as given.
		if (expandIcon == null) {
			expandIcon = loadDrawable(getContext(), R.drawable.ic_arrow_gray_down);
			expandIcon.setBounds(0, 0, expandIcon.getIntrinsicWidth() / 3,
					expandIcon.getIntrinsicHeight() / 3);
		}

		if (collapseIcon == null) {
			collapseIcon = loadDrawable(getContext(), R.drawable.ic_arrow_gray_up);
			collapseIcon.setBounds(0, 0, collapseIcon.getIntrinsicWidth() / 3,
					collapseIcon.getIntrinsicHeight() / 3);
		}

		ta.recycle();
	}

	private boolean isAtLeastLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * Bind text
	 * @param text
	 */
	public void bindText(String text, boolean expanded) {
		this.expanded = expanded;
		if (this.expanded) {
			toggleView.setCompoundDrawables(null, null, expandIcon, null);
		} else {
			toggleView.setCompoundDrawables(null, null, collapseIcon, null);
		}
		// Cancels any running animation and marks the text for remeasure; resetting the height to
		// WRAP_CONTENT drops the fixed height the last animation frame left. Needs toggleView from
		// onFinishInflate and existing layout params.
		clearAnimation();
		setText(text);
		getLayoutParams().height = LayoutParams.WRAP_CONTENT;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		contentView = (TextView) findViewById(R.id.expandable_text_content_view);
		toggleView = (TextView) findViewById(R.id.expandable_text_toggle_view);

		// bind listeners
		this.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Animation anim = null;
				// The flag is flipped first, so the branch runs for the new state: true animates
				// from the current height to expandedHeight, false to the full text height plus
				// heightOffset.
				if ((expanded = !expanded))
				{
					toggleView.setCompoundDrawables(null, null, expandIcon, null);
					if(listener != null)
						listener.onExpandStateChanged(true);
					anim = new HeightAnimation(getHeight(), expandedHeight);
				}
				else
				{
					toggleView.setCompoundDrawables(null, null, collapseIcon, null);
					if(listener != null)
						listener.onExpandStateChanged(false);
					anim = new HeightAnimation(getHeight(), collapsedHeight + heightOffset);
				}
				// The last frame is kept until onAnimationEnd clears it; the layout height set by
				// that frame stays in place.
				anim.setFillAfter(true);
				anim.setAnimationListener(new Animation.AnimationListener()
				{
					@Override
					public void onAnimationStart(Animation animation) {
						animating = true;
					}

					@Override
					public void onAnimationRepeat(Animation animation){}

					@Override
					public void onAnimationEnd(Animation animation) {
						clearAnimation();
						animating = false;
					}
				});
				// Removes any animation still attached so the new one starts from the current
				// height.
				clearAnimation();
				startAnimation(anim);
			}
		});

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		// Returning true while animating sends every touch to this view instead of its children
		// until onAnimationEnd resets the flag.
		return animating;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The toggle logic runs only for a visible view with a remeasure pending from setText;
		// otherwise the plain measure stands.
		if (getVisibility() == GONE || !pendingMeasure)
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		pendingMeasure = false;

		toggleView.setVisibility(GONE);

		// Setup with optimistic case
		// i.e. Everything fits. No toggle needed.
		contentView.setMaxLines(Integer.MAX_VALUE);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Everything fits, no toggle needed
		if (contentView.getLineCount() <= collapsedLines)
		{
			setClickable(false);
			return;
		}
		setClickable(true);

		// Height of the full text
		collapsedHeight = measureTextHeight(contentView);

		// With expanded true the text is cut to collapsedLines before the second measure, so the
		// measured height is the short one.
		if (expanded)
		{
			contentView.setMaxLines(collapsedLines);
		}

		toggleView.setVisibility(VISIBLE);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Posted so heights are read after layout, when getHeight reflects this pass.
		contentView.post(new Runnable()
		{
			@Override
			public void run()
			{
				heightOffset = getHeight() - contentView.getHeight();
				if (expanded)
				{
					expandedHeight = getMeasuredHeight();
				}
				else
				{
					// Rebuilds the short height from the top of line collapsedLines: with 40-pixel
					// lines and 3 lines that is 120, plus padding and heightOffset.
					expandedHeight = heightOffset + contentView.getLayout().getLineTop(collapsedLines)
							+ contentView.getCompoundPaddingTop() + contentView.getCompoundPaddingBottom();
				}
			}
		});
	}

	public void setListener(ExpandStateListener listener)
	{
		this.listener = listener;
	}

	/** Sets the text in the given state: expanded, or folded to the collapsed lines. */
	public void setText(String str, boolean expanded) {
		bindText(str, expanded);
	}

	public void setText(String str)
	{
		// Makes the next onMeasure recompute whether a toggle is needed and the heights to animate
		// between.
		pendingMeasure = true;
		contentView.setText(str);
	}


	/**
	 * Changes this view's layout height linearly over interpolated time and caps the content
	 * TextView at that height minus heightOffset.
	 */
	private class HeightAnimation extends Animation {
		int startHeight = 0;
		int endHeight = 0;

		public HeightAnimation(int startHeight, int endHeight) {
			setDuration(animationDuration);
			this.startHeight = startHeight;
			this.endHeight = endHeight;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);

			// For example, from 300 to 120 at time 0.5: delta is -180, the new height 210, and the
			// content is capped at 210 minus heightOffset.
			int delta = endHeight - startHeight;
			int newHeight = (int) (startHeight + delta * interpolatedTime);

			contentView.setMaxHeight(newHeight - heightOffset);

			getLayoutParams().height = newHeight;

			requestLayout();
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}
	}
}
