/*
 * A RecyclerView that moves any touch whose x lies left of xOffset (28 dp) onto xOffset before
 * dispatch, so touches in that left strip go to whatever child sits at xOffset.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.kotlin.ktx.getDp

class FinancialNewsSelectStateRecyclerView constructor(context: Context, set: AttributeSet?) :
    RecyclerView(context, set) {

    val xOffset = 28f.getDp()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.run {
            (if (x < xOffset) this else null).also { event ->
                event?.let {
                    // setLocation edits the event in place and keeps y; for example x = 10 with
                    // xOffset 84 becomes 84.
                    it.setLocation(xOffset, it.y)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
