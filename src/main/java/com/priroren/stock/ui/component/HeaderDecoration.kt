/*
 * A RecyclerView decoration that renders a layout resource once into a bitmap and draws it over
 * the top of the list. getItemOffsets inflates, measures and rasterizes the header the first time
 * it runs, then reserves the bitmap's height above the adapter item at position 0. onDrawOver
 * paints the cached bitmap at the canvas origin, on top of the children.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.kotlin.ktx.getToExactlyModeSize
import com.priroren.stock.kotlin.ktx.toBitmap

class HeaderDecoration (
    private val context: Context,
    private val layoutRes: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Built on the first getItemOffsets call and reused afterwards. Nothing here resets it, so
     * later changes to the parent's width do not rebuild it.
     */
    private var headerBitmap: Bitmap? = null
    private val mPaint = Paint()

    init {
        mPaint.color = Color.RED
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
    }

    fun getPaint(): Paint {
        return mPaint
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        if (headerBitmap == null) {
            val headerView =
                LayoutInflater.from(context).inflate(layoutRes, parent, false)
            // The cast depends on inflating against the RecyclerView parent, which gives the root
            // view RecyclerView.LayoutParams; the declared height is then measured exactly.
            val params = headerView.layoutParams as RecyclerView.LayoutParams
            headerView.measure(
                getToExactlyModeSize(parent.width),
                getToExactlyModeSize(params.height)
            )
            headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
            headerBitmap = headerView.toBitmap()
        }
        headerBitmap ?: return
        // Only the first adapter item is pushed down, so the list content starts below the drawn
        // header.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = headerBitmap?.height ?: 0
        }
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        headerBitmap?.let {
            c.drawBitmap(it, 0f, 0f, getPaint())
        }
    }
}
