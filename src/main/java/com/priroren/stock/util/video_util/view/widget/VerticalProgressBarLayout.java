/*
 * Builds a vertical slider entirely in code. A centered track sits behind a ConstraintLayout that
 * holds an up arrow pinned to the top, a down arrow pinned to the bottom, and a thumb constrained
 * between them, whose verticalBias is the slider position. Arrow clicks step that bias by 0.1, and
 * thumb drags turn pixel movement into a bias through computeBias. Both paths go through
 * applyBias, which re-lays out the thumb and reports 1 minus the bias to the listener, so the top
 * reads 1 and the bottom 0.
 */
package com.priroren.stock.util.video_util.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.util.DisplayUtils;

public class VerticalProgressBarLayout extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    private final String tag = VerticalProgressBarLayout.class.getSimpleName();

    private ImageView arrowUp, arrowDown, thumb;
    /**
     * The same object as the thumb's layout params, so changing its bias and then calling
     * requestLayout moves the thumb.
     */
    private ConstraintLayout.LayoutParams thumbParams;

    private final int count = 2;
    /**
     * Index 0 holds the up arrow's id and index 1 the down arrow's; the thumb's constraints and
     * onClick both rely on this order.
     */
    private final int[] buttonIds = new int[count];
    /**
     * touchSlop is the distance a drag must exceed before it moves the thumb.
     */
    private int touchStartY, touchCurrentY, touchSlop;

    private OnVerticalMoveResultListener verticalMoveListener;

    public VerticalProgressBarLayout(Context context) {
        super(context);
        initTouchSlop();
    }

    public VerticalProgressBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
        setupViews();
    }

    private void setupViews() {
        setBackgroundResource(2131231096);
        int padding = DisplayUtils.dpToPx(getContext().getApplicationContext(), 2);
        setPadding(padding, padding, padding, padding);

        TextView track = createTrack();
        addView(track);

        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        FrameLayout.LayoutParams clp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        constraintLayout.setLayoutParams(clp);

        // Both arrow ids are generated before createThumb runs, because the thumb's constraints
        // refer to them.
        buttonIds[0] = View.generateViewId();
        ImageView arrowUp = createTopArrow(buttonIds[0], 2131232565);
        constraintLayout.addView(arrowUp);
        this.arrowUp = arrowUp;

        buttonIds[1] = View.generateViewId();
        ImageView arrowDown = createBottomArrow(buttonIds[1], 2131232571);
        constraintLayout.addView(arrowDown);
        this.arrowDown = arrowDown;

        ImageView thumb = createThumb(View.generateViewId(), 2131232569);
        constraintLayout.addView(thumb);
        this.thumb = thumb;
        thumbParams = (ConstraintLayout.LayoutParams) thumb.getLayoutParams();

        addView(constraintLayout);
    }

    /**
     * Converts a pixel offset into a new bias clamped to [0,1]. Example: height 300, arrows 30
     * each and thumb 40 give 200 px of travel; at bias 0.5 (100 px), dragging 30 px down gives
     * 130/200 = 0.65.
     */
    private float computeBias(float originBias, int distance) {
        //所有可移动的距离
        int dis = getHeight() - arrowUp.getHeight() - arrowDown.getHeight() - thumb.getHeight();
        //移动了多大百分比
        float realDis = (int) (originBias * dis) + distance;//0-dis
        return realDis < 0 ? 0 : realDis >= dis ? 1 : realDis / dis;
    }

    //顶部箭头
    private ImageView createTopArrow(int id, @DrawableRes int drawableId) {
        ImageView imageView = createArrowImage(drawableId);
        imageView.setId(id);
        ConstraintLayout.LayoutParams layoutParams = newArrowParams();
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.topToTop = 0;
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(this);
        return imageView;
    }

    private ConstraintLayout.LayoutParams newArrowParams() {
        return new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private ImageView createArrowImage(@DrawableRes int drawableId) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(drawableId);
        return imageView;
    }

    //轨道
    private TextView createTrack() {
        TextView textView = new TextView(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        textView.setLayoutParams(lp);
        textView.setBackgroundResource(2131231097);
        return textView;
    }

    //底部箭头
    private ImageView createBottomArrow(int id, @DrawableRes int drawableId) {
        ImageView imageView = createArrowImage(drawableId);
        imageView.setId(id);
        ConstraintLayout.LayoutParams layoutParams = newArrowParams();
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.bottomToBottom = 0;
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(this);
        return imageView;
    }

    //拖动块
    private ImageView createThumb(int id, @DrawableRes int drawableId) {
        ImageView imageView = createArrowImage(drawableId);
        imageView.setId(id);
        ConstraintLayout.LayoutParams layoutParams = newArrowParams();
        layoutParams.bottomToTop = buttonIds[1];
        layoutParams.topToBottom = buttonIds[0];
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.verticalBias = 1f;
        imageView.setLayoutParams(layoutParams);
        imageView.setOnTouchListener(this);
        return imageView;
    }

    private void initTouchSlop() {
        // The system's scaled touch slop, so small finger jitter is not treated as a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * The listener is optional; without one, only the thumb moves.
     */
    private void applyBias(float bias) {
        thumbParams.verticalBias = bias;
        thumb.requestLayout();
        if (getVerticalMoveResultListener() != null)
            getVerticalMoveResultListener().onMove(1 - thumbParams.verticalBias);
    }

    public OnVerticalMoveResultListener getVerticalMoveResultListener() {
        return verticalMoveListener;
    }

    @Override
    public void onClick(View view) {
        float bias = thumbParams.verticalBias;
        int id = view.getId();
        // The up arrow lowers the bias by 0.1, moving the thumb up. Example: 0.05 becomes -0.05
        // and is clamped to 0. The down arrow works the other way, so 0.95 becomes 1.05 and is
        // clamped to 1.
        if (id == buttonIds[0] && bias > 0) {//点击上箭头
            float f = (float) (bias - 0.1);
            applyBias(f >= 0 ? f : 0);
        } else if (id == buttonIds[1] && bias < 1) {//点击下箭头
            float f = (float) (bias + 0.1);
            applyBias(f > 1 ? 1 : f);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // getY is relative to the thumb, and the start point is set only on press, so each move
        // measures from the press point. Returning true consumes every event so the thumb receives
        // the whole gesture.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN://手指按下
                touchStartY = (int) motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP://手指抬起
                touchCurrentY = touchStartY = 0;
                break;
            case MotionEvent.ACTION_MOVE://手指移动
                touchCurrentY = (int) motionEvent.getY();
                int dy = touchCurrentY - touchStartY;//y轴偏移量
                if (Math.abs(dy) > touchSlop) {
                    float mBias = computeBias(thumbParams.verticalBias, dy);
                    applyBias(mBias);
                }
                break;
        }
        return true;
    }

    public void setVerticalMoveResultListener(OnVerticalMoveResultListener verticalMoveResultListener) {
        this.verticalMoveListener = verticalMoveResultListener;
    }

    public interface OnVerticalMoveResultListener {
        void onMove(float bias);
    }

}
