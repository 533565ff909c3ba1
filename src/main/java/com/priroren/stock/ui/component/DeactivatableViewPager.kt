/*
 * A ViewPager whose touch paging can be switched off with setEnableScroll. When it is off, the
 * pager never intercepts touches from its pages and consumes the touches it receives without
 * moving. Exceptions thrown by ViewPager's touch handling are swallowed and count as not handled.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class DeactivatableViewPager : ViewPager {
    private var scrollEnabled = true

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    /**
     * Returns true only when scrolling is enabled and ViewPager chose to intercept; an exception
     * gives false.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (scrollEnabled) {
                if (super.onInterceptTouchEvent(ev)) {
                    return true
                }
            }
        } catch (ex: Exception) {
        }

        return false
    }

    /**
     * With scrolling off, super is not called and true is returned, so the event is consumed and
     * no page change happens.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (scrollEnabled) {
                if (!super.onTouchEvent(ev)) {
                    return false
                }
            }
            return true
        } catch (ex: Exception) {
        }

        return false
    }

    fun setEnableScroll(enabled: Boolean) {
        scrollEnabled = enabled
    }
}
