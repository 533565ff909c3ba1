/*
 * Lets the user drag this layout around its ConstraintLayout parent while still treating a short
 * tap as a click. Every touch is intercepted, so child views never receive touches. On down,
 * onTouchEvent records the raw touch point and the starting margins. On move, it shifts the
 * margins by the finger's raw delta. On up, it calls performClick when the finger moved less than
 * 10 pixels on both axes. Layout params are captured in onSizeChanged, so dragging only works
 * after the first layout pass.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class DragHelpLayout extends ConstraintLayout {
    private static final String TAG = DragHelpLayout.class.getSimpleName();
    private ConstraintLayout.LayoutParams layoutParams;
    //起始位置
    private int startX, startY;
    //触摸点
    private int downRawX, downRawY, upRawX, upRawY;
    //距离上下左右的边距
    private int startLeftMargin, startTopMargin, startRightMargin, startBottomMargin;
    //布局的上下左右位置
    private int viewLeft, viewRight, viewTop, viewBottom;

    public DragHelpLayout(Context context) {
        this(context, null);
    }

    public DragHelpLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragHelpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cast assumes the parent is a ConstraintLayout. The same params object is changed and
        // reapplied during moves.
        layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true sends every event to onTouchEvent, including events over child views.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                //获取上下左右位置
                viewLeft = getLeft();
                viewRight = getRight();
                viewTop = getTop();
                viewBottom = getBottom();
                // Returning false on down before the first size change means no further events of
                // that gesture arrive.
                if (layoutParams == null) {
                    return false;
                }
                startLeftMargin = layoutParams.leftMargin;
                startTopMargin = layoutParams.topMargin;
                startRightMargin = layoutParams.rightMargin;
                startBottomMargin = layoutParams.bottomMargin;
                // Stops the parent, for example a scroll container, from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the down point, not from the previous move. Example:
                // down at (100, 200) and the finger at (130, 180) give dx 30 and dy -20. The left
                // and right margins then grow by 30 and the top and bottom margins shrink by 20.
                int dx = (int) (event.getRawX() - startX);
                int dy = (int) (event.getRawY() - startY);
                //更新left top right bottom距离
                layoutParams.leftMargin = (startLeftMargin + dx);
                layoutParams.topMargin = (startTopMargin + dy);
                layoutParams.rightMargin = (startRightMargin + dx);
                layoutParams.bottomMargin = (startBottomMargin + dy);
                // Anchoring start and top to the parent makes the left and top margins decide the
                // position.
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                upRawX = (int) event.getRawX();
                upRawY = (int) event.getRawY();
                int moveX = Math.abs(downRawX - upRawX);
                int moveY = Math.abs(downRawY - upRawY);
                //判断是否是单击事件
                if (moveX < 10 && moveY < 10 && isClickable()) {
                    //如果没有手动setOnClickListener，则onClick不会被调用
                    performClick();
                    return false;
                } else {
                    // A real drag gives interception back to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
        }
        //返回值：消耗则返回true，即表示触摸事件由当前View自己处理，不再往上层ViewGroup传递。
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
