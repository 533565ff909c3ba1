/*
 * Draws an asset-history chart: a dashed white midline, then either a polyline of the history's
 * elv values with a gradient fill beneath it, or, in filled mode, a gradient block over the lower
 * half. setHistory stores the data and the mode and schedules a redraw, and onDraw reads both.
 * onSizeChanged rebuilds the fill gradient for the current height. applySkin resets the dash and
 * line paints when the skin changes.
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

import androidx.core.graphics.withSave

import com.priroren.stock.data.entity.JsonRespAssetHistory
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.log

import skin.support.widget.SkinCompatFrameLayout
import skin.support.widget.SkinCompatSupportable

class AssetHistoryView(context: Context, attrs: AttributeSet) : SkinCompatFrameLayout(context, attrs), SkinCompatSupportable {

    private var history: JsonRespAssetHistory ?= null
    /**
     * When true, onDraw ignores history and fills the band from the midline to the bottom.
     */
    private var filled: Boolean = false

    private val dashPaint = Paint()
    private val linePaint = Paint()
    private val fillPaint = Paint()

    init {
        setWillNotDraw(false)
        isMotionEventSplittingEnabled = false
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        initPaints()
    }

    private fun initPaints(){
        dashPaint.strokeWidth = 0.5f.dp
        dashPaint.color = Color.parseColor("#8FFFFFFF")
        dashPaint.isAntiAlias = true
        dashPaint.pathEffect = DashPathEffect(floatArrayOf(4f, 4f), 0f)

        linePaint.strokeWidth = 1f.dp
        linePaint.color = Color.WHITE
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
    }

    /**
     * The paints are reset before the skin is applied, and a redraw is queued so the next frame
     * uses them.
     */
    override fun applySkin() {
        initPaints()
        super.applySkin()
        postInvalidateOnAnimation()
    }

    /**
     * his may be null; then no line is drawn, but the dashed midline still is.
     */
    fun setHistory(his: JsonRespAssetHistory?,filled: Boolean) {
        this.history = his
        this.filled = filled
        postInvalidateOnAnimation()
    }

    /**
     * One Path is reused across frames and reset before each build to avoid allocating in onDraw.
     */
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        try {
            canvas.withSave {
                drawLine(0f, (measuredHeight / 2).toFloat(), measuredWidth.toFloat(), (measuredHeight / 2).toFloat(), dashPaint)
            }
            if (!filled) {
                canvas.withSave {
                    // Missing or unparsable elv values count as 0.0, so with a positive max they
                    // plot at the bottom edge.
                    history?.data?.toList()?.map { data -> data.elv?.toDoubleOrNull() ?: 0.0 }
                        ?.let { points ->
                            points.maxByOrNull { it }?.let { max ->
                                if (points.size > 1) {
                                    path.reset()
                                    val left = 0f;
                                    val width = measuredWidth.toFloat()
                                    val unitX = (width - left) / (points.size - 1)
                                    val stringBuilder = StringBuilder()
                                    for (i in 0..points.size - 1) {
                                        // Each value is scaled against the maximum, so the maximum
                                        // sits at the top: with max 200, a value of 50 and a
                                        // height of 100, y = (200 − 50) / 200 × 100 = 75.
                                        val y = ((max - points[i]) / max * measuredHeight)
                                        stringBuilder.append("(" + (left + i * unitX) + "," + y + ")")
                                        if (i == 0) {
                                            path.moveTo(left + i * unitX, y.toFloat())
                                        } else {
                                            path.lineTo(left + i * unitX, y.toFloat())
                                        }
                                    }
                                    canvas.drawPath(path, linePaint)
                                    // After stroking, the same path is extended to the
                                    // bottom-right and bottom-left corners and closed, so the
                                    // gradient fills the area under the line.
                                    path.lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
                                    path.lineTo(0f, measuredHeight.toFloat())
                                    path.close()
                                    canvas.drawPath(path, fillPaint)
                                }
                            }
                        }
                }
            } else {
                val midline = (measuredHeight / 2).toFloat()
                val left = 0f;
                val width = measuredWidth.toFloat()
                path.reset()
                path.moveTo(left,  midline)
                path.lineTo(width, midline)
                path.lineTo(width, measuredHeight.toFloat())
                path.lineTo(left,  measuredHeight.toFloat())
                path.close()
                canvas.drawPath(path, fillPaint)
            }
        } catch (t: Exception) {
            // Any drawing exception is logged by its message, and the frame keeps whatever was
            // drawn before the failure.
            log(t.message.toString())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient runs vertically from translucent white at the top to transparent white at
        // the bottom. It depends on measuredHeight, so it is rebuilt whenever the size changes.
        fillPaint.shader = LinearGradient(
            0f, 0f,
            0f, measuredHeight.toFloat(),
            Color.parseColor("#8FFFFFFF"),
            Color.parseColor("#00FFFFFF"),
            Shader.TileMode.MIRROR
        )
    }
}
