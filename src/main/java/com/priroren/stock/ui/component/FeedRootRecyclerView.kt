/*
 * A RecyclerView that tracks one pointer and where it went down. On moves before a drag starts, it
 * intercepts only when the movement passes touchSlop along an axis the layout manager can scroll.
 * requestDisallowInterceptTouchEvent does nothing here, so children cannot stop this parent from
 * intercepting. setScrollingTouchSlop keeps touchSlop in line with the RecyclerView slop setting.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.MotionEventCompat
import androidx.core.view.ViewConfigurationCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 按滑动方向与touchSlop判断是否拦截事件，并忽略子View的禁止拦截请求
 */
class FeedRootRecyclerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attributeSet, defStyle) {

    /**
     * Sentinel meaning no tracked pointer; MotionEvent pointer ids are never negative.
     */
    val INVALID_POINTER = -1
    /**
     * Starts at the system default slop; setScrollingTouchSlop changes it.
     */
    var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    var scrollPointerId = INVALID_POINTER
    var initialTouchX = 0
    var initialTouchY = 0

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) return false
        val action: Int = MotionEventCompat.getActionMasked(e)
        val actionIndex = MotionEventCompat.getActionIndex(e)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                scrollPointerId = MotionEventCompat.getPointerId(e, 0)
                // Rounding x + 0.5 turns 10.4 into round(10.9) = 11; the same rounding in the
                // pointer-down and move branches keeps dx and dy comparable.
                initialTouchX = Math.round(e.x + 0.5f)
                initialTouchY = Math.round(e.y + 0.5f)
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A newly pressed finger becomes the tracked pointer and resets the start point,
                // so slop is measured from where it went down.
                scrollPointerId = MotionEventCompat.getPointerId(e, actionIndex)
                initialTouchX = Math.round(MotionEventCompat.getX(e, actionIndex) + 0.5f)
                initialTouchY = Math.round(MotionEventCompat.getY(e, actionIndex) + 0.5f)
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_MOVE -> {
                var canScrollHorizontally = false
                // If the tracked pointer is not in this event, findPointerIndex returns -1 and the
                // move is not intercepted.
                val index = MotionEventCompat.findPointerIndex(e, scrollPointerId)
                if (index < 0) {
                    return false
                }
                val x = Math.round(MotionEventCompat.getX(e, index) + 0.5f)
                val y = Math.round(MotionEventCompat.getY(e, index) + 0.5f)
                // The slop check applies only before a drag starts; once dragging, RecyclerView's
                // own handling decides.
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    val dx = x - initialTouchX
                    val dy = y - initialTouchY
                    //滑动距离大于touchSlop的时候拦截事件
                    if (layoutManager?.canScrollHorizontally() == true && Math.abs(dx) > touchSlop &&
                        (layoutManager?.canScrollVertically() == true || Math.abs(dx) > Math.abs(dy))
                    ) {
                        // Example with touchSlop 8 on a horizontal-only manager: dx 12, dy 5 sets
                        // the flag, but dx 12, dy 20 does not, because |dx| must exceed |dy| when
                        // vertical scrolling is off.
                        canScrollHorizontally = true
                    }
                    if (layoutManager?.canScrollVertically() == true && Math.abs(dy) > touchSlop &&
                        (layoutManager?.canScrollHorizontally() == true || Math.abs(dy) > Math.abs(dx))
                    ) {
                        // The vertical test sets the same flag, so the flag records a passing move
                        // on either axis.
                        canScrollHorizontally = true
                    }
                    // When neither test passes, false is returned without calling super, so
                    // RecyclerView does not see this move for interception.
                    return if (canScrollHorizontally) {
                        super.onInterceptTouchEvent(e)
                    } else {
                        false
                    }
                }
                return super.onInterceptTouchEvent(e)
            }
            else -> {
                return super.onInterceptTouchEvent(e)
            }
        }
    }

    /**
     * Maps RecyclerView's two slop constants to the matching ViewConfiguration values; any other
     * constant leaves touchSlop as it was.
     */
    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        when (slopConstant) {
            TOUCH_SLOP_DEFAULT -> touchSlop = vc.scaledTouchSlop
            TOUCH_SLOP_PAGING -> touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc)
        }
    }

    /**
     * Because super is not called, a child can never stop this view from intercepting, and the
     * request is not passed on to ancestors.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        //do nothing
    }
}
