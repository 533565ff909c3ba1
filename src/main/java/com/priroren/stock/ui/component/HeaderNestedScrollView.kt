/*
 * Draws a header layout as a bitmap pinned over the top of the scroll view once the vertical
 * scroll passes a threshold. The bitmap is built once in onLayout, the first time this view is
 * laid out with a header resource. setup installs a listener that flips drawHeader on scroll and
 * schedules a redraw. onDrawForeground then paints the bitmap above the children.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.toBitmap
import com.priroren.stock.kotlin.ktx.toExactlyModeSize

class HeaderNestedScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {

    /**
     * Layout resource for the header, read from index 0 of the styleable; -1 means none, and then
     * no bitmap is ever built.
     */
    val headerId: Int
    var headerViewBitmap: Bitmap? = null
    var drawHeader = false
    val p = Paint().apply { isAntiAlias = true }

    init {
        val styles = context.obtainStyledAttributes(attrs,R.styleable.HeaderNestedScrollView)
        headerId = styles.getResourceId(0,-1)
        styles.recycle()
        // Needed so the foreground drawing pass runs for this container.
        setWillNotDraw(false)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (headerViewBitmap != null && drawHeader) {
            val save = canvas.save()
            try {
                // The canvas is already scrolled with the content, so shifting it by scrollY keeps
                // the bitmap at the visible top edge.
                canvas.translate(0f, scrollY.toFloat())
                canvas.drawBitmap(headerViewBitmap!!, 0f, 0f, p)
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The header is built only while headerViewBitmap is null, so it is not rebuilt when the
        // width changes.
        if (headerViewBitmap == null && headerId != -1) {
            // Render the header layout once into a bitmap that is drawn over the content
            val headerView =
                LayoutInflater.from(context).inflate(headerId, this, false)
            val layoutParams = headerView.layoutParams as ViewGroup.LayoutParams
            // Width follows this view's measured width and height follows the header's declared
            // layout height. This is why the header is inflated with this view as parent but not
            // attached.
            headerView.measure(
                    measuredWidth.toExactlyModeSize,
                    layoutParams.height.toExactlyModeSize
            )
            headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
            headerViewBitmap = headerView.toBitmap()
        }
    }


    /**
     * Call after construction; without it drawHeader stays false and the header never shows.
     */
    fun setup(threshold: Int) {
        setOnScrollChangeListener(ScrollChangeListener(threshold,this))
    }

    // Shows the header once the vertical scroll reaches the threshold
    class ScrollChangeListener(
        private val threshold: Int,
        private val view: HeaderNestedScrollView
    ) : OnScrollChangeListener {


        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            val showHeader = scrollY >= threshold
            if (view.drawHeader != showHeader) {
                view.drawHeader = showHeader
            }
            // Redraws on every scroll, not only when drawHeader changes, because the header's
            // position depends on scrollY.
            view.postInvalidateOnAnimation()
        }
    }
}
