/*
 * Scales its measured height by an expansion fraction, so the content is uncovered from the top
 * down as the fraction grows. setExpanded either sets the fraction at once or animates it over 300
 * ms from the current value; every new value goes through setExpansion, which switches visibility,
 * tells the listener and requests a layout.
 */
package com.priroren.stock.ui.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout that expands and collapses its content vertically, animated, and reports the expansion
 * fraction (0 collapsed, 1 expanded) as it changes. It starts collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    private static final int DURATION = 300;

    /** Told of every change of the expansion fraction. */
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction);
    }

    /** Same callback under the name some screens use. */
    public interface ExpansionUpdateListener extends OnExpansionUpdateListener {
    }

    private float expansion = 0f;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public float getExpansion() {
        return expansion;
    }

    /**
     * Judged by the current fraction regardless of direction: mid-animation at 0.3 toggle expands,
     * at 0.7 it collapses.
     */
    public boolean isExpanded() {
        return expansion > 0.5f;
    }

    public void toggle() {
        setExpanded(!isExpanded(), true);
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        onExpandStateChanged(expand, animate);
        float target = expand ? 1f : 0f;
        // Cancelling first keeps two animators from writing the fraction at once; the new one
        // starts where the old one stopped.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Before the first layout there is no height to animate, so the target applies
        // immediately.
        if (!animate || !isLaidOut()) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setExpansion((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Told of every expand or collapse, with the state asked for, before the change runs. */
    protected void onExpandStateChanged(boolean expanded, boolean animate) {
    }

    private void setExpansion(float value) {
        // Skips equal values, e.g. collapsing an already collapsed layout causes no listener call
        // or layout.
        if (value == expansion) {
            return;
        }
        expansion = value;
        // GONE at 0 removes the view from layout; any other fraction makes it visible so it can be
        // measured.
        setVisibility(value == 0f ? GONE : VISIBLE);
        if (listener != null) {
            listener.onExpansionUpdate(value);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // Children are measured at full size first; content 400 px tall at fraction 0.25 gives a
        // 100 px layout.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (expansion == 0f) {
            setVisibility(View.GONE);
        }
    }
}
