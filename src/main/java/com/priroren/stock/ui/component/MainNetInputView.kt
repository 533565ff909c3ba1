/*
 * Draws a money-flow panel below an inflated header view: a price-and-ratio line chart over a 3×3
 * grid, a date row, a one-line summary, a 60-slot inflow bar chart with its own date row, and a
 * four-column summary box. setData stores the bean and schedules a redraw. onLayout places the
 * single header child at the top and records its height in headerBottom. drawChart then stacks
 * every section at fixed dp offsets below headerBottom, so layout has to run before the first
 * meaningful draw. Shared paints and one shared Path are reconfigured section by section, so the
 * drawing order matters.
 */
package com.priroren.stock.ui.component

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
import com.priroren.stock.data.entity.JsonRespAStockAnalysis
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.abs
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.withAlpha
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.measureTextWidth
import com.priroren.stock.kotlin.ktx.getMeasureSpecMode
import com.priroren.stock.kotlin.ktx.getMeasureSpecSize

import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatFrameLayout
import skin.support.widget.SkinCompatSupportable

/**
 * Needs an EXACTLY height spec and exactly one child, which is the header. The chart itself is
 * painted in onDraw rather than built from child views.
 */
class MainNetInputView(c: Context, attrs: AttributeSet) : SkinCompatFrameLayout(c, attrs), SkinCompatSupportable {

    /**
     * Turns a summary value string into the color used for that value's text in the summary line
     * and the summary box.
     */
    private val priceColorService: PercentColorHelper by com.priroren.stock.di.ServiceLocator.inject(PercentColorHelper::class.java, null, null)
    /**
     * Text paint for the axis titles and the axis value labels. applySkin recolors it.
     */
    val grayPaint = Paint().apply {
        color = SkinCompatResources.getColor(context, R.color.textGray)
        textSize = 10f.getDp()
        isAntiAlias = true
    }
    /**
     * Text paint for the date rows and the inflow max/min labels. applySkin recolors it.
     */
    val grayHintPaint = Paint().apply {
        color = SkinCompatResources.getColor(context, R.color.textGray)
        textSize = 11f.getDp()
        isAntiAlias = true
    }
    /**
     * Its color is a fixed literal, so applySkin leaves the grid lines unchanged.
     */
    val grayGridBgPaint = Paint().apply {
        color = Color.parseColor("#26919CAD")
        isAntiAlias = true
        strokeWidth = 1f.getDp()
    }
    /**
     * Stroke width sets the thickness of each inflow bar. drawNetInBar uses this paint for
     * non-negative inflows and greenBarChartPaint for negative ones.
     */
    val redBarChartPaint = Paint().apply {
        strokeWidth = 3f.getDp()
        isAntiAlias = true
        color = Color.parseColor("#ffff4d4d")
        style = Paint.Style.STROKE
    }
    val greenBarChartPaint = Paint().apply {
        strokeWidth = 3f.getDp()
        isAntiAlias = true
        color = Color.parseColor("#ff32be7f")
        style = Paint.Style.STROKE
    }
    val emptyTextPaint = Paint().apply {
        isAntiAlias = true
        color = SkinCompatResources.getColor(context, R.color.textGray)
        textSize = 14f.getDp()
    }
    /**
     * Scratch paint that each section reconfigures. The separator under the bar chart reuses the
     * color and stroke width left by the summary-line section, so reordering those sections
     * changes how that line looks.
     */
    val tempPaint = Paint()
    /**
     * Both polylines share this path and paint. Each draw resets the path and sets its own color
     * before adding points.
     */
    val polyPath = Path()
    val polyPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = 1f.getDp()
    }
    /**
     * While this is null, drawChart returns at once and nothing but the header appears.
     */
    private var zjlxBean: JsonRespAStockAnalysis.DataBean.ZjlxBean? = null
    var headerHintView: View
    /**
     * Set in onLayout to the header child's measured height. Every chart section is translated
     * down by this amount.
     */
    var headerBottom: Int = 0
    /**
     * Written during the bar chart pass with the x spacing between bar slots.
     */
    var step: Float = 0.0f

    init {
        // FrameLayout skips onDraw by default. Without this call the chart would never be painted.
        setWillNotDraw(false)
        // Inflated with attachToRoot=false and then added by hand, so this is the one child that
        // onLayout accepts.
        headerHintView = LayoutInflater.from(c).inflate(R.layout.zjlx_header, this, false).also { addView(it) }
    }

    /**
     * Refreshes the skin-driven text colors and schedules a redraw. The other colors are read from
     * the skin on each draw, or are fixed literals.
     */
    override fun applySkin() {
        emptyTextPaint.color = SkinCompatResources.getColor(context, R.color.textGray)
        grayPaint.color = SkinCompatResources.getColor(context, R.color.textGray)
        grayHintPaint.color = SkinCompatResources.getColor(context, R.color.textGray)
        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas) {

        // Any exception in drawChart is logged and ends that frame's drawing at the section that
        // failed, so earlier sections stay drawn.
        try {
            drawChart(canvas)
        } catch (e: Exception) {
            log(e.toString())
        }
    }

    fun drawChart(canvas: Canvas){
        // Every section is drawn inside its own withTranslation, so each one's translation is
        // undone before the next. All sections share a 16dp horizontal inset on both sides.
        val bean = zjlxBean ?: return
        // Titles for the two axes sit just below the header: left for the ratio axis, right for
        // the close-price axis.
        canvas.withTranslation(16f.getDp(), headerBottom.toFloat()) {
            val contentWidth = measuredWidth.toFloat() - 32.getDp()

            grayPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                drawText("主力占比", 0f, -fontMetrics.top + 0f, grayPaint)
            }
            grayPaint.textWithColor(this, Paint.Align.RIGHT) { fontMetrics ->
                drawText("收盘价", contentWidth, -fontMetrics.top + 0f, grayPaint)
            }
        }

        // The grid occupies a 100dp band starting 35dp below the header. Four horizontal and four
        // vertical lines split it into thirds.
        canvas.withTranslation(16f.getDp(),  headerBottom+35f.getDp())  {
            // 绘制网格
            val gridHeight = 100f.getDp()
            val gridWidth = measuredWidth - 32f.getDp()
            drawHorizontalGrid(canvas, grayGridBgPaint, 0f, gridHeight, gridWidth)
            drawVerticalGrid(canvas, grayGridBgPaint, 0f, gridHeight, gridWidth)

        }

        canvas.withTranslation(16f.getDp(),  headerBottom+35f.getDp()) {
            val gridHeight = 100f.getDp()
            val gridWidth = measuredWidth - 32f.getDp()
            val closeList = bean.line.close
            val maxClose = closeList.maxOrNull() ?: 0.0
            val minClose = closeList.minOrNull() ?: 0.0
            // Pads the close range by 10% on each side so the line does not touch the grid edges.
            // Example: max 12, min 10 gives padding 0.2, so the scale runs from 12.2 down to 9.8.
            // A flat series gets padding 1.0 instead, which avoids dividing by zero in
            // drawClosePolyline.
            val trimmedClose = (maxClose - minClose).let { if (it == 0.0) 1.0 else it * 0.1f }
            val closeTop = maxClose + trimmedClose
            val closeBottom = minClose - trimmedClose
            // The fifth argument fills drawRightAxisLabels' parameter named height, which is used
            // as the x where right-aligned labels end. Passing the grid width puts the labels at
            // the right edge.
            drawRightAxisLabels(canvas, grayPaint, 0f, gridHeight, gridWidth, closeTop.toFloat(), closeBottom.toFloat())
            drawClosePolyline(canvas, closeList.map { it.toFloat() }, closeTop.toFloat(), closeBottom.toFloat(), gridHeight, gridWidth)
        }

        canvas.withTranslation(16f.getDp(),  headerBottom+35f.getDp()) {
            val gridHeight = 100f.getDp()
            val gridWidth = measuredWidth - 32f.getDp()
            // The ratio series is optional. When it is null, no left labels or blue line are
            // drawn.
            bean.line?.netinrate?.let {
                val maxRate = it.maxOrNull() ?: 0.0
                val minRate = it.minOrNull() ?: 0.0
                // Same 10% padding as the close series. A flat series is padded by 0.01 instead.
                // Example: max 5, min -3 gives padding 0.8, so the scale runs from 5.8 to -3.8.
                val updatedRange = (maxRate.toFloat() - minRate.toFloat()).let { newMax ->
                    if (newMax == 0f) 0.01f else newMax * 0.1f
                }
                val updatedMax = maxRate.toFloat() + updatedRange
                val updatedMin = minRate.toFloat() - updatedRange
                drawLeftPercentLabels(canvas, grayPaint, 0f, gridHeight, updatedMax, updatedMin)
                drawNetInPolyline(canvas, it.map { _it -> _it.toFloat() }, updatedMax, updatedMin, gridHeight, gridWidth)
            }

        }

        // Dates at indices 0, 19, 39 and 59 line up with the four vertical grid lines at 0, ⅓, ⅔
        // and the full width. A missing or unparseable date shows "--".
        canvas.withTranslation(16f.getDp(),  headerBottom+35f.getDp()+100f.getDp()) {
            val startDateStr = bean.line?.date?.getOrNull(0)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
            val startMidDateStr = bean.line?.date?.getOrNull(19)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
            val endMidDateStr = bean.line?.date?.getOrNull(39)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
            val endDateStr = bean.line?.date?.getOrNull(59)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"

            val drawWidth = measuredWidth - 32f.getDp()

            // Adding -(ascent+descent)/2 to the 10dp offset centers each label vertically on
            // y=10dp inside this 20dp row.
            grayHintPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                drawText(
                    startDateStr,
                    0f * (drawWidth / 3),
                    10f.getDp() + (-1f) * ((fontMetrics.ascent + fontMetrics.descent) / 2),
                    grayHintPaint
                )
            }
            grayHintPaint.textWithColor(this, Paint.Align.CENTER) { fontMetrics ->
                drawText(
                    startMidDateStr,
                    1f * (drawWidth / 3),
                    10f.getDp() + (-1f) * ((fontMetrics.ascent + fontMetrics.descent) / 2),
                    grayHintPaint
                )
            }
            grayHintPaint.textWithColor(this, Paint.Align.CENTER) { fontMetrics ->
                drawText(
                    endMidDateStr,
                    2f * (drawWidth / 3),
                    10f.getDp() + (-1f) * ((fontMetrics.ascent + fontMetrics.descent) / 2),
                    grayHintPaint
                )

            }
            grayHintPaint.textWithColor(this, Paint.Align.RIGHT) { fontMetrics ->
                drawText(
                    endDateStr,
                    (drawWidth / 3) * 3f,
                    10f.getDp() + (-1f) * ((fontMetrics.ascent + fontMetrics.descent) / 2),
                    grayHintPaint
                )
            }

            // Faint divider at the bottom of the 20dp date row, drawn at 20% of the skin gray's
            // alpha.
            tempPaint.color = context.getSkinColor(R.color.textGray).withAlpha(.2f)
            tempPaint.strokeWidth = 0.5f.getDp()
            drawLine(0f, 20f.getDp(), measuredWidth - 32f.getDp(), 20f.getDp(), tempPaint)

        }
        // reset() clears whatever the grid-date section left on tempPaint, such as stroke width,
        // before setting up the bold title.
        canvas.withTranslation(16f.getDp(),  headerBottom+35f.getDp()+100f.getDp()+20f.getDp()) {
            tempPaint.apply {
                reset()
                isAntiAlias = true
                color = SkinCompatResources.getColor(context, R.color.ykRed)
                textSize = 14f.getDp()
                typeface = Typeface.DEFAULT_BOLD
            }
            tempPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                drawText(
                    "近60日主力增减持仓",
                    0f,
                    24f.getDp() + (-1f) * ((fontMetrics.ascent + fontMetrics.descent) / 2),
                    tempPaint
                )
            }
            // Moves to the bottom of a 48dp band. The summary line is then drawn at y=-24dp,
            // centered in the band's upper half.
            translate(0f, 48f.getDp())
            tempPaint.apply {
                reset()
                isAntiAlias = true
                color = SkinCompatResources.getColor(context, R.color.textGray)
                textSize = 12f.getDp()
                typeface = Typeface.DEFAULT
            }
            // Only the first entry of todaysummarys is shown. Missing parts become empty strings.
            val key = bean.line?.todaysummarys?.getOrNull(0)?.key ?: ""
            val keyWidth = key.measureTextWidth(tempPaint).toFloat()
            val space = 4f.getDp()
            val percent = bean.line?.todaysummarys?.getOrNull(0)?.value?.toString()
            tempPaint.color = priceColorService.getChangeColor(percent)
            val value = bean.line?.todaysummarys?.getOrNull(0)?.text ?: ""
            val valueWidth = value.measureTextWidth(tempPaint).toFloat()
            // Baseline that vertically centers the 12dp text on y=-24dp.
            val summaryY = -24f.getDp() - (tempPaint.ascent() + tempPaint.descent()) / 2
            val summaryRight = measuredWidth - 32f.getDp()
            // tempPaint is left-aligned after reset(), so subtracting the measured width makes the
            // value end flush at the right edge.
            drawText(value, summaryRight - valueWidth, summaryY, tempPaint)
            // The key goes immediately left of the value with a 4dp gap, in gray. tempPaint's
            // change color is restored afterwards. Key width was measured before the color change,
            // which has no effect on width.
            tempPaint.textWithColor(this, Paint.Align.LEFT, SkinCompatResources.getColor(context, R.color.textGray)) { _ ->
                drawText(key, summaryRight - valueWidth - space - keyWidth, summaryY, tempPaint)
            }

            // This color and stroke width stay on tempPaint and are reused by the line under the
            // bar chart.
            tempPaint.color = context.getSkinColor(R.color.textGray).withAlpha(.2f)
            tempPaint.strokeWidth = 0.5f.getDp()
            drawLine(0f, 0f, measuredWidth - 32f.getDp(), 0f, tempPaint)

        }
        // Bar band starts 203dp below the header: 35 + 100 grid + 20 date row + 48 summary band.
        canvas.withTranslation(16f.getDp(),  headerBottom+35f.getDp()+100f.getDp()+
                48f.getDp()+20f.getDp()) {
            val barHeight = 64f.getDp()
            val barWidth = measuredWidth - 32.getDp()
            // Without inflow data the rest of this block is skipped, including the bar-area date
            // row.
            val netList = bean.line?.netinflow ?: return@withTranslation
            val max = netList.maxOrNull() ?: 0.0
            val min = netList.minOrNull() ?: 0.0
            // The scale is symmetric around zero and uses the larger magnitude, so positive and
            // negative bars share one scale.
            val absMax = Math.max(max.abs(), min.abs())

            // Labels in units of 100,000,000 (亿) or 10,000 (万). Example: absMax 250,000,000 is
            // divided by 100,000,000 and formatted with the 亿 suffix. Values up to 10,000 print
            // raw.
            val maxText = when {
                absMax >= 100_000_000 -> "${(absMax / 100_000_000f).format()}亿"
                absMax > 10_000 -> "${(absMax / 10_000f).format()}万"
                else -> absMax.toString()
            }
            // Unlike maxText, this keeps the sign of min, so a net outflow shows as a negative
            // number at the bottom.
            val minText = when {
                min.abs() >= 100_000_000 -> "${(min / 100_000_000f).format()}亿"
                min.abs() > 10_000 -> "${(min / 10_000f).format()}万"
                else -> min.toString()
            }
            grayHintPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                drawText(maxText, 0f, -fontMetrics.top + 0f, grayHintPaint)
            }
            grayHintPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                drawText(minText, 0f, 64f.getDp() + (-fontMetrics.bottom), grayHintPaint)
            }

            // Moves the origin to the vertical middle of the 64dp band, which is the zero line for
            // the bars. The 3dp horizontal inset keeps the 3dp-wide end bars inside.
            withTranslation(3f.getDp(), barHeight / 2) {

                val drawBarChartWidth = barWidth - 6.getDp()
                // The longest bar reaches 70% of the half-band. Example: 64dp band gives a 22.4dp
                // maximum bar length.
                val drawBarChartHeight = barHeight / 2 * 0.7f
                // Dividing by 59 gives 60 slots at indices 0..59, so the first and last bars sit
                // on the edges. Entries past index 59 are never drawn, and a shorter list leaves
                // trailing slots empty.
                step = drawBarChartWidth / 59f
                for (i in 0..59) {
                    if (i >= netList.size) continue
                    drawNetInBar(canvas, i * step, drawBarChartHeight, absMax, netList[i])
                }
            }

            // Translates the same canvas to the bottom of the bar band. The enclosing
            // withTranslation undoes it when the block ends.
            canvas.translate(0f, 64f.getDp())
            canvas.drawLine(0f, 0f, measuredWidth - 32f.getDp(), 0f, tempPaint)

            // Date axis below the bar chart
            withTranslation(0f, 1.5f.getDp()) {
                // Same four date indices as the upper date row, top-aligned 1.5dp below the bar
                // band's bottom line.
                val startDateStr = bean.line?.date?.getOrNull(0)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
                val startMidDateStr = bean.line?.date?.getOrNull(19)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
                val endMidDateStr = bean.line?.date?.getOrNull(39)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
                val endDateStr = bean.line?.date?.getOrNull(59)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
                val dateStep = (measuredWidth - 32f.getDp()) / 3

                grayHintPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                    drawText(startDateStr, dateStep * 0f, -fontMetrics.top + 0f, grayHintPaint)
                }
                grayHintPaint.textWithColor(this, Paint.Align.CENTER) { fontMetrics ->
                    drawText(startMidDateStr, dateStep * 1f, -fontMetrics.top + 0f, grayHintPaint)
                }
                grayHintPaint.textWithColor(this, Paint.Align.CENTER) { fontMetrics ->
                    drawText(endMidDateStr, dateStep * 2f, -fontMetrics.top + 0f, grayHintPaint)
                }
                grayHintPaint.textWithColor(this, Paint.Align.RIGHT) { fontMetrics ->
                    drawText(endDateStr, dateStep * 3f, -fontMetrics.top + 0f, grayHintPaint)
                }
            }
        }


        // Summary box starts 296.5dp below the header. Its 54dp rounded rectangle is tinted at 10%
        // of the skin gray.
        canvas.withTranslation(
            16f.getDp(), headerBottom+35f.getDp()+100f.getDp()+48f.getDp()+
        93.5f.getDp()+20f.getDp()) {


            val summarys = bean.summarys

            tempPaint.apply {
                reset()
                isAntiAlias = true
                color = SkinCompatResources.getColor(context, R.color.textGray).withAlpha(0.1f)
            }
            val summaryWidth = measuredWidth - 32f.getDp()
            drawRoundRect(
                0f,
                0f,
                summaryWidth,
                54f.getDp(),
                4f.getDp(),
                4f.getDp(),
                tempPaint
            )
            // Four equal columns. Each label starts 16.5dp into its column.
            val itemWidth = summaryWidth / 4
            val log1item1X = itemWidth * 0 + 16.5f.getDp()
            val log1item2X = itemWidth * 1 + 16.5f.getDp()
            val log1item3X = itemWidth * 2 + 16.5f.getDp()
            val log1item4X = itemWidth * 3 + 16.5f.getDp()
            // Keys have their tops 10.5dp below the box top, and values have theirs at 28dp, using
            // -top as the baseline offset.
            val textVerticalPadding = 10.5f.getDp()
            val itemNameVerticalPadding = 28f.getDp()
            tempPaint.color = context.getSkinColor(R.color.textGray)
            tempPaint.textSize = 12f.getDp()
            tempPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                drawText(
                    summarys?.getOrNull(0)?.key ?: "",
                    log1item1X,
                    (-1f) * (fontMetrics.top) + textVerticalPadding,
                    tempPaint
                )
            }
            tempPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                drawText(
                    summarys?.getOrNull(1)?.key ?: "",
                    log1item2X,
                    (-1f) * (fontMetrics.top) + textVerticalPadding,
                    tempPaint
                )
            }
            tempPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                drawText(
                    summarys?.getOrNull(2)?.key ?: "",
                    log1item3X,
                    (-1f) * (fontMetrics.top) + textVerticalPadding,
                    tempPaint
                )
            }
            tempPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                drawText(
                    summarys?.getOrNull(3)?.key ?: "",
                    log1item4X,
                    textVerticalPadding + (-1f) * (fontMetrics.top),
                    tempPaint
                )
            }

            // Bold persists on tempPaint because textWithColor restores only alignment and color.
            // Each value gets its own change color, and an absent value passes an empty string to
            // getChangeColor.
            tempPaint.typeface = Typeface.DEFAULT_BOLD
            tempPaint.textWithColor(
                this,
                Paint.Align.LEFT,
                priceColorService.getChangeColor(summarys?.getOrNull(0)?.value?.toString() ?: "")
            ) { fontMetrics ->
                drawText(
                    summarys?.getOrNull(0)?.text ?: "",
                    log1item1X,
                    (-1f) * (fontMetrics.top) + itemNameVerticalPadding,
                    tempPaint
                )
            }
            tempPaint.textWithColor(
                this,
                Paint.Align.LEFT,
                priceColorService.getChangeColor(summarys?.getOrNull(1)?.value?.toString() ?: "")
            ) { fontMetrics ->
                drawText(
                    summarys?.getOrNull(1)?.text ?: "",
                    log1item2X,
                    (-1f) * (fontMetrics.top) + itemNameVerticalPadding,
                    tempPaint
                )
            }
            tempPaint.textWithColor(
                this,
                Paint.Align.LEFT,
                priceColorService.getChangeColor(summarys?.getOrNull(2)?.value?.toString() ?: "")
            ) { fontMetrics ->
                drawText(
                    summarys?.getOrNull(2)?.text ?: "",
                    log1item3X,
                    (-1f) * (fontMetrics.top) + itemNameVerticalPadding,
                    tempPaint
                )
            }
            tempPaint.textWithColor(
                this,
                Paint.Align.LEFT,
                priceColorService.getChangeColor(summarys?.getOrNull(3)?.value?.toString() ?: "")
            ) { fontMetrics ->
                drawText(
                    summarys?.getOrNull(3)?.text ?: "",
                    log1item4X,
                    itemNameVerticalPadding + (-1f) * (fontMetrics.top),
                    tempPaint
                )
            }

        }
    }

    /**
     * Hides the whole view for null data. The header text update is posted so it runs on a later
     * main-thread pass, after this call returns.
     */
    fun setData(data: JsonRespAStockAnalysis.DataBean.ZjlxBean?) {
        this.setVisible(data != null)
        this.zjlxBean = data
        postInvalidateOnAnimation()

        this.post {
            // Strips the "更新至" prefix and parses the rest as "MM-dd HH:mm". If parsing fails or
            // data is null, the description is cleared and hidden.
            val desc1 = data?.timetext?.replace("更新至", "")?.toDate("MM-dd HH:mm")?.format("MM-dd")

            headerHintView?.findViewById<TextView>(R.id.desc_text)?.let {
                it.text = if (desc1 != null) "更新日期: $desc1" else ""
                it.setVisible(desc1 != null)
            }
        }
    }

    /**
     * Requires exactly the one header child and throws otherwise. The child is laid out at the
     * top-left at its measured size, and its height becomes headerBottom for drawChart.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childCount = getChildCount()
        if (childCount != 1) {
            throw IllegalStateException("BeiXiangZhiJinView错误的childCount ${getChildCount()}")
        }
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            val measuredHeight = childAt.getMeasuredHeight()
            childAt.layout(0, 0, childAt.getMeasuredWidth(), measuredHeight + 0)
            headerBottom = measuredHeight
        }
    }

    /**
     * Throws unless the parent fixes the height, because the chart sections use fixed dp offsets
     * rather than a computed height. Children are measured with the view's own specs, and the
     * width comes from the incoming width spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (getMeasureSpecMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            throw IllegalStateException("")
        }
        val childCount = getChildCount()
        for (index in 0 until childCount) {
            measureChild(getChildAt(index), widthMeasureSpec, heightMeasureSpec)

        }
        setMeasuredDimension(getMeasureSpecSize(widthMeasureSpec), getMeasureSpecSize(getMeasuredHeight()))
    }

    /**
     * Draws four lines at 0, ⅓, ⅔ and the full height of the top..bottom span. Only the span
     * between top and bottom is used, so each line's y is relative to the current origin.
     */
    private fun drawHorizontalGrid(canvas: Canvas, paint: Paint, top: Float, bottom: Float, width: Float) {
        val stepY = (bottom - top) / 3
        repeat(4) {
            canvas.withTranslation(0f, it * stepY) {
                canvas.drawLine(0f, 0f, width, 0f, paint)
            }
        }
    }

    /**
     * Draws four vertical lines at 0, ⅓, ⅔ and the full width, each running from y=0 to bottom.
     */
    private fun drawVerticalGrid(canvas: Canvas, paint: Paint, top: Float, bottom: Float, width: Float) {
        val stepX = width / 3
        repeat(4) {
            canvas.withTranslation(it * stepX, 0f) {
                canvas.drawLine(0f, 0f, 0f, bottom, paint)
            }
        }
    }

    /**
     * Maps each value onto the padded range and builds one path. Nothing is drawn for an empty
     * list.
     */
    private fun drawClosePolyline(
        canvas: Canvas,
        values: List<Float>,
        maxValue: Float,
        minValue: Float,
        height: Float,
        width: Float
    ) {
        if (values.isEmpty()) return
        polyPath.reset()
        val color = context.getSkinColor(R.color.textGray)
        color.let { polyPaint.color = it }
        val step = width / 59f
        for (i in 0..59) {
            if (i < values.size) {
                val x = i * step
                // Higher values sit nearer the top. Example: range 12.2..9.8 with height 100dp
                // puts 12 at (0.2/2.4)·100 ≈ 8.3dp. The caller's padding keeps maxValue !=
                // minValue.
                val y = (maxValue - values[i]) / (maxValue - minValue) * height

                // The first point also gets a 1px circle, drawn as a small ring because polyPaint
                // strokes.
                if (i == 0) {
                    polyPath.addCircle(x, y, 1f, Path.Direction.CW)
                    polyPath.moveTo(x, y)
                } else {
                    polyPath.lineTo(x, y)
                }
            }
        }

        canvas.drawPath(polyPath, polyPaint)
    }

    private fun drawNetInPolyline(
        canvas: Canvas,
        values: List<Float>,
        maxValue: Float,
        minValue: Float,
        height: Float,
        width: Float
    ) {
        // Uses the same path and paint as the close line, so this must follow that draw. Resetting
        // here discards the close line's points.
        polyPath.reset()
        "#FF4C8BFF".toColorInt().let { polyPaint.color = it }
        val step = width / 59f
        for (i in 0..59) {
            // At most 60 points are plotted. An empty list leaves the path empty, so nothing
            // visible is drawn.
            if (i <= values.size - 1) {
                val x = i * step
                val y = (maxValue - values[i]) / (maxValue - minValue) * height
                if (i == 0) {
                    polyPath.addCircle(x, y, 1f, Path.Direction.CW)
                    polyPath.moveTo(x, y)
                } else {
                    polyPath.lineTo(x, y)
                }
            }

        }

        canvas.drawPath(polyPath, polyPaint)
    }
    
    /**
     * Labels each horizontal grid line with its value, from maxValue at the top down in equal
     * steps. Example: 12.2..9.8 gives 12.2, 11.4, 10.6, 9.8.
     */
    private fun drawRightAxisLabels(
        canvas: Canvas,
        textPaint: Paint,
        top: Float,
        bottom: Float,
        height: Float,
        maxValue: Float,
        minValue: Float
    ) {
        val drawGridHeight = height
        // Spacing matches drawHorizontalGrid when given the same top and bottom.
        val gridHeight = (bottom - top) / 3
        val gridMax = maxValue
        val gridMin = minValue
        val gridStep = (gridMax - gridMin) / 3
        repeat(4) {
            canvas.withTranslation(0f, it * gridHeight) {
                // Baseline at -bottom puts each label just above its grid line.
                val text = (gridMax - it * (gridStep)).format().toString()
                textPaint.textWithColor(this, Paint.Align.RIGHT) { fontMetrics ->
                    drawText(text, drawGridHeight, 0f + (-1f) * (fontMetrics.bottom), textPaint)
                }
            }
        }

    }

    /**
     * Same stepping as drawRightAxisLabels, but left-aligned at x=0 and suffixed with %.
     */
    private fun drawLeftPercentLabels(
        canvas: Canvas,
        textPaint: Paint,
        top: Float,
        bottom: Float,
        maxValue: Float,
        minValue: Float
    ) {
        val gridHeight = (bottom - top) / 3
        val gridMax = maxValue
        val gridMin = minValue
        val step = (gridMax - gridMin) / 3
        repeat(4) {
            canvas.withTranslation(0f, it * gridHeight) {
                val text = "${(gridMax - it * step).format()}%"
                textPaint.textWithColor(this, Paint.Align.LEFT) { fontMetrics ->
                    drawText(text, 0f, 0f + (-1f) * (fontMetrics.bottom), textPaint)
                }
            }
        }
    }

    /**
     * Draws one vertical stroke from the zero line. Returning on a zero scale skips every bar when
     * all inflows are zero.
     */
    private fun drawNetInBar(canvas: Canvas, step: Float, chartHeight: Float, maxRemInflow: Double, remInflow: Double) {
        if (maxRemInflow == 0.0) return
        // The negative factor makes positive inflows extend upward, since canvas y grows downward.
        // Example: chartHeight 22.4dp and an inflow of -absMax/2 give +11.2dp, a green bar going
        // down.
        val barHeight = (-chartHeight * (remInflow / maxRemInflow.toFloat())).toFloat()
        canvas.drawLine(step, 0f, step, barHeight, if (remInflow >= 0) redBarChartPaint else greenBarChartPaint)
    }

    // Draws with a temporary text alignment (and optional color), then restores the paint's previous values.
    private inline fun Paint.textWithColor(
        canvas: Canvas,
        align: Paint.Align,
        textColor: Int? = null,
        block: Canvas.(Paint.FontMetrics) -> Unit
    ) {
        // Font metrics do not depend on alignment or color, so reading them before the changes is
        // fine. withSave undoes any canvas transform made by the block.
        val metrics = fontMetrics
        val oldAlign = textAlign
        val oldColor = color
        textAlign = align
        if (textColor != null) color = textColor
        canvas.withSave { block(metrics) }
        textAlign = oldAlign
        color = oldColor
    }

}
