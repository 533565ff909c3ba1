/*
 * Renders a BxzjBean as a panel: an inflated header layout as the only child, plus a canvas-drawn
 * body below it. The body holds a close-price line and an adjustedholdratio line over a shared
 * grid, a 60-slot net-inflow bar chart with date labels, a four-cell summary box and a bottom
 * strip. setData stores the bean, shows or hides the view, requests a redraw and posts the header
 * text update. onLayout records the header's height in headerBottom, and every drawn band except
 * the bottom strip is offset from it, so layout must run before the picture is correct. The
 * companion's drawing helpers share the view's polyPath, polyPaint and tempPaint, so each section
 * resets or reconfigures them before use.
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
import com.priroren.stock.data.entity.JsonRespAStockAnalysis.DataBean.BxzjBean
import com.priroren.stock.kotlin.ktx.abs
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getMeasureSpecMode
import com.priroren.stock.kotlin.ktx.getMeasureSpecSize
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.setVisible
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.withAlpha
import com.priroren.stock.di.ServiceLocator as a
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatFrameLayout
import skin.support.widget.SkinCompatSupportable

/**
 * Both constructor parameters are non-null and have no defaults, so the view is created with
 * attributes, as when inflated from a layout file.
 */
class BeiXiangZiJinView @JvmOverloads constructor(
        context: Context, attr: AttributeSet
) : SkinCompatFrameLayout(context, attr), SkinCompatSupportable {

    val grayPaint: Paint = Paint()
    val grayHintPaint: Paint = Paint()
    /**
     * Grid line paint with a fixed translucent color; applySkin leaves it unchanged.
     */
    val grayGridBgPaint: Paint = Paint()
    val emptyTextPaint: Paint = Paint()//空
    /**
     * Spacing between net-inflow bars, rewritten on every draw as (content width − 6dp) / 59.
     */
    var step: Float = 0f
    var headerHintView: View
    /**
     * Height of the header child, set in onLayout; drawContent uses it as the top of the drawn
     * body.
     */
    var headerBottom: Int = 0
    val redBarChartPaint = Paint()
    val greenBarChartPaint = Paint()
    /**
     * Shared by drawPriceLine and drawRatioLine, each of which resets it, so one line is stroked
     * before the other is built.
     */
    val polyPath = Path()
    val polyPaint: Paint = Paint()
    /**
     * Scratch paint reused across sections; the net-inflow divider relies on the color and stroke
     * the title section leaves in it.
     */
    val tempPaint: Paint = Paint()
    private val priceColorService: PercentColorHelper by a.e(PercentColorHelper::class.java, null, null)


    private var bxzjBean: BxzjBean? = null

    /**
     * Only the d_d paints are refreshed by applySkin; the bar colors stay fixed.
     */
    init {
        grayPaint.color = SkinCompatResources.getColor(context, R.color.d_d)
        grayPaint.textSize = 10f.getDp()
        grayPaint.isAntiAlias = true
        grayHintPaint.color = SkinCompatResources.getColor(context, R.color.d_d)
        grayHintPaint.textSize = 11f.getDp()
        grayHintPaint.isAntiAlias = true
        grayGridBgPaint.color = Color.parseColor("#26919CAD")
        grayGridBgPaint.isAntiAlias = true
        grayGridBgPaint.strokeWidth = 1f.getDp()

        redBarChartPaint.apply {
            strokeWidth = 3f.getDp()
            isAntiAlias = true
            color = "#ffff4d4d".toColorInt()
            style = Paint.Style.STROKE
        }
        greenBarChartPaint.apply {
            strokeWidth = 3f.getDp()
            isAntiAlias = true
            color = "#ff32be7f".toColorInt()
            style = Paint.Style.STROKE
        }

        emptyTextPaint.apply {
            isAntiAlias = true
            color = SkinCompatResources.getColor(context, R.color.d_d)
            textSize = 14f.getDp()
        }

        polyPaint.apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 1f.getDp()
        }

        // A ViewGroup skips onDraw by default, and all chart content is drawn there.
        setWillNotDraw(false)
        headerHintView = LayoutInflater.from(context)
                .inflate(R.layout.bxzj_header, this, false)
        // Added as the only child; onLayout throws if the count is anything other than one.
        addView(headerHintView)
    }

    /**
     * Refreshes only the paints whose colors persist between draws; tempPaint and polyPaint fetch
     * their colors during each draw.
     */
    override fun applySkin() {
        emptyTextPaint.color = SkinCompatResources.getColor(context, R.color.d_d)
        grayPaint.color = SkinCompatResources.getColor(context, R.color.d_d)
        grayHintPaint.color = SkinCompatResources.getColor(context, R.color.d_d)
        postInvalidateOnAnimation()
    }

    /**
     * Does nothing until setData supplies a bean. Each block translates 16dp in and draws within a
     * content width of measuredWidth − 32dp. The bands stack down from headerBottom: 35dp of
     * column titles, a 100dp chart, a 20dp date row, a 48dp title block, the 64dp bar band with
     * its dates, and the summary box.
     */
    fun drawContent(canvas: Canvas) {
        val bxzjLine = bxzjBean ?: return

        /* 上半部分 */
        canvas.withTranslation(16f.getDp(), headerBottom.toFloat()) {
            // Content width; the right title is right-aligned here, ending 16dp from the view's
            // right edge.
            val back2 = measuredWidth.toFloat() - 32.getDp()
            withTextAlign(grayPaint, Paint.Align.LEFT, grayPaint.color) {
                // A baseline at -top puts the top of the text on the translated origin.
                drawText("持股比例", 0f, -it.top + 0f, grayPaint)
            }
            withTextAlign(grayPaint, Paint.Align.RIGHT, grayPaint.color) {
                drawText("收盘价", back2, -it.top + 0f, grayPaint)
            }
        }
        // Grid box: 100dp tall and content-width wide, split into three rows and three columns.
        canvas.withTranslation(16f.getDp(), headerBottom + 35f.getDp()) {
            val back2 = 100f.getDp()
            val back3 = measuredWidth - 32f.getDp()

            drawHorizontalGrid(this, grayGridBgPaint, 0f, back2, back3)
            drawVerticalGrid(this, grayGridBgPaint, 0f, back2, back3)
        }

        canvas.withTranslation(16f.getDp(), headerBottom + 35f.getDp()) {
            val back2 = 100f.getDp()
            val back3 = measuredWidth - 32f.getDp()

            val closeDatas = bxzjLine.line.close
            // An empty series gives 0.0 for both, which takes the flat-range branch below.
            val maxPrice = closeDatas.maxOrNull() ?: 0.0
            val minPrice = closeDatas.minOrNull() ?: 0.0

            val diffPrice = maxPrice - minPrice
            // a flat line still gets some vertical room
            val offset = if (diffPrice == 0.0) 1.0 else diffPrice * 0.1f
            // Example: closes from 10 to 12 give an offset of about 0.2, so the axis runs from
            // about 9.8 to 12.2.
            val maxBack = maxPrice + offset
            val minBack = minPrice - offset

            // The close-price labels are drawn right-aligned at the content's right edge, under
            // the right-hand column title.
            drawLeftAxisLabels(this, grayPaint, 0f, back2, back3, maxBack.toFloat(), minBack.toFloat())
            // Passes the view so the helper can reuse its shared path and line paint.
            drawPriceLine(this@BeiXiangZiJinView, this, closeDatas.map(Double::toFloat), maxBack.toFloat(), minBack.toFloat(), back2, back3)
        }

        canvas.withTranslation(16f.getDp(), headerBottom + 35f.getDp()) {
            val back2 = 100f.getDp()
            val back3 = measuredWidth - 32f.getDp()

            // The ratio series is optional; when it is null, neither its labels nor its line are
            // drawn.
            bxzjLine.line?.adjustedholdratio?.let {
                val maxPrice = (it.maxOrNull() ?: 0.0).toFloat()
                val minPrice = (it.minOrNull() ?: 0.0).toFloat()

                val diffPrice = maxPrice - minPrice
                // A flat ratio series is padded by 0.01 on each side instead of 10% of its range,
                // so max − min stays non-zero in the y mapping.
                val offset = if (diffPrice == 0f) 0.01f else diffPrice * 0.1f
                val maxBack = maxPrice + offset
                val minBack = minPrice - offset

                drawRightAxisLabels(this, grayPaint, 0f, back2, maxBack, minBack)
                drawRatioLine(this@BeiXiangZiJinView, this, it.map(Double::toFloat), maxBack, minBack, back2, back3)
            }
        }

        canvas.withTranslation(16f.getDp(), headerBottom + 35f.getDp() + 100f.getDp()) {
            // Labels for points 0, 19, 39 and 59 of the 60-point x axis; an index past the end or
            // a null anywhere in the chain shows "--".
            val date1 = bxzjLine.line?.date?.getOrNull(0)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
            val date2 = bxzjLine.line?.date?.getOrNull(19)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
            val date3 = bxzjLine.line?.date?.getOrNull(39)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
            val date4 = bxzjLine.line?.date?.getOrNull(59)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"

            // A third of the content width. The four labels sit at 0, 1/3, 2/3 and the full width,
            // aligned left, center, center and right, so the outer ones stay inside.
            val back2 = (measuredWidth - 32f.getDp()) / 3
            val back3 = 10f.getDp()

            withTextAlign(grayHintPaint, Paint.Align.LEFT, grayHintPaint.color) {
                // Subtracting half of (ascent + descent) centers the glyphs on y = 10dp; e.g.
                // ascent −10 and descent 3 put the baseline 3.5px below that line.
                drawText(date1, 0 * back2, back3 + (it.ascent + it.descent) / 2 * -1f, grayHintPaint)
            }
            withTextAlign(grayHintPaint, Paint.Align.CENTER, grayHintPaint.color) {
                drawText(date2, 1 * back2, back3 + (it.ascent + it.descent) / 2 * -1f, grayHintPaint)
            }
            withTextAlign(grayHintPaint, Paint.Align.CENTER, grayHintPaint.color) {
                drawText(date3, 2 * back2, back3 + (it.ascent + it.descent) / 2 * -1f, grayHintPaint)
            }
            withTextAlign(grayHintPaint, Paint.Align.RIGHT, grayHintPaint.color) {
                drawText(date4, 3 * back2, back3 + (it.ascent + it.descent) / 2 * -1f, grayHintPaint)
            }

            tempPaint.color = context.getSkinColor(R.color.d_d).withAlpha(0.2f)
            tempPaint.strokeWidth = 0.5f.getDp()
            // Divider at 20dp, the bottom of this date row.
            drawLine(0f, 20f.getDp(), measuredWidth - 32f.getDp(), 20f.getDp(), tempPaint)
        }

        // Top of the title block: below the header, the 35dp title row and the 100dp chart.
        val top = headerBottom + 35f.getDp() + 100f.getDp()
        /*标题*/
        canvas.withTranslation(16f.getDp(), top + 20f.getDp()) {
            // Reset clears what the date divider left in tempPaint before it is set up for the
            // bold title.
            tempPaint.reset()
            tempPaint.let {
                it.isAntiAlias = true
                it.color = SkinCompatResources.getColor(context, R.color.clr_1E2228)
                it.textSize = 14f.getDp()
                it.typeface = Typeface.DEFAULT_BOLD
            }
            val back2 = 24f.getDp()//textY
            withTextAlign(tempPaint, Paint.Align.LEFT, tempPaint.color) {
                drawText("近60日北向资金趋势", 0f, back2 + (it.ascent + it.descent) / 2 * -1f, tempPaint)
            }

            // Moves to the bottom of the 48dp title block.
            translate(0f, 48f.getDp())
            tempPaint.reset()
            tempPaint.let {
                it.isAntiAlias = true
                it.color = SkinCompatResources.getColor(context, R.color.d_d)
                it.textSize = 12f.getDp()
                it.typeface = Typeface.DEFAULT
            }
            // Overrides the color set just above. These divider settings stay in tempPaint for the
            // net-inflow divider drawn next.
            tempPaint.color = context.getSkinColor(R.color.d_d).withAlpha(0.2f)
            tempPaint.strokeWidth = 0.5f.getDp()
            drawLine(0f, 0f, measuredWidth - 32f.getDp(), 0f, tempPaint)
        }

        /* 净买入 */
        canvas.withTranslation(16f.getDp(), top + 48f.getDp() + 20f.getDp()) {

            val back2 = 64f.getDp()
            val back3 = measuredWidth.toFloat() - 32.getDp()
            // A missing series returns only from this translation block, so the summary box and
            // bottom strip still draw.
            val netinflow = bxzjLine.line?.netinflow ?: return@withTranslation
            var maxValue = netinflow.maxOrNull() ?: 0.0
            val minValue = netinflow.minOrNull() ?: 0.0
            // maxValue becomes the largest magnitude, so one scale fits both directions; for
            // example, extremes of 2e8 and −3e9 give 3e9.
            maxValue = Math.max(maxValue.abs(), minValue.abs())

            // 1_0000_0000 is 100,000,000 and 1_0000 is 10,000; for example, 3e9 is shown as 30
            // formatted, with the 亿 suffix.
            val maxString =
                    when {
                        maxValue >= 1_0000_0000 -> "${(maxValue / 1_0000_0000f).format()}亿"
                        maxValue > 10_000.toDouble() -> "${(maxValue / 1_0000f).format()}万"
                        else -> "$maxValue"
                    }
            // Keeps the sign of the minimum while testing its magnitude; for example, −45,000 is
            // shown as −4.5 formatted, with the 万 suffix.
            val minString =
                    when {
                        minValue.abs() >= 1_0000_0000 -> "${(minValue / 1_0000_0000f).format()}亿"
                        minValue.abs() > 10_000 -> "${(minValue / 1_0000f).format()}万"
                        else -> "$minValue"
                    }

            /* 最大值最小值 */
            withTextAlign(grayHintPaint, Paint.Align.LEFT, grayHintPaint.color) {
                drawText(maxString, 0f, -it.top + 0f, grayHintPaint)
            }
            withTextAlign(grayHintPaint, Paint.Align.LEFT, grayHintPaint.color) {
                // A baseline at 64dp minus the font's bottom puts the minimum label's bottom on
                // the band's bottom edge.
                drawText(minString, 0f, back2 + -it.bottom, grayHintPaint)
            }

            /*柱状图*/
            withTranslation(3f.getDp(), back2 / 2) {
                // At the largest magnitude a bar reaches 70% of the half band, 22.4dp.
                val barChartHeight = back2 / 2 * 0.7f
                // Spreads 60 slots over the width minus 3dp on each side, the first at x = 0 and
                // the last at the inner right edge.
                step = (back3 - 6.getDp()) / 59
                for (i in 0..59) {
                    // A shorter series leaves the remaining slots empty; entries past index 59 are
                    // never drawn.
                    if (i < netinflow.size) {
                        drawBarLine(this@BeiXiangZiJinView, this, i * step, barChartHeight, maxValue, netinflow[i])
                    }
                }
            }

            // Moves to the bottom of the band; this divider uses tempPaint as the title section
            // left it.
            translate(0f, 64f.getDp())
            drawLine(0f, 0f, measuredWidth - 32f.getDp(), 0f, tempPaint)
            // The same four date labels as the upper chart, top-aligned 1.5dp below the divider.
            withTranslation(0f, 1.5f.getDp()) {
                val date1 = bxzjLine.line?.date?.getOrNull(0)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
                val date2 = bxzjLine.line?.date?.getOrNull(19)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
                val date3 = bxzjLine.line?.date?.getOrNull(39)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
                val date4 = bxzjLine.line?.date?.getOrNull(59)?.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"

                val back22 = (measuredWidth - 32f.getDp()) / 3

                withTextAlign(grayHintPaint, Paint.Align.LEFT, grayHintPaint.color) {
                    drawText(date1, 0 * back22, -it.top + 0f, grayHintPaint)
                }
                withTextAlign(grayHintPaint, Paint.Align.CENTER, grayHintPaint.color) {
                    drawText(date2, 1 * back22, -it.top + 0f, grayHintPaint)
                }
                withTextAlign(grayHintPaint, Paint.Align.CENTER, grayHintPaint.color) {
                    drawText(date3, 2 * back22, -it.top + 0f, grayHintPaint)
                }
                withTextAlign(grayHintPaint, Paint.Align.RIGHT, grayHintPaint.color) {
                    drawText(date4, 3 * back22, -it.top + 0f, grayHintPaint)
                }
            }
        }

        // The box starts 93.5dp below the top of the net-inflow band, after the bars, their
        // divider and the date row.
        canvas.withTranslation(16f.getDp(), top + 48f.getDp() + 93.5f.getDp() + 20f.getDp()) {
            // summarys may be null or hold fewer than four entries; each missing cell draws empty
            // strings.
            val data = bxzjLine.summarys

            tempPaint.reset()
            tempPaint.isAntiAlias = true
            tempPaint.color = SkinCompatResources.getColor(context, R.color.d_d)
                    .withAlpha(0.1f)
            val width2 = measuredWidth - 32f.getDp()
            // A 54dp rounded background in d_d at 10% alpha.
            drawRoundRect(0f, 0f, width2, 54f.getDp(), 4f.getDp(), 4f.getDp(), tempPaint)

            // Four equal columns, each text starting 16.5dp inside its column.
            val labelX1 = (width2 / 4) * 0 + 16.5f.getDp()
            val labelX2 = (width2 / 4) * 1 + 16.5f.getDp()
            val labelX3 = (width2 / 4) * 2 + 16.5f.getDp()
            val labelX4 = (width2 / 4) * 3 + 16.5f.getDp()
            val labelY = 10.5f.getDp()
            val valueY = 28f.getDp()
            tempPaint.color = context.getSkinColor(R.color.d_d)
            tempPaint.textSize = 12f.getDp()
            withTextAlign(tempPaint, Paint.Align.LEFT, tempPaint.color) {
                drawText(data?.getOrNull(0)?.key ?: "", labelX1, -it.top + labelY, tempPaint)
            }
            withTextAlign(tempPaint, Paint.Align.LEFT, tempPaint.color) {
                drawText(data?.getOrNull(1)?.key ?: "", labelX2, -it.top + labelY, tempPaint)
            }
            withTextAlign(tempPaint, Paint.Align.LEFT, tempPaint.color) {
                drawText(data?.getOrNull(2)?.key ?: "", labelX3, -it.top + labelY, tempPaint)
            }
            withTextAlign(tempPaint, Paint.Align.LEFT, tempPaint.color) {
                drawText(data?.getOrNull(3)?.key ?: "", labelX4, labelY + -it.top, tempPaint)
            }
            // Values are bold and colored per cell by the change color of that entry's value text;
            // withTextAlign restores the paint color after each cell.
            tempPaint.typeface = Typeface.DEFAULT_BOLD
            withTextAlign(tempPaint, Paint.Align.LEFT, priceColorService.getChangeColor(data?.getOrNull(0)?.value?.toString() ?: "")) {
                drawText(data?.getOrNull(0)?.text ?: "", labelX1, -it.top + valueY, tempPaint)
            }
            withTextAlign(tempPaint, Paint.Align.LEFT, priceColorService.getChangeColor(data?.getOrNull(1)?.value?.toString() ?: "")) {
                drawText(data?.getOrNull(1)?.text ?: "", labelX2, -it.top + valueY, tempPaint)
            }
            withTextAlign(tempPaint, Paint.Align.LEFT, priceColorService.getChangeColor(data?.getOrNull(2)?.value?.toString() ?: "")) {
                drawText(data?.getOrNull(2)?.text ?: "", labelX3, -it.top + valueY, tempPaint)
            }
            withTextAlign(tempPaint, Paint.Align.LEFT, priceColorService.getChangeColor(data?.getOrNull(3)?.value?.toString() ?: "")) {
                drawText(data?.getOrNull(3)?.text ?: "", labelX4, valueY + -it.top, tempPaint)
            }
        }

        // A bottom 8dp strip spanning the full measured width with no 16dp inset, anchored to
        // measuredHeight rather than headerBottom.
        canvas.withTranslation(0f, measuredHeight - 8f.getDp()) {
            tempPaint.reset()
            tempPaint.color = context.getSkinColor(R.color.clr_F5F6FA)
            val back = 8f.getDp()
            drawRect(0f, 0f, measuredWidth.toFloat(), back, tempPaint)
        }
    }

    /**
     * Any exception thrown while drawing is logged and swallowed; sections already drawn stay on
     * the canvas and the later ones are skipped.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            drawContent(canvas)
        } catch (e: Exception) {
            log(e.toString())
        }
    }

    /**
     * The header is placed at the top-left at its measured size, and its height becomes
     * headerBottom, which shifts every drawn band.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Throws unless there is exactly one child, the header added in init.
        if (childCount != 1) throw IllegalStateException("BeiXiangZhiJinView错误的childCount $childCount")
        for (i in 0..(childCount - 1)) {
            val child = getChildAt(i)
            child.layout(0, 0, child.measuredWidth, child.measuredHeight)
            headerBottom = child.measuredHeight
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // The height must be exact, as with a fixed dp size or match_parent under an exact parent;
        // any other mode throws.
        if (getMeasureSpecMode(heightSpec) != MeasureSpec.EXACTLY) {
            throw IllegalStateException("")
        }


        // Children are measured against this view's own specs, so the header can take the full
        // width.
        for (i in 0..(childCount - 1)) {
            val view = getChildAt(i)
            measureChild(view, widthSpec, heightSpec)
        }
        setMeasuredDimension(
                getMeasureSpecSize(widthSpec),
                getMeasureSpecSize(measuredHeight)
        )
    }

    /**
     * A null bean hides the view. The bean is kept for drawContent, and the header text is set in
     * a runnable posted to run after the current message.
     */
    fun setData(bxzjLine: BxzjBean?) {
        setVisible(bxzjLine != null)
        bxzjBean = bxzjLine
        postInvalidateOnAnimation()
        post { updateHeaderHints(bxzjLine) }
    }

    /**
     * Each text falls back to an empty string when the bean, the list entry or the field is
     * missing.
     */
    private fun updateHeaderHints(bxzjLine: BxzjBean?) {
        // Strips the 更新至 prefix, parses the rest as MM-dd HH:mm and keeps only the MM-dd part
        // behind the label; any failed step leaves an empty string.
        val updateTime = bxzjLine?.timetext?.replace("更新至", "")
                ?.toDate("MM-dd HH:mm")?.format("MM-dd")?.let {"更新日期: $it"} ?: ""
        headerHintView.findViewById<TextView>(R.id.tv_stock_detail_fhsp_header_a)?.text = updateTime

        // Only the first summary's hint takes this change color; the second hint keeps its color
        // from the layout.
        val cellsColor = priceColorService.getChangeColor(bxzjLine?.todaysummarys?.getOrNull(0)?.value?.toString())

        val title = bxzjLine?.todaysummarys?.getOrNull(0)?.text ?: ""
        val title2 = bxzjLine?.todaysummarys?.getOrNull(1)?.text ?: ""
        val key = bxzjLine?.todaysummarys?.getOrNull(0)?.key ?: ""
        headerHintView.findViewById<TextView>(R.id.tv_stock_detail_fhsp_header_b)?.text = key
        headerHintView.findViewById<TextView>(R.id.tv_stock_detail_fhsp_header_b_hint)?.let {
            it.text = title
            it.setTextColor(cellsColor)
        }
        val key2 = bxzjLine?.todaysummarys?.getOrNull(1)?.key ?: ""
        headerHintView.findViewById<TextView>(R.id.tv_stock_detail_fhsp_header_c)?.text = key2
        headerHintView.findViewById<TextView>(R.id.tv_stock_detail_fhsp_header_c_hint)?.text = title2

    }

    private companion object {
        // Draws with the given align and color, then restores the paint's previous align and color
        private inline fun Canvas.withTextAlign(
                paint: Paint,
                align: Paint.Align,
                color: Int,
                block: Canvas.(Paint.FontMetrics) -> Unit
        ) {
            // Metrics are read from the paint's current text size and handed to the block for
            // baseline math.
            val fontMetrics = paint.fontMetrics
            val oldAlign = paint.textAlign
            val oldColor = paint.color
            paint.textAlign = align
            paint.color = color
            // withSave undoes any canvas translation the block makes; the paint's align and color
            // are then put back by hand.
            withSave { block(fontMetrics) }
            paint.textAlign = oldAlign
            paint.color = oldColor
        }

        /**
         * Four horizontal lines at 0, 1/3, 2/3 and the full height; with start 0 and height 100dp
         * they fall every 33.3dp.
         */
        private fun drawHorizontalGrid(canvas: Canvas, grayGridBgPaint: Paint, start: Float, height: Float, width: Float) {
            val h = (height - start) / 3
            for (i in 0..3) {
                canvas.withTranslation(0f, i * h) {
                    drawLine(0f, 0f, width, 0f, grayGridBgPaint)
                }
            }
        }

        /**
         * Four vertical lines at 0, 1/3, 2/3 and the full width, each spanning the full grid
         * height.
         */
        private fun drawVerticalGrid(canvas: Canvas, grayGridBgPaint: Paint, start: Float, height: Float, width: Float) {
            val w = width / 3
            for (i in 0..3) {
                canvas.withTranslation(i * w, 0f) {
                    drawLine(0f, 0f, 0f, height, grayGridBgPaint)
                }
            }
        }

        /**
         * Maps up to 60 values to y so that max is at the top and min at the bottom; with max
         * 12.2, min 9.8 and height 100dp, a value of 11 lands at 50dp. The first point adds a
         * circle of radius 1 and starts the polyline, and later points extend it.
         */
        private fun drawPriceLine(view: BeiXiangZiJinView,canvas: Canvas, history: List<Float>, max: Float, min: Float, height: Float, width: Float) {
            if (history.size == 0) return
            view.polyPath.reset()
            val currentColor = view.context.getSkinColor(R.color.d_d)
            val step = width / 59
            for (i in 0..59) {
                // A missing index is skipped, and since indexes only grow this happens only past
                // the end of the list.
                val data = history.getOrNull(i) ?: continue
                val y = (max - data) / (max - min) * height
                if (i == 0) {
                    view.polyPath.addCircle(i * step, y, 1f, Path.Direction.CW)
                    view.polyPath.moveTo(i * step, y)
                } else {
                    view.polyPath.lineTo(i * step, y)
                }
            }
            view.polyPaint.color = currentColor
            canvas.drawPath(view.polyPath, view.polyPaint)
        }

        private fun drawLeftAxisLabels(
                canvas: Canvas,
                grayPaint: Paint,
                start: Float,
                height: Float,
                textCenterX: Float,
                max: Float,
                min: Float
        ) {
            // One label per grid line, from max at the top to min at the bottom, each sitting just
            // above its line because the baseline is raised by the font's bottom.
            val h = (height - start) / 3f
            val step = (max - min) / 3f
            for (i in 0..3) {
                canvas.withTranslation(0f, i * h) {
                    // Example: max 12.2 and min 9.8 give 12.2, 11.4, 10.6 and 9.8 before
                    // formatting.
                    val data = (max - i * step).format()
                    withTextAlign(grayPaint, Paint.Align.RIGHT, grayPaint.color) {
                        drawText(data, textCenterX, -it.bottom + 0f, grayPaint)
                    }
                }
            }
        }


        private fun drawRightAxisLabels(
                canvas: Canvas,
                grayPaint: Paint,
                start: Float,
                height: Float,
                max: Float,
                min: Float
        ) {
            val h = (height - start) / 3f
            val step = (max - min) / 3f
            for (i in 0..3) {
                canvas.withTranslation(0f, i * h) {
                    // Same spacing as the close-price labels, but left-aligned at x = 0 with a
                    // percent sign appended.
                    val data = (max - i * step).format() + "%"
                    withTextAlign(grayPaint, Paint.Align.LEFT, grayPaint.color) {
                        drawText(data, 0f, -it.bottom + 0f, grayPaint)
                    }
                }
            }
        }


        /**
         * Uses the same mapping as drawPriceLine with a fixed color that does not follow the skin;
         * an empty list skips every index and strokes an empty path.
         */
        private fun drawRatioLine(view: BeiXiangZiJinView, canvas: Canvas, history: List<Float>, max: Float, min: Float, height: Float, width: Float) {
            view.polyPath.reset()
            val currentColor = "#FF4C8BFF".toColorInt()
            val step = width / 59
            for (i in 0..59) {
                if (i > history.size - 1) continue
                val data = history[i]
                val y = (max - data) / (max - min) * height
                if (i == 0) {
                    view.polyPath.addCircle(i * step, y, 1f, Path.Direction.CW)
                    view.polyPath.moveTo(i * step, y)
                } else {
                    view.polyPath.lineTo(i * step, y)
                }
            }
            view.polyPaint.color = currentColor
            canvas.drawPath(view.polyPath, view.polyPaint)
        }

        private fun drawBarLine(
                view: BeiXiangZiJinView,
                canvas: Canvas,
                barCenterX: Float,
                barChartHeight: Float,
                max: Double,
                data: Double
        ) {
            // max is the largest magnitude, so zero means every value is zero; returning avoids
            // dividing by zero.
            if (max == 0.0) return
            // Positive values draw upward from the zero line in red and negative ones downward in
            // green; for example, half the max magnitude gives an 11.2dp bar.
            canvas.drawLine(
                    barCenterX,
                    0f,
                    barCenterX,
                    (-barChartHeight * (data / max.toFloat())).toFloat(),
                    if (data >= 0) view.redBarChartPaint else view.greenBarChartPaint
            )
        }
    }
}
