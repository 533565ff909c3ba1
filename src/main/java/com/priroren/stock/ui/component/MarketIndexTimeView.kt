/*
 * Draws an intraday chart for a market index. It shows a dashed line at the previous close, a
 * price line scaled so the range covers both prices and the previous close, and an optional
 * gradient fill under the line. updateData stores the data, line colour and shadow flag, then
 * requests a redraw. Both gradients span measuredHeight, so they are rebuilt in onSizeChanged once
 * the real height is known. applySkin refreshes only the skin-based dash and fill paints, which
 * keeps the line colour set by updateData.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.priroren.stock.R
import com.priroren.stock.data.entity.MarketIndexTimeData
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.withAlpha
import com.priroren.stock.util.JsonUtil
import skin.support.widget.SkinCompatFrameLayout
import skin.support.widget.SkinCompatSupportable

/**
 * 大盘分时图
 */
class MarketIndexTimeView(context: Context, attrs: AttributeSet?) :
    SkinCompatFrameLayout(context, attrs), SkinCompatSupportable {
    private val dashPaint = Paint()
    private val linePaint = Paint()
    private val shadowPaint = Paint()
    private val fillPaint = Paint()
    /**
     * When there is no data, this fills below the dashed midline; otherwise it fills under the
     * price line.
     */
    var drawShadow: Boolean = false
    var data: MarketIndexTimeData.DataBean? = null
    /**
     * Reused by every onDraw pass and reset before each use.
     */
    private val path = Path()


    init {
        setWillNotDraw(false)
        isMotionEventSplittingEnabled = false
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // measuredHeight is still 0 here, so the gradients are only placeholders until
        // onSizeChanged rebuilds them.
        initPaints(true)
    }

    /**
     * 初始化画笔
     * @param initLine 是否初始化分时线画笔
     */
    private fun initPaints(initLine: Boolean) {
        //虚线画笔
        dashPaint.apply {
            strokeWidth = 1f.dp
            color = context.getSkinColor(R.color.lineColor).withAlpha(0.5f)
            isAntiAlias = true
            pathEffect = DashPathEffect(floatArrayOf(8f, 6f), 0f)
        }

        //填充画笔
        fillPaint.shader = LinearGradient(
            0F,
            0F,
            0F,
            measuredHeight.toFloat(),
            context.getSkinColor(R.color.lineColor).withAlpha(0.15f),
            context.getSkinColor(R.color.lineColor).withAlpha(0f),
            android.graphics.Shader.TileMode.MIRROR
        )

        // Passing false, as applySkin and onSizeChanged do, keeps the colour and shader that
        // updateData gave the line.
        if (initLine) {
            //分时线画笔
            linePaint.apply {
                strokeWidth = 1f.dp
                color = Color.RED
                isAntiAlias = true
                style = Paint.Style.STROKE
            }

            //渐变色画笔
            shadowPaint.shader = LinearGradient(
                0F,
                0F,
                0F,
                measuredHeight.toFloat(),
                Color.parseColor("#8FFFFFFF"),
                Color.parseColor("#00FFFFFF"),
                android.graphics.Shader.TileMode.MIRROR
            )
        }

    }

    fun hasData(): Boolean {
        return null != data
    }

    override fun applySkin() {
        initPaints(false)
        super.applySkin()
        postInvalidateOnAnimation()
    }

    /**
     * 更新数据
     * @param data 数据
     * @param lineColor 分时线颜色
     * @param showShadow 是否显示阴影
     */
    fun updateData(data: MarketIndexTimeData.DataBean?, lineColor: Int, showShadow: Boolean, obj : Any? = null) {
        // Skip the update when the new data has the same content as the current one
        val oldData = this.data
        // Data is compared by its JSON text. When the content matches, lineColor and showShadow
        // from this call are not applied either. A null new data set always goes through.
        if (oldData != null && data != null && JsonUtil.toJson(oldData) == JsonUtil.toJson(data)) {
            return
        }
        this.data = data
        linePaint.color = lineColor
        drawShadow = showShadow
        // The line colour fades from 15% alpha at the top to transparent at measuredHeight.
        shadowPaint.shader = LinearGradient(
            0F,
            0F,
            0F,
            measuredHeight.toFloat(),
            lineColor.withAlpha(0.15f),
            lineColor.withAlpha(0f),
            android.graphics.Shader.TileMode.MIRROR
        )
        postInvalidateOnAnimation()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initPaints(false)
        // Rebuilt with the new height h and the current line colour, because the shader
        // coordinates are fixed at creation.
        shadowPaint.shader = LinearGradient(
            0F,
            0F,
            0F,
            h.toFloat(),
            linePaint.color.withAlpha(0.15f),
            linePaint.color.withAlpha(0f),
            Shader.TileMode.MIRROR
        )
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // Without data, the view shows only a dashed centre line and, if drawShadow is set,
            // the fill from that line to the bottom.
            if (null == data) {
                val y = measuredHeight / 2
                canvas.drawLine(
                    0f,
                    y.toFloat(),
                    measuredWidth.toFloat(),
                    y.toFloat(),
                    dashPaint
                )
                if (drawShadow) {
                    path.reset()
                    path.moveTo(0f, y.toFloat())
                    path.lineTo(measuredWidth.toFloat(), y.toFloat())
                    path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
                    path.lineTo(0f, measuredHeight.toFloat())
                    path.close()
                    canvas.drawPath(path, fillPaint)
                }
            }
            val sc = canvas.save()
            try {
                data ?: return
                // The list is reversed before mapping, so drawing index 0 is the list's last
                // element.
                val listData =
                    data?.list?.toMutableList()?.apply { reverse() }?.map { it.nowPrice }
                        ?: return
                // The range is widened to include preClose so the previous-close line stays inside
                // the view. Example: prices 10 to 12 with preClose 9 give min 9, max 12 and diff
                // 3.
                val maxValue = listData.maxByOrNull { it }.run {
                    this ?: return
                }.let {
                    maxOf(it, data!!.preClose)
                }
                val minValue = listData.minByOrNull { it }.run {
                    this ?: return
                }.let {
                    if (data!!.preClose < it) data!!.preClose else it
                }
                val diff = maxValue - minValue
                // With those numbers, (12 - 9) / 3 * h = h, so the previous-close line sits at the
                // bottom.
                val preYAtStart = (maxValue - data!!.preClose) / diff * measuredHeight
                // diff is 0 when every value equals preClose, which makes the result 0/0 = NaN;
                // the line then goes to the vertical middle.
                val yAtPreStart = if (preYAtStart.isNaN()) {
                    measuredHeight / 2.0
                } else {
                    preYAtStart
                }

                canvas.drawLine(
                    0f,
                    yAtPreStart.toFloat(),
                    measuredWidth.toFloat(),
                    yAtPreStart.toFloat(),
                    dashPaint
                )
                // At least two points are needed; a count of 1 would make xLen divide by zero.
                if (data!!.count <= 1) return
                path.reset()
                // Spacing comes from count, not the list size, so a partial session leaves the
                // right side empty. Example: count 241 and width 480 give xLen 2.
                val xLen = measuredWidth / (data!!.count - 1f)
                var lastX = -1f
                for (index in 0..(data!!.count - 1)) {
                    // Indexes beyond the available prices are skipped.
                    val value = listData.getOrNull(index) ?: continue
                    val yAt = (maxValue - value) / diff * measuredHeight
                    val y = if (yAt.isNaN()) {
                        measuredHeight / 2.0
                    } else {
                        yAt
                    }
                    if (index == 0) {
                        // Adds a radius-1 dot at the first point before starting the line there.
                        path.addCircle(xLen * index, y.toFloat(), 1f, Path.Direction.CW)
                        path.moveTo(xLen * index, y.toFloat())
                    } else {
                        path.lineTo(xLen * index, y.toFloat())
                    }
                    lastX = xLen * index
                }
                canvas.drawPath(path, linePaint)

                // Extends the same line path down to the bottom at lastX and back to x 0, so the
                // gradient fills the area under the line.
                if (drawShadow) {
                    path.lineTo(lastX, measuredHeight.toFloat())
                    path.lineTo(0f, measuredHeight.toFloat())
                    path.close()
                    canvas.drawPath(path, shadowPaint)
                }
            } finally {
                canvas.restoreToCount(sc)
            }
        } catch (e: Exception) {
            log(e.message.toString())
        }
    }
}
