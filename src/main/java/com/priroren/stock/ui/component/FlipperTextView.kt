/*
 * A ViewFlipper that sets slide-in-from-right and slide-out-to-left animations when built.
 * mViewFlipper refers to this same view, and stopAndClearViews stops flipping and removes every
 * child.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewFlipper
import com.priroren.stock.R

class FlipperTextView : ViewFlipper {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        initView()
    }

    /**
     * Delegates to the two-argument constructor, which already runs initView; this body then runs
     * initView again and reapplies the same animations.
     */
    constructor(context: Context) : this(context, null) {
        this.context = context
        initView()
    }

    lateinit var inflater: LayoutInflater
    lateinit var mViewFlipper: ViewFlipper
    private var context: Context


    /**
     * Afterwards the flipper has no children, so views must be added again before flipping shows
     * anything.
     */
    fun stopAndClearViews() {
        mViewFlipper.run {
            stopFlipping()
            removeAllViews()
        }
    }


    private fun initView() {
        inflater = LayoutInflater.from(getContext())
        mViewFlipper = this
        mViewFlipper.setInAnimation(context, R.anim.slide_in_from_right)
        mViewFlipper.setOutAnimation(context, R.anim.slide_out_to_left)
    }
}
