/*
 * Draws a selection marker beside each visible news row of a RecyclerView whose adapter is a
 * ConcatAdapter with the news adapter first. When the shared isShow flag is true, getItemOffsets
 * opens a 28dp left gutter on every item. onDrawOver then paints the selected icon in that gutter
 * for rows whose item is in selectDatas, and the unselected icon otherwise. Both isShow and
 * selectDatas are read on each layout or draw pass.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.kotlin.ktx.Location
import com.priroren.stock.kotlin.ktx.Ref
import com.priroren.stock.kotlin.ktx.drawBitmapLocation
import com.priroren.stock.kotlin.ktx.getData
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.toBitmap
import com.priroren.stock.ui.component.adapter.BaseRecyclerAdapter

class CalendarNewsDecoration(
        private val context: Context,
        private val isShow: Ref<Boolean>,
        private val selectDatas: List<JsonRespCalendarNews.DataBean.ListBean>
) : RecyclerView.ItemDecoration() {
    private val fillPaint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val strokePaint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
        strokeWidth = 10f.getDp()
        style = Paint.Style.FILL
    }
    private val selectedBitmap = context.getDrawable(R.drawable.icon_select)!!.toBitmap()
    private val unselectedBitmap = context.getDrawable(R.drawable.icon_unselected)!!.toBitmap()

    /**
     * Casts without checks, so an adapter that is not a ConcatAdapter, or whose first child is not
     * the news adapter, throws ClassCastException on the first draw while isShow is true.
     */
    fun RecyclerView.getNewsAdapter(): BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean> {
        val adapter = this.adapter as ConcatAdapter
        return adapter.adapters[0] as BaseRecyclerAdapter<JsonRespCalendarNews.DataBean.ListBean>
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Item offsets are computed during layout, so flipping isShow changes the gutter only
        // after the list is laid out again.
        outRect.left = if (isShow.value) 28.getDp() else 0
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (!isShow.value) return
        val adapter = parent.getNewsAdapter()
        parent.run {
            for (i in 0..childCount - 1) {
                val view = getChildAt(i)
                // A position with no data is skipped, and later children still get their marker in
                // this frame.
                val news = adapter.getData(getChildAdapterPosition(view)) ?: continue
                // Membership uses equals of ListBean and is a linear scan of selectDatas for each
                // visible child.
                val isSelect = news in selectDatas
                val layout = view.findViewById<ConstraintLayout>(R.id.content) ?: continue
                // The rect spans the gutter left of the item, from x 0 to view.left, and starts
                // below the content layout. With only the 28dp offset and no margin, centerX is
                // 14dp.
                val rect = Rect(0, view.top + layout.height, view.left, view.bottom)
                val bitmap = if (isSelect) {
                    selectedBitmap
                } else {
                    unselectedBitmap
                }
                // The bitmap goes at the gutter's centre x, 16dp below the bottom of the content
                // layout, with Location.CENTER_TOP setting how it sits on that point.
                c.drawBitmapLocation(bitmap, rect.centerX().toFloat(), rect.top + 16f.getDp(), fillPaint, Location.CENTER_TOP)
            }
        }
    }
}
