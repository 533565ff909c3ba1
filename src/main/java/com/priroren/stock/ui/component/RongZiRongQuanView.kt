/*
 * Draws a fixed-layout panel under an inflated header: a close-price line and a balance line on
 * one shared grid, a date row, a titled band of up to 60 positive or negative bars with its own
 * date row, and a four-column summary box. setData stores the bean, sets visibility, requests a
 * redraw and posts a header text update. onDraw then runs drawContent, which places each section
 * at fixed dp offsets below headerBottom. onLayout writes headerBottom from the single child's
 * measured height, so layout must run before sections land in the right place. Paints, the shared
 * polyPath and the scratch tempPaint are fields reused across sections, and each text block saves
 * and restores its paint's alignment and color around the draw.
 */
package com.priroren.stock.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation
import com.priroren.stock.R
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.data.entity.JsonRespAStockAnalysis.DataBean.RzrqBean
import com.priroren.stock.kotlin.ktx.abs
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getMeasureSpecMode
import com.priroren.stock.kotlin.ktx.getMeasureSpecSize
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.withAlpha
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatFrameLayout
import skin.support.widget.SkinCompatSupportable

/**
 * 融资融券View
 */
class RongZiRongQuanView(
    c: Context,
    attrs: AttributeSet
) : SkinCompatFrameLayout(c, attrs), SkinCompatSupportable {
    /**
     * Label paint for the two chart headings and both sets of y-axis labels; applySkin rereads its
     * color so it follows skin changes.
     */
    val grayPaint = Paint().apply {
        color = SkinCompatResources.getColor(context, R.color.shhxj_color_text_sub)
        textSize = 10f.dp
        isAntiAlias = true
    }
    /**
     * Slightly larger label paint for both date rows and the net-inflow scale labels; applySkin
     * also recolors it.
     */
    val grayHintPaint = Paint().apply {
        color = SkinCompatResources.getColor(context, R.color.shhxj_color_text_sub)
        textSize = 11f.dp
        isAntiAlias = true
    }
    /**
     * Grid paint with a fixed translucent color that applySkin leaves unchanged.
     */
    val grayGridBgPaint = Paint().apply {
        color = "#26919CAD".toColorInt()
        isAntiAlias = true
        strokeWidth = 1f.dp
    }
    /**
     * Bar paint for net-inflow values of zero or above, chosen in drawNetInflowBar; its 3dp stroke
     * width is the bar thickness.
     */
    val redBarChartPaint = Paint().apply {
        strokeWidth = 3f.dp
        isAntiAlias = true
        color = "#ffff4d4d".toColorInt()
        style = Paint.Style.STROKE
    }

    /**
     * Bar paint for negative net-inflow values.
     */
    val greenBarChartPaint = Paint().apply {
        strokeWidth = 3f.dp
        isAntiAlias = true
        color = "#ff32be7f".toColorInt()
        style = Paint.Style.STROKE
    }
    val emptyTextPaint = Paint().apply {
        isAntiAlias = true
        color = SkinCompatResources.getColor(context, R.color.shhxj_color_text_sub)
        textSize = 14f.dp
    }
    /**
     * Scratch paint shared by the separators, the trend title, the net-inflow baseline and the
     * summary box. Sections reset and reconfigure it. The baseline under the bars draws with
     * whatever the title section left in it, so those two sections depend on their order.
     */
    val tempPaint: Paint = Paint()
    /**
     * One path reused by both line drawers; each resets it before building, so the close line and
     * the balance line never share segments.
     */
    val polyPath = Path()
    /**
     * Stroke paint for both lines; its color is assigned just before each drawPath.
     */
    val polyPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = 1f.dp
    }
    /**
     * Read through Lazy.value in getPriceColorService, which the header update and the summary
     * values both call.
     */
    private val priceColorServiceLazy: Lazy<PercentColorHelper> =
        com.priroren.stock.di.ServiceLocator.inject(PercentColorHelper::class.java, null, null)
    /**
     * Bean for the current draw; while it is null, drawContent returns before anything is painted.
     */
    private var data: RzrqBean? = null
    /**
     * The inflated header layout, assigned in init; it is the only child that onLayout accepts.
     */
    var headerHintView: View

    /**
     * Height in pixels of the laid-out header, written by onLayout; every drawContent section is
     * offset vertically from it.
     */
    var headerBottom = 0
    /**
     * Horizontal spacing between net-inflow bars, recomputed on every draw as (graphW − 6dp) / 59.
     */
    var step: Float = 0.0F

    /**
     * Draws four evenly spaced horizontal lines from x 0 to right at offsets 0, 1/3, 2/3 and all
     * of (bottom − top). With a 100dp graph they fall at 0, 33.3, 66.7 and 100dp. Each translation
     * is undone after its line, so the offsets never add up.
     */
    private fun drawHorizontalGrid(
        canvas: Canvas,
        paint: Paint,
        top: Float,
        bottom: Float,
        right: Float
    ) {
        for (i in 0 until 4) {
            canvas.withTranslation(y = i * ((bottom - top) / 3)) {
                drawLine(0f, 0f, right, 0f, paint)
            }
        }
    }

    /**
     * Draws four vertical lines at x = 0, right/3, 2·right/3 and right, each running from y 0 to
     * bottom, which splits the graph width into three equal columns.
     */
    private fun drawVerticalGrid(
        canvas: Canvas,
        paint: Paint,
        top: Float,
        bottom: Float,
        right: Float
    ) {
        for (i in 0 until 4) {
            canvas.withTranslation(x = i * (right / 3)) {
                drawLine(0f, 0f, 0f, bottom, paint)
            }
        }
    }

    /**
     * Plots up to 60 points across a fixed 60-slot x axis, so slot 59 lands on the right edge and
     * a shorter series covers only the left part. Each value maps to y = (startValue − value) /
     * (startValue − endValue) × height, which puts startValue at the top and endValue at the
     * bottom. With start 12.2, end 9.8 and height 100, a value of 11 gives 50, the vertical
     * middle.
     */
    private fun RongZiRongQuanView.drawCloseLine(
        canvas: Canvas,
        data: List<Float>,
        startValue: Float,
        endValue: Float,
        dataVisibleHeight: Float,
        dataVisibleWidth: Float
    ) {
        // An empty series draws nothing, not even the start marker.
        if (data.isEmpty()) {
            return
        }
        polyPath.reset()
        // The line color is read from the skin on every draw, so applySkin does not need to update
        // it.
        val polyLC = context.getSkinColor(R.color.shhxj_color_text_sub)
        // Sixty slots make 59 gaps; a 295px width gives dx = 5, which puts index 59 at x 295.
        val dx = dataVisibleWidth / ((60) - 1)
        var x = 0f
        var y: Float
        for (i in 0..<60) {
            // For indices past the end of the series, getOrNull gives null and the index is
            // skipped, so those slots add no points.
            val d = data.getOrNull(i)
            val dd = d ?: continue
            y = ((startValue - dd) / (startValue - endValue)) * dataVisibleHeight
            // The first point gets a 1px circle as a start marker and then becomes the path's
            // current point, so later lineTo calls connect from it.
            if (i == 0) {
                polyPath.addCircle(x, y, 1f, Path.Direction.CW)
                polyPath.moveTo(x, y)
            } else {
                x = i * dx
                polyPath.lineTo(x, y)
            }
        }
        polyPaint.color = polyLC
        canvas.drawPath(polyPath, polyPaint)
    }

    /**
     * Writes four values stepping evenly from startValue down to endValue, one per grid line,
     * right-aligned at x = right so they hug the graph's right edge. With start 12.2 and end 9.8
     * the labels show 12.2, 11.4, 10.6 and 9.8 as rendered by format(). Raising the baseline by
     * fontMetrics.bottom makes the text sit just above its grid line.
     */
    private fun drawLeftAxisLabels(
        canvas: Canvas,
        paint: Paint,
        top: Float,
        bottom: Float,
        right: Float,
        startValue: Float,
        endValue: Float
    ) {
        for (i in 0 until 4) {
            canvas.withTranslation(y = i * ((bottom - top) / 3)) {
                val yValue = startValue - (startValue - endValue) / 3 * i
                val text = yValue.format().toString()
                val fontMetrics = paint.fontMetrics
                // Alignment and color are captured here and restored below, so the shared paint
                // leaves this method as it came in.
                val originAlign = paint.textAlign
                val originColor = paint.color
                paint.textAlign = Paint.Align.RIGHT
                withSave {
                    drawText(
                        text,
                        right,
                        -fontMetrics.bottom,
                        paint
                    )
                }
                paint.textAlign = originAlign
                paint.color = originColor
            }
        }
    }

    /**
     * Returns the lazily resolved helper; every call goes through the same Lazy holder.
     */
    private fun getPriceColorService(): PercentColorHelper {
        return priceColorServiceLazy.value
    }

    /**
     * Uses the same four-step layout as the close-price labels, but left-aligned at x 0 and shown
     * in millions. Each value is divided by 1,000,000 and formatted with two decimals plus M, so
     * 250,000,000 becomes 250.00M.
     */
    private fun drawRightAxisLabels(
        canvas: Canvas,
        paint: Paint,
        top: Float,
        bottom: Float,
        rightMaxValue: Float,
        rightMinValue: Float
    ) {
        for (i in 0 until 4) {
            canvas.withTranslation(y = i * ((bottom - top) / 3)) {
                val yValue =
                    (rightMaxValue - (rightMaxValue - rightMinValue) / 3 * i) / 1000000f
                val text = yValue.format("0.00") + "M"
                val fontMetrics = paint.fontMetrics
                val originAlign = paint.textAlign
                val originColor = paint.color
                paint.textAlign = Paint.Align.LEFT
                withSave {
                    drawText(
                        text,
                        0f,
                        -fontMetrics.bottom,
                        paint
                    )
                }
                paint.textAlign = originAlign
                paint.color = originColor
            }
        }
    }

    /**
     * 绘制折线
     */
    private fun RongZiRongQuanView.drawFinanceLine(
        canvas: Canvas,
        data: List<Float>,
        startValue: Float,
        endValue: Float,
        dataVisibleHeight: Float,
        dataVisibleWidth: Float
    ) {
        // Uses the same 60-slot x axis and y mapping as the close line, with start at the top and
        // end at the bottom. There is no empty check here: an empty list just builds and strokes
        // an empty path.
        polyPath.reset()
        // A fixed color rather than a skin color, so applySkin has no effect on this line.
        val polyLC = Color.parseColor("#FF4C8BFF")
        val dx = dataVisibleWidth / ((60) - 1)
        for (i in 0..<60) {//因为最后要同时显示到60个刻度
            // Indices past the last value add no point; with 40 values only slots 0 to 39 are
            // joined.
            if (i <= data.size - 1) {
                val y = ((startValue - data[i]) / (startValue - endValue)) * dataVisibleHeight
                if (i == 0) {
                    polyPath.addCircle(i * dx, y, 1f, Path.Direction.CW)
                    polyPath.moveTo(i * dx, y)
                } else {
                    polyPath.lineTo(i * dx, y)
                }
            }
        }
        polyPaint.color = polyLC
        canvas.drawPath(polyPath, polyPaint)
    }

    /**
     * 绘制净流入的bar
     */
    private fun RongZiRongQuanView.drawNetInflowBar(
        canvas: Canvas,
        x: Float,
        dataVisibleHeight: Float,
        maxData: Double,
        data: Double
    ) {
        if(maxData==0.0) return // 防止除零崩溃
        // Draws a vertical stroke from the current baseline at x, with length dataVisibleHeight ×
        // data / maxData. The sign flip makes positive values rise and negative values fall,
        // because canvas y grows downward. With height 22.4dp, max 3e8 and data 1.5e8, the bar
        // rises 11.2dp. Values of zero or more use redBarChartPaint and negative ones use
        // greenBarChartPaint.
        canvas.drawLine(
            x, 0f,
            x, (-dataVisibleHeight * (data / maxData.toFloat())).toFloat(),
            if (data >= 0) redBarChartPaint else greenBarChartPaint
        )
    }

    /**
     * 更新头部数据
     */
    private fun RongZiRongQuanView.updateHeaderTexts(data: RzrqBean?) {
        // The update line shows only the date. The 更新至 prefix is removed, the rest is parsed as
        // MM-dd HH:mm, reformatted as MM-dd and labeled. Any null along the chain, including a
        // missing bean or a parse that yields null, leaves the text empty.
        headerHintView.findViewById<TextView>(R.id.tvRongziHeaderHintView)?.text =
            data?.timetext?.replace("更新至", "")?.toDate(pattern = "MM-dd HH:mm")?.format(
                format = "MM-dd"
            )?.let {
                "更新日期: $it"
            } ?: ""
        // Only the first summary's value gets a change color; the second value keeps the layout's
        // own text color.
        val service = getPriceColorService()
        // The color is chosen from the first entry's value as a string, while the text shown
        // beside it comes from that entry's text field.
        val i = service.getChangeColor(data?.todaysummarys?.getOrNull(0)?.value?.toString())
        headerHintView.findViewById<TextView>(R.id.tvRongziFirstName)?.text =
            data?.todaysummarys?.getOrNull(0)?.key ?: ""
        headerHintView.findViewById<TextView>(R.id.tvRongziFirstValue)?.apply {
            text = data?.todaysummarys?.getOrNull(0)?.text ?: ""
            setTextColor(i)
        }
        headerHintView.findViewById<TextView>(R.id.tvRongziSecondName)?.text =
            data?.todaysummarys?.getOrNull(1)?.key ?: ""
        headerHintView.findViewById<TextView>(R.id.tvRongziSecondValue)?.text =
            data?.todaysummarys?.getOrNull(1)?.text ?: ""
    }

    /**
     * Only the three text paints that persist across draws are refreshed. The grid and bar paints
     * keep fixed colors, and the other skin colors are reread on each draw, so the redraw
     * requested here picks them up.
     */
    override fun applySkin() {
        emptyTextPaint.color = SkinCompatResources.getColor(context, R.color.shhxj_color_text_sub)
        grayPaint.color = SkinCompatResources.getColor(context, R.color.shhxj_color_text_sub)
        grayHintPaint.color = SkinCompatResources.getColor(context, R.color.shhxj_color_text_sub)
        postInvalidateOnAnimation()
    }

    /**
     * 绘制内容
     */
    fun drawContent(canvas: Canvas) {
        // 融资余额
        val data = this.data ?: return
        // Header row of the line chart: 融资余额 at the left edge and 收盘价 right-aligned at the right
        // edge, with their tops at headerBottom because the baseline is −fontMetrics.top. The 16dp
        // translation and the width minus 32dp give the same side margins that every later section
        // uses.
        canvas.withTranslation(16f.dp, headerBottom.toFloat()) {
            val viewWidth = measuredWidth - 32f.dp
            val leftString = "融资余额"
            val rightString = "收盘价"
            run {
                val text = leftString
                val fontMetrics = grayPaint.fontMetrics
                val originAlign = grayPaint.textAlign
                val originColor = grayPaint.color
                grayPaint.textAlign = Paint.Align.LEFT
                withSave {
                    drawText(
                        text,
                        0f,
                        -fontMetrics.top,
                        grayPaint
                    )
                }
                grayPaint.textAlign = originAlign
                grayPaint.color = originColor
            }
            run {
                val text = rightString
                val fontMetrics = grayPaint.fontMetrics
                val originAlign = grayPaint.textAlign
                val originColor = grayPaint.color
                grayPaint.textAlign = Paint.Align.RIGHT
                withSave {
                    drawText(
                        text,
                        viewWidth,
                        -fontMetrics.top,
                        grayPaint
                    )
                }
                grayPaint.textAlign = originAlign
                grayPaint.color = originColor
            }
        }

        // Grid layer for the 100dp chart that starts 35dp below the header; it is drawn first so
        // both lines paint over it.
        canvas.withTranslation(16f.dp, headerBottom + 35f.dp) {
            val graphH = 100f.dp
            val graphW = measuredWidth - 32f.dp

            // 画背景横线
            drawHorizontalGrid(canvas, grayGridBgPaint, 0f, graphH, graphW)
            // 画背景竖线
            drawVerticalGrid(canvas, grayGridBgPaint, 0f, graphH, graphW)
        }

        // Close-price layer, sharing the grid's origin and size.
        canvas.withTranslation(16f.dp, headerBottom + 35f.dp) {
            val graphH = 100f.dp
            val graphW = measuredWidth - 32f.dp
            // 收盘价折线
            val closeDatas = data.line.close
            // An empty close list falls back to 0.0 for both ends.
            val maxCloseData = closeDatas.maxOrNull() ?: 0.0
            val minCloseData = closeDatas.minOrNull() ?: 0.0
            val rangeClose = maxCloseData - minCloseData
            // The axis is padded above and below by 10% of the range, and a flat series gets a pad
            // of 1.0 so that start and end never coincide. Closes from 10 to 12 give a pad of 0.2
            // and an axis from 12.2 down to 9.8. A constant 10 gives an axis from 11 to 9.
            val closeYSpace = if (rangeClose == 0.0) 1.0 else rangeClose * 0.1f
            val closeTopValue = (maxCloseData + closeYSpace).toFloat()
            val closeBottomValue = (minCloseData - closeYSpace).toFloat()
            // 左侧刻度标签
            drawLeftAxisLabels(
                canvas,
                grayPaint,
                0f,
                graphH,
                graphW,
                closeTopValue,
                closeBottomValue
            )
            drawCloseLine(
                canvas,
                closeDatas.map { it.toFloat() },
                closeTopValue,
                closeBottomValue,
                dataVisibleHeight = graphH,
                dataVisibleWidth = graphW
            )
        }

        // Balance layer, drawn on the same grid with its own scale; it is skipped entirely when
        // the financevalue list is null.
        canvas.withTranslation(16f.dp, headerBottom + 35f.dp) {
            val graphH = 100f.dp
            val graphW = measuredWidth - 32f.dp

            // 融资余额折线
            val financeValues = data.line?.financevalue
            if (financeValues != null) {
                val maxFinanceValue = financeValues.maxOrNull() ?: 0.0
                val minFinanceValue = financeValues.minOrNull() ?: 0.0
                val rightMaxValue = maxFinanceValue.toFloat()
                val rightMinValue = minFinanceValue.toFloat()
                val rangeRight = rightMaxValue - rightMinValue
                // A flat series gets a pad of 0.01, or one float step at large magnitudes, so the
                // start−end divisor in drawFinanceLine is never zero. Otherwise the pad is 10% of
                // the range, as on the close axis.
                val rightYRange = if (rangeRight == 0f) maxOf(0.01f, Math.ulp(rightMaxValue)) else rangeRight * 0.1f
                val rightYMax = rightMaxValue + rightYRange
                val rightYMin = rightMinValue - rightYRange
                // Labels for this scale go on the left edge, opposite the close-price labels.
                drawRightAxisLabels(
                    canvas,
                    grayPaint,
                    0f,
                    graphH,
                    rightYMax,
                    rightYMin
                )

                drawFinanceLine(
                    canvas,
                    financeValues.map { it.toFloat() },
                    rightYMax,
                    rightYMin,
                    dataVisibleHeight = graphH,
                    dataVisibleWidth = graphW
                )
            }
        }

        // 底部日期label
        canvas.withTranslation(16f.dp, headerBottom + 35f.dp + 100f.dp) {
            // Date row under the chart, with labels for indices 0, 19, 39 and 59 of the date list,
            // each parsed as yyyy-MM-dd and shown as MM-dd. A slot shows -- when the list is
            // missing, is too short, or any step yields null.
            val data0Tag = data.line?.date?.getOrNull(0)?.toDate(pattern = "yyyy-MM-dd")?.format(format = "MM-dd") ?: "--"
            val data20Tag = data.line?.date?.getOrNull(19)?.toDate(pattern = "yyyy-MM-dd")?.format(format = "MM-dd") ?: "--"
            val data40Tag = data.line?.date?.getOrNull(39)?.toDate(pattern = "yyyy-MM-dd")?.format(format = "MM-dd") ?: "--"
            val data60Tag = data.line?.date?.getOrNull(59)?.toDate(pattern = "yyyy-MM-dd")?.format(format = "MM-dd") ?: "--"
            // Thirds of the chart width, so the four labels sit at x 0, 1/3, 2/3 and the full
            // width, under the vertical grid lines.
            val labelWidth = (measuredWidth - 32f.dp) / 3f
            canvas.apply {
                // 左端日期
                run {
                    val text = data0Tag
                    val x = labelWidth * 0
                    // Offsetting the baseline by −(ascent + descent) / 2 centers the glyphs
                    // vertically on dy, 10dp below the chart, because ascent is negative and
                    // descent positive.
                    val dy = 10f.dp
                    val fontMetrics = grayHintPaint.fontMetrics
                    val originAlign = grayHintPaint.textAlign
                    val originColor = grayHintPaint.color
                    // The outer labels are left- and right-aligned so they stay inside the width,
                    // while the two inner labels are centered on their grid lines.
                    grayHintPaint.textAlign = Paint.Align.LEFT
                    withSave {
                        drawText(
                            text,
                            x,
                            dy + (fontMetrics.ascent + fontMetrics.descent) / 2 * -1f,
                            grayHintPaint
                        )
                    }
                    grayHintPaint.textAlign = originAlign
                    grayHintPaint.color = originColor
                }
                run {
                    val text = data20Tag
                    val x = labelWidth * 1
                    val dy = 10f.dp
                    val fontMetrics = grayHintPaint.fontMetrics
                    val originAlign = grayHintPaint.textAlign
                    val originColor = grayHintPaint.color
                    grayHintPaint.textAlign = Paint.Align.CENTER
                    withSave {
                        drawText(
                            text,
                            x,
                            dy + (fontMetrics.ascent + fontMetrics.descent) / 2 * -1f,
                            grayHintPaint
                        )
                    }
                    grayHintPaint.textAlign = originAlign
                    grayHintPaint.color = originColor
                }
                run {
                    val text = data40Tag
                    val x = labelWidth * 2
                    val dy = 10f.dp
                    val fontMetrics = grayHintPaint.fontMetrics
                    val originAlign = grayHintPaint.textAlign
                    val originColor = grayHintPaint.color
                    grayHintPaint.textAlign = Paint.Align.CENTER
                    withSave {
                        drawText(
                            text,
                            x,
                            dy + (fontMetrics.ascent + fontMetrics.descent) / 2 * -1f,
                            grayHintPaint
                        )
                    }
                    grayHintPaint.textAlign = originAlign
                    grayHintPaint.color = originColor
                }
                // 右端日期
                run {
                    val text = data60Tag
                    val x = labelWidth * 3
                    val dy = 10f.dp
                    val fontMetrics = grayHintPaint.fontMetrics
                    val originAlign = grayHintPaint.textAlign
                    val originColor = grayHintPaint.color
                    grayHintPaint.textAlign = Paint.Align.RIGHT
                    withSave {
                        drawText(
                            text,
                            x,
                            dy + (fontMetrics.ascent + fontMetrics.descent) / 2 * -1f,
                            grayHintPaint
                        )
                    }
                    grayHintPaint.textAlign = originAlign
                    grayHintPaint.color = originColor
                }
            }
            // A hairline separator 20dp below the chart closes the date row, using the sub-text
            // color passed through withAlpha(0.2f).
            tempPaint.color = context.getSkinColor(R.color.shhxj_color_text_sub).withAlpha(0.2f)
            tempPaint.strokeWidth = 0.5f.dp
            canvas.drawLine(0f, 20f.dp, measuredWidth - 32f.dp, 20f.dp, tempPaint)
        }

        canvas.withTranslation(
            16f.dp,
            headerBottom + 35f.dp + 100f.dp + 20f.dp
        ) {
            // 近60日两融资趋势
            tempPaint.reset()
            // tempPaint still holds the separator settings at this point, so it is reset before
            // being set up as a 14dp bold title paint.
            tempPaint.isAntiAlias = true
            tempPaint.color = SkinCompatResources.getColor(context, R.color.shhxj_color_text_main)
            tempPaint.textSize = 14f.dp
            tempPaint.typeface = Typeface.DEFAULT_BOLD
            canvas.apply {
                val text = "近60日两融资趋势"
                // The title is centered on 24dp, half of the 48dp band that the divider below
                // ends.
                val dy = 24f.dp
                val fontMetrics = tempPaint.fontMetrics
                val originAlign = tempPaint.textAlign
                val originColor = tempPaint.color
                tempPaint.textAlign = Paint.Align.LEFT
                withSave {
                    drawText(
                        text,
                        0f,
                        dy + (fontMetrics.ascent + fontMetrics.descent) / 2 * -1f,
                        tempPaint
                    )
                }
                tempPaint.textAlign = originAlign
                tempPaint.color = originColor
            }
            // 画背景横线
            canvas.translate(0f, 48f.dp)
            // Reset again for the divider. The text size and typeface set here do not affect the
            // line. The alpha color and 0.5dp width stay in tempPaint for the net-inflow baseline
            // drawn next.
            tempPaint.reset()
            tempPaint.isAntiAlias = true
            tempPaint.color = SkinCompatResources.getColor(context, R.color.shhxj_color_text_sub)
            tempPaint.textSize = 12f.dp
            tempPaint.typeface = Typeface.DEFAULT
            tempPaint.color = context.getSkinColor(R.color.shhxj_color_text_sub).withAlpha(0.2f)
            tempPaint.strokeWidth = 0.5f.dp
            canvas.drawLine(0f, 0f, measuredWidth - 32f.dp, 0f, tempPaint)
        }

        // 净流入
        canvas.withTranslation(
            x = 16.0F.dp,
            y = headerBottom + 35f.dp + 100f.dp + 48f.dp + 20f.dp
        ) {
            // Net-inflow band, 64dp tall, starting at the divider, so its top lies 48dp + 20dp
            // below the chart's bottom.
            val graphH = 64f.dp
            val graphW = measuredWidth - 32f.dp
            val netInflows = data.netinflows
            // A null list skips only this band; the summary box below is still drawn.
            if (netInflows == null) return@withTranslation

            // An empty list gives 0.0 for both extremes, and no bars are drawn.
            val maxNetFinanceValue = netInflows.maxOrNull() ?: 0.0
            val minNetFinanceValue = netInflows.minOrNull() ?: 0.0

            // The scale is the largest magnitude on either side, so bars of both signs share one
            // scale and none goes past its limit. For values −3e8 and 1.5e8 the scale is 3e8.
            val rightYMax = maxOf(maxNetFinanceValue.abs(), minNetFinanceValue.abs())
            // The top label shows that magnitude in 亿 (divided by 100,000,000) from 100,000,000
            // up, in 万 (divided by 10,000) above 10,000, and otherwise as the raw Double text.
            // Exactly 10,000 stays raw.
            val rightYMax1 = when {
                rightYMax >= 100000000.0 -> "${(rightYMax / 100000000f).format()}亿"
                rightYMax > 10000.0 -> "${(rightYMax / 10000f).format()}万"
                else -> "$rightYMax"
            }
            // The bottom label keeps the minimum's sign and uses the same unit thresholds, so −3e8
            // becomes the formatted −3 followed by 亿.
            val rightYMin = when {
                minNetFinanceValue.abs() >= 100000000.0 -> "${(minNetFinanceValue / 100000000f).format()}亿"
                minNetFinanceValue.abs() > 10000.0 -> "${(minNetFinanceValue / 10000f).format()}万"
                else -> "$minNetFinanceValue"
            }
            run {
                val text = rightYMax1
                // The top label has its top edge at the band's top.
                val fontMetrics = grayHintPaint.fontMetrics
                val originAlign = grayHintPaint.textAlign
                val originColor = grayHintPaint.color
                grayHintPaint.textAlign = Paint.Align.LEFT

                withSave {
                    drawText(
                        text,
                        0f,
                        -fontMetrics.top,
                        grayHintPaint
                    )
                }
                grayHintPaint.textAlign = originAlign
                grayHintPaint.color = originColor

            }

            run {
                // The bottom label's baseline is raised by fontMetrics.bottom so its text ends at
                // the band's 64dp bottom.
                val text = rightYMin
                val fontMetrics = grayHintPaint.fontMetrics
                val originAlign = grayHintPaint.textAlign
                val originColor = grayHintPaint.color
                grayHintPaint.textAlign = Paint.Align.LEFT
                withSave {
                    drawText(
                        text,
                        0f,
                        64f.dp + -fontMetrics.bottom,
                        grayHintPaint
                    )
                }
                grayHintPaint.textAlign = originAlign
                grayHintPaint.color = originColor
            }

            // Bars are drawn from the band's vertical middle, inset 3dp so the outermost 3dp-wide
            // strokes stay inside the width.
            withSave {
                // 以图表垂直中线为基准绘制柱子
                val centerY = graphH / 2
                translate(3f.dp, centerY)
                // Sixty slots span the width minus 6dp, so bar 59 sits 3dp from the right edge.
                step =
                    (graphW - 6.dp) / (60 - 1)
                for (i in 0 until 60) {
                    // Only indices present in the list draw a bar, and a list longer than 60 is
                    // cut at 60.
                    if (i < netInflows.size) {
                        // Each bar's maximum length is 70% of the half height, which leaves a
                        // margin above and below; with the 64dp band that is 22.4dp.
                        drawNetInflowBar(
                            canvas,
                            i * step,
                            centerY * 0.7f,
                            rightYMax,
                            netInflows[i]
                        )
                    }
                }
            }

            // After the saved bar transform is restored, the origin moves to the band's bottom for
            // the baseline and the second date row.
            canvas.translate(0f, 64f.dp)

            // Uses tempPaint as the title section left it: 0.5dp width and the sub-text color
            // passed through withAlpha(0.2f).
            canvas.drawLine(0f, 0f, measuredWidth - 32f.dp, 0f, tempPaint)

            // Second date row, 1.5dp below the baseline. It uses the same indices, fallbacks and
            // alignment as the first row, but each label's top edge sits at the row's origin.
            canvas.withTranslation(y = 1.5f.dp) {
                val data0Tag = data.line?.date?.getOrNull(0)?.toDate(pattern = "yyyy-MM-dd")?.format(format = "MM-dd") ?: "--"
                val data20Tag = data.line?.date?.getOrNull(19)?.toDate(pattern = "yyyy-MM-dd")?.format(format = "MM-dd") ?: "--"
                val data40Tag = data.line?.date?.getOrNull(39)?.toDate(pattern = "yyyy-MM-dd")?.format(format = "MM-dd") ?: "--"
                val data60Tag = data.line?.date?.getOrNull(59)?.toDate(pattern = "yyyy-MM-dd")?.format(format = "MM-dd") ?: "--"
                val labelWidth = (measuredWidth - 32f.dp) / 3f
                canvas.apply {
                    // 左端日期
                    run {
                        val text = data0Tag
                        val x = labelWidth * 0
                        val fontMetrics = grayHintPaint.fontMetrics
                        val originAlign = grayHintPaint.textAlign
                        val originColor = grayHintPaint.color
                        grayHintPaint.textAlign = Paint.Align.LEFT
                        withSave {
                            drawText(
                                text,
                                x,
                                -fontMetrics.top,
                                grayHintPaint
                            )
                        }
                        grayHintPaint.textAlign = originAlign
                        grayHintPaint.color = originColor
                    }
                    run {
                        val text = data20Tag
                        val x = labelWidth * 1
                        val fontMetrics = grayHintPaint.fontMetrics
                        val originAlign = grayHintPaint.textAlign
                        val originColor = grayHintPaint.color
                        grayHintPaint.textAlign = Paint.Align.CENTER
                        withSave {
                            drawText(
                                text,
                                x,
                                -fontMetrics.top,
                                grayHintPaint
                            )
                        }
                        grayHintPaint.textAlign = originAlign
                        grayHintPaint.color = originColor
                    }
                    run {
                        val text = data40Tag
                        val x = labelWidth * 2
                        val fontMetrics = grayHintPaint.fontMetrics
                        val originAlign = grayHintPaint.textAlign
                        val originColor = grayHintPaint.color
                        grayHintPaint.textAlign = Paint.Align.CENTER
                        withSave {
                            drawText(
                                text,
                                x,
                                -fontMetrics.top,
                                grayHintPaint
                            )
                        }
                        grayHintPaint.textAlign = originAlign
                        grayHintPaint.color = originColor
                    }
                    // 右端日期
                    run {
                        val text = data60Tag
                        val x = labelWidth * 3
                        val fontMetrics = grayHintPaint.fontMetrics
                        val originAlign = grayHintPaint.textAlign
                        val originColor = grayHintPaint.color
                        grayHintPaint.textAlign = Paint.Align.RIGHT
                        withSave {
                            drawText(
                                text,
                                x,
                                -fontMetrics.top,
                                grayHintPaint
                            )
                        }
                        grayHintPaint.textAlign = originAlign
                        grayHintPaint.color = originColor
                    }
                }
            }
        }

        // 数据概要
        canvas.withTranslation(
            x = 16.0F.dp,
            y = headerBottom + 35f.dp + 100f.dp + 48f.dp + 93.5f.dp + 20f.dp
        ) {
            // The summary box starts 93.5dp below the divider, which is the bar band plus its date
            // row. summarys may be null or short, and any missing entry shows as empty text.
            val summarys = data.summarys

            tempPaint.reset()
            tempPaint.isAntiAlias = true
            // The box fill is the sub-text color passed through withAlpha(0.1f), drawn with 4dp
            // corners.
            tempPaint.color = SkinCompatResources.getColor(context, R.color.shhxj_color_text_sub).withAlpha(0.1f)

            val graphH = 54f.dp
            val graphW = measuredWidth - 32f.dp

            canvas.drawRoundRect(
                0.0f, 0.0f, graphW, graphH,
                4.0f.dp, 4.0f.dp, tempPaint
            )

            // Four equal columns; each column's key and value start 16.5dp into it, with key tops
            // at 10.5dp and value tops at 28dp.
            val itemWidth = graphW / 4
            val firstNameX = itemWidth * 0 + 16.5f.dp
            val secondNameX = itemWidth * 1 + 16.5f.dp
            val thirdNameX = itemWidth * 2 + 16.5f.dp
            val forthNameX = itemWidth * 3 + 16.5f.dp
            val firstNameY = 10.5f.dp
            val firstValueY = 28.0f.dp

            // All four keys share one regular 12dp setup; the bold typeface is switched on only
            // after they are drawn.
            tempPaint.color = context.getSkinColor(R.color.shhxj_color_text_sub)
            tempPaint.textSize = 12f.dp
            canvas.apply {
                val text = summarys?.getOrNull(0)?.key ?: ""
                val x = firstNameX
                val dy = firstNameY
                val fontMetrics = tempPaint.fontMetrics
                val originAlign = tempPaint.textAlign
                val originColor = tempPaint.color
                tempPaint.textAlign = Paint.Align.LEFT
                withSave {
                    drawText(
                        text,
                        x,
                        -fontMetrics.top + dy,
                        tempPaint
                    )
                }
                tempPaint.textAlign = originAlign
                tempPaint.color = originColor
            }

            canvas.apply {
                val text = summarys?.getOrNull(1)?.key ?: ""
                val x = secondNameX
                val dy = firstNameY
                val fontMetrics = tempPaint.fontMetrics
                val originAlign = tempPaint.textAlign
                val originColor = tempPaint.color
                tempPaint.textAlign = Paint.Align.LEFT
                withSave {
                    drawText(
                        text,
                        x,
                        -fontMetrics.top + dy,
                        tempPaint
                    )
                }
                tempPaint.textAlign = originAlign
                tempPaint.color = originColor
            }

            canvas.apply {
                val text = summarys?.getOrNull(2)?.key ?: ""
                val x = thirdNameX
                val dy = firstNameY
                val fontMetrics = tempPaint.fontMetrics
                val originAlign = tempPaint.textAlign
                val originColor = tempPaint.color
                tempPaint.textAlign = Paint.Align.LEFT
                withSave {
                    drawText(
                        text,
                        x,
                        -fontMetrics.top + dy,
                        tempPaint
                    )
                }
                tempPaint.textAlign = originAlign
                tempPaint.color = originColor
            }

            canvas.apply {
                val text = summarys?.getOrNull(3)?.key ?: ""
                val x = forthNameX
                val dy = firstNameY
                val fontMetrics = tempPaint.fontMetrics
                val originAlign = tempPaint.textAlign
                val originColor = tempPaint.color
                tempPaint.textAlign = Paint.Align.LEFT
                withSave {
                    drawText(
                        text,
                        x,
                        dy + -fontMetrics.top,
                        tempPaint
                    )
                }
                tempPaint.textAlign = originAlign
                tempPaint.color = originColor
            }

            // From here on tempPaint stays bold for the four values.
            tempPaint.typeface = Typeface.DEFAULT_BOLD

            // 第一个
            canvas.apply {
                val text = summarys?.getOrNull(0)?.text ?: ""
                val x = firstNameX
                val dy = firstValueY
                val string = summarys?.getOrNull(0)?.value?.toString() ?: ""
                // Each value's color comes from the change-color helper, fed with the entry's
                // value as a string or an empty string when the entry is missing; the text
                // displayed is the separate text field.
                val i = getPriceColorService().getChangeColor(string)

                val fontMetrics = tempPaint.fontMetrics
                val originAlign = tempPaint.textAlign
                val originColor = tempPaint.color
                tempPaint.textAlign = Paint.Align.LEFT
                // The change color replaces the paint color for this draw only; the restore
                // afterwards puts back the sub-text color.
                tempPaint.color = i
                withSave {
                    drawText(
                        text,
                        x,
                        -fontMetrics.top + dy,
                        tempPaint
                    )
                }
                tempPaint.textAlign = originAlign
                tempPaint.color = originColor
            }
            // 第二个
            canvas.apply {
                val text = summarys?.getOrNull(1)?.text ?: ""
                val x = secondNameX
                val dy = firstValueY
                val string = summarys?.getOrNull(1)?.value?.toString() ?: ""
                val i = getPriceColorService().getChangeColor(string)

                val fontMetrics = tempPaint.fontMetrics
                val originAlign = tempPaint.textAlign
                val originColor = tempPaint.color
                tempPaint.textAlign = Paint.Align.LEFT
                tempPaint.color = i
                withSave {
                    drawText(
                        text,
                        x,
                        -fontMetrics.top + dy,
                        tempPaint
                    )
                }
                tempPaint.textAlign = originAlign
                tempPaint.color = originColor
            }
            // 第三个
            canvas.apply {
                val text = summarys?.getOrNull(2)?.text ?: ""
                val x = thirdNameX
                val dy = firstValueY
                val string = summarys?.getOrNull(2)?.value?.toString() ?: ""
                val i = getPriceColorService().getChangeColor(string)

                val fontMetrics = tempPaint.fontMetrics
                val originAlign = tempPaint.textAlign
                val originColor = tempPaint.color
                tempPaint.textAlign = Paint.Align.LEFT
                tempPaint.color = i
                withSave {
                    drawText(
                        text,
                        x,
                        -fontMetrics.top + dy,
                        tempPaint
                    )
                }
                tempPaint.textAlign = originAlign
                tempPaint.color = originColor

            }
            // 第四个
            canvas.apply {
                val text = summarys?.getOrNull(3)?.text ?: ""
                val x = forthNameX
                val dy = firstValueY
                val string = summarys?.getOrNull(3)?.value?.toString() ?: ""
                val i = getPriceColorService().getChangeColor(string)

                val fontMetrics = tempPaint.fontMetrics
                val originAlign = tempPaint.textAlign
                val originColor = tempPaint.color
                tempPaint.textAlign = Paint.Align.LEFT
                tempPaint.color = i
                withSave {
                    drawText(
                        text,
                        x,
                        dy + -fontMetrics.top,
                        tempPaint
                    )
                }
                tempPaint.textAlign = originAlign
                tempPaint.color = originColor
            }
        }
    }

    /**
     * Any exception thrown while drawing is logged and swallowed, so the frame keeps whatever was
     * drawn before the failure.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            drawContent(canvas)
        } catch (e: Exception) {
            log("$e")
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Exactly one child, the header, is accepted, and any other count throws.
        if (childCount != 1) {
            throw IllegalStateException("BeiXiangZhiJinView错误的childCount $childCount")
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childHeight = child.measuredHeight
            // The header is placed at the top-left at its measured size, and its height becomes
            // headerBottom, the vertical origin of all drawn content.
            child.layout(0, 0, child.measuredWidth, childHeight)
            headerBottom = childHeight

        }
    }

    /**
     * The height must arrive as an exact spec or measuring throws. Children are measured with this
     * view's own specs, and the width is taken from the width spec's size.
     */
    @SuppressLint("MissingSuperCall")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (getMeasureSpecMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            throw IllegalStateException("")
        }

        //测量子view
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
        setMeasuredDimension(
            getMeasureSpecSize(widthMeasureSpec),
            getMeasureSpecSize(measuredHeight)
        )
    }

    /**
     * Visibility follows whether data is non-null, and the bean is stored before the redraw is
     * requested so the next drawContent sees it.
     */
    fun setData(data: RzrqBean?) {
        setVisible(data != null)
        this.data = data
        postInvalidateOnAnimation()
        //刷新头部数据
        post {
            // Header texts are updated through post, so they change on a later pass of the view's
            // message queue rather than inside this call.
            updateHeaderTexts(data)
        }
    }

    init {
        // A ViewGroup skips onDraw by default; turning that off lets the charts paint.
        setWillNotDraw(false)
        // Inflated without attaching so it can be added explicitly as the single child that
        // onLayout expects.
        headerHintView =
            LayoutInflater.from(c).inflate(R.layout.rzrq_header, this, false)
        addView(headerHintView)
    }
}
