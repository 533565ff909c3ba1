/*
 * ConstraintLayout that slides all its children sideways by moveX, driven by drag reports from its
 * DragRecyclerView child. States 0 and 1 lock the list's horizontal scrolling, take leftward
 * distances into moveX and tell the DragListener whether the drag passed the threshold. State 2
 * stops interception, and state 3 unlocks the list and animates moveX back to zero. Each change to
 * moveX goes through requestLayout, and onLayout applies it as a translation to every child.
 */
package com.priroren.stock.ui.component.drag;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.ui.component.drag.listener.DragScrollListener;
import com.priroren.stock.util.AppLogger;

public class DragLayout extends ConstraintLayout {

    private Context context;

    private DragListener dragListener;
    private OpenOtherListener openOtherListener;

    /**
     * Returned unchanged by onInterceptTouchEvent; set while the child reports states 0 or 1 and
     * cleared on any other state.
     */
    private boolean intercepting = false;
    private boolean canDragRight = false;
    /**
     * With these defaults only leftward (negative) distances move the layout; positive ones are
     * ignored unless canDragRight is true.
     */
    private boolean canDragLeft = true;
    private float downX;
    private float moveX;
    /**
     * Compared with the absolute pixel offset; 100 dp is 300 px on a density-3 screen.
     */
    private float dragThreshold = DensityUtils.dp(100.0F);

    private ObjectAnimator animator;
    /**
     * Marks that the list's horizontal scrolling is locked for the current drag; state 3 clears it
     * and unlocks the list.
     */
    private boolean animating;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnimator(context);
    }

    public interface DragListener {
        /**
         * 向左拖动超过阈值
         */
        void onDragOpen();

        /**
         * 向左拖动未超过阈值
         */
        void onDragClose();
    }

    public interface OpenOtherListener {

    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }


    /**
     * The value is used directly in pixels, not dp.
     */
    public void setDragX(float dragThreshold) {
        this.dragThreshold = dragThreshold;
    }

    private void initAnimator(Context context) {
        this.context = context;
        animator = new ObjectAnimator();
        animator.setTarget(this);
        // The animator drives the "moveX" property through setMoveX, so each frame updates the
        // offset and requests a new layout.
        animator.setPropertyName("moveX");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //DragLayout下必须拥有一个DragRecyclerView
        int childCount = getChildCount();
        DragRecyclerView.DragLayoutManager layoutManager = null;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // Only the first DragRecyclerView child is wired, since the loop breaks after it. Its
            // layout manager must be a DragLayoutManager or the cast throws. Without such a child
            // no callback is set and the children never shift.
            if (child instanceof DragRecyclerView) {
                DragRecyclerView recyclerView = (DragRecyclerView) child;
                layoutManager = (DragRecyclerView.DragLayoutManager) recyclerView.getLayoutManager();
                final DragRecyclerView.DragLayoutManager finalLayoutManager = layoutManager;
                recyclerView.setScrollCallback(new DragScrollListener() {

                    @Override
                    public void onDragScroll(int state, float distance) {

                        switch (state) {
                            case 0:
                            case 1:
                                //开始时允许被拦截
                                intercepting = true;

                                //开始第一次时禁止RecyclerView滑动
                                if (!animating) {
                                    if (finalLayoutManager != null) {
                                        finalLayoutManager.setScrollable(false);
                                    }
                                    animating = true;
                                }

                                if (canDragRight) {
                                    if (distance > 0) {
                                        moveX = distance;
                                    }
                                }

                                if (canDragLeft) {
                                    if (distance < 0) {
                                        moveX = distance;
                                        if (dragListener != null) {
                                            // With a 300 px threshold a distance of -350 reports
                                            // open and -200 reports close; the listener is called
                                            // on every leftward report, not only when the
                                            // threshold is crossed.
                                            if (Math.abs(moveX) > dragThreshold) {
                                                dragListener.onDragOpen();
                                            } else {
                                                dragListener.onDragClose();
                                            }
                                        }
                                    }
                                }

                                // moveX is applied in onLayout, so the new offset only shows after
                                // this layout pass.
                                requestLayout();

                                break;
                            case 2:
                                intercepting = false;
                                break;
                            case 3:
                                intercepting = false;
                                animating = false;
                                if (finalLayoutManager != null) {
                                    finalLayoutManager.setScrollable(true);
                                }
                                // Animates from the last offset back to zero; setMoveX requests a
                                // layout on each frame, so the children slide back.
                                animator.setFloatValues(moveX, 0);
                                animator.start();
                                invalidate();
                                requestLayout();
                                break;
                            default:
                                intercepting = false;
                        }
                    }
                });
                break;
            }
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            // Asks ancestors not to take the gesture, so the drag stays with this layout and its
            // child.
            requestDisallowInterceptTouchEvent(true);
        }

        AppLogger.d("dragLayout intercept : " + intercepting);

        return intercepting;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The translation is reapplied after normal placement on every pass, so all children move
        // by the same moveX.
        super.onLayout(changed, left, top, right, bottom);

        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            getChildAt(index).setTranslationX(moveX);
        }
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
        requestLayout();
    }

    public void setOpenOtherListener(OpenOtherListener openOtherListener) {
        this.openOtherListener = openOtherListener;
    }
}
