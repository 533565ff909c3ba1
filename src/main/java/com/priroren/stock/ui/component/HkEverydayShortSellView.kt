/*
 * Draws a daily short-selling chart for one stock. It has a header row, a grid where short ratio
 * and closing price share one x axis as two polylines, a row of dates and a strip of bars for
 * short-sold share counts, plus a crosshair on long press that opens a detail box. setData stores
 * the bean and puts showingIndex at the end of its list, and drawContent then shows the up-to-30
 * entries ending just before showingIndex. Horizontal drags in onTouchEvent move showingIndex
 * using the bar spacing that drawContent stores in step, and a long rightward drag at the oldest
 * entries asks OnLoadMoreListener2 for more. addMoreData prepends that data, and
 * dispatchTouchEvent decides from the first pixels of movement whether the parent may take the
 * gesture.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespHkAnalysisTotal
import com.priroren.stock.kotlin.ktx.*
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable
import kotlin.math.max
import kotlin.math.min

/**
 * Needs an exact height, which onMeasure checks. Its one child is the inflated header hint, laid
 * at the top, and that child's height becomes headerBottom, the y where all chart drawing starts.
 */
class HkEverydayShortSellView(c: Context, attrs: AttributeSet) : FrameLayout(c, attrs), SkinCompatSupportable {
    val crossLinePaint: Paint
    /**
     * Text paint for the crosshair detail box. Its color is fixed, so applySkin leaves it alone.
     */
    val detailPaint: Paint = Paint().apply {
        color = Color.parseColor("#ffcad9ef")
        isAntiAlias = true
        textSize = 10f.dp
    }
    val grayPaint: Paint
    val grayHintPaint: Paint

    val grayGridBgPaint: Paint
    val barChartPaint: Paint
    val emptyTextPaint: Paint
    val blackBgPaint: Paint
    /**
     * Shared by both polylines. Each polyline method resets and rebuilds it, so the lines must be
     * drawn one after the other.
     */
    val polyPath: Path
    /**
     * Its color is set by each polyline method just before drawing.
     */
    val polyPaint: Paint
    private var shortSellData: JsonRespHkAnalysisTotal.DataBean.ShortSellBean? = null
    /**
     * Exclusive end of the visible window into shortSellData.list. drawContent shows the indices
     * from max(0, showingIndex - 30) up to showingIndex.
     */
    var showingIndex = 0
    var drawCrossLine = false
    /**
     * Measured height of the header child, set in onLayout. All chart y offsets are measured from
     * it.
     */
    var headerBottom = 0
    /**
     * Pixel spacing between bars. drawContent writes it and onTouchEvent reads it to turn drag
     * distance into an index shift. It stays 0 until a window with data has been drawn.
     */
    var step = 0f
    private var loadMoreListener: OnLoadMoreListener2? = null
    /**
     * Set once a move passes 5 px, so dispatchTouchEvent decides the gesture direction only once
     * per touch.
     */
    var isTouchDetermined = false
    var downPoint: Pair<Float, Float> = Pair(0f, 0f)
    var movingPoint: Pair<Float, Float> = Pair(0f, 0f)
    /**
     * showingIndex as it was when the current touch began. Drag offsets are applied to this value,
     * so the window follows the total drag distance rather than adding up each move.
     */
    var oldIndex = 1
    /**
     * Scaled once in init to 95x75dp. drawEmptyHint draws it.
     */
    var emptyBitmap: Bitmap

    var headerHintView: View

    val mGestureDetector: GestureDetector

    init {
        // A ViewGroup skips onDraw by default, so without this the chart would never paint.
        setWillNotDraw(false)
        crossLinePaint = Paint().apply {
            color = Color.parseColor("#8093A2B8")
            strokeWidth = 1f.dp
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        grayPaint = Paint().apply {
            color = SkinCompatResources.getColor(context, R.color.color_text_gray)
            textSize = 10f.dp
            isAntiAlias = true
        }
        grayHintPaint = Paint().apply {
            color = SkinCompatResources.getColor(context, R.color.color_text_gray)
            textSize = 11f.dp
            isAntiAlias = true
        }
        grayGridBgPaint = Paint().apply {
            color = Color.parseColor("#26919CAD")
            isAntiAlias = true
            strokeWidth = 1f.dp
        }
        barChartPaint = Paint().apply {
            strokeWidth = 6f.dp
            isAntiAlias = true
            color = Color.parseColor("#ff4c8bff")
            style = Paint.Style.STROKE
        }
        emptyTextPaint = Paint().apply {
            isAntiAlias = true
            color = SkinCompatResources.getColor(context, R.color.color_text_gray)
            textSize = 14f.dp
        }
        blackBgPaint = Paint().apply {
            // The popup background color is chosen by isDayMode. applySkin repeats the same choice
            // when the skin changes.
            color =
                if (isDayMode()) Color.parseColor("#e6212832") else Color.parseColor("#e6313d50")
            isAntiAlias = true
        }
        polyPath = Path()
        polyPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 1f.dp
        }
        // Inflated without attaching and then added, so onMeasure and onLayout handle it as the
        // only child.
        headerHintView = LayoutInflater.from(c)
            .inflate(R.layout.hk_everyday_shortsell_hint, this, false)
        addView(headerHintView)
        emptyBitmap = Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(resources, R.drawable.img_hk_short_sell_empty),
            95.dp,
            75.dp,
            true
        )
        mGestureDetector = GestureDetector(
            c,
            object : GestureDetector.SimpleOnGestureListener() {
                // A long press turns on the crosshair at the finger's down position. Further long
                // presses while it is shown do nothing.
                override fun onLongPress(e: MotionEvent) {
                    if (drawCrossLine) {
                        return
                    }
                    drawCrossLine = true
                    movingPoint = downPoint
                    postInvalidateOnAnimation()
                }

                // A tap hides the crosshair if it is shown, and the tap is always consumed.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    if (drawCrossLine) {
                        drawCrossLine = false
                        postInvalidateOnAnimation()
                    }
                    return true
                }

                // Returning true here lets the detector see the rest of the gesture, which
                // long-press and tap detection need.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }
            })


    }

    // 保存画布后平移，执行完 block 再恢复
    private inline fun Canvas.translate(x: Float, y: Float, block: Canvas.() -> Unit) {
        // Restoring to the saved count also undoes any plain translate or clip done inside block.
        // drawContent relies on this around the crosshair box.
        val checkpoint = save()
        try {
            translate(x, y)
            block()
        } finally {
            restoreToCount(checkpoint)
        }
    }

    // 按指定对齐方式绘制文字，baselineOffset 根据字体度量计算基线偏移，绘制后恢复画笔的对齐和颜色
    private inline fun Canvas.drawTextAt(
        x: Float,
        y: Float,
        text: String,
        paint: Paint,
        align: Paint.Align,
        color: Int? = null,
        baselineOffset: (Paint.FontMetrics) -> Float
    ) {
        // The metrics go to baselineOffset. Returning -top puts the text's top at y, and returning
        // -bottom puts its lowest extent at y.
        val fontMetrics = paint.fontMetrics
        val oldAlign = paint.textAlign
        val oldColor = paint.color
        paint.textAlign = align
        if (color != null) {
            paint.color = color
        }
        val checkpoint = save()
        try {
            drawText(text, x, y + baselineOffset(fontMetrics), paint)
        } finally {
            restoreToCount(checkpoint)
        }
        // Align and color are put back because these paints are shared by many draw calls.
        paint.textAlign = oldAlign
        paint.color = oldColor
    }

    private fun drawEmptyHint(view: HkEverydayShortSellView, canvas: Canvas) {
        // The two 75dp halves cancel, so the image top is 74.5dp. The caption at 149.5dp then
        // begins exactly where the 75dp image ends.
        val top = 74.5f.dp + 75f.dp / 2 - 75f.dp / 2
        // Centers the 95dp image horizontally.
        val left = view.measuredWidth / 2 - 95f.dp / 2f

        canvas.drawBitmap(view.emptyBitmap, left, top, view.emptyTextPaint)

        canvas.drawTextAt(
            (view.measuredWidth / 2).toFloat(), 149.5f.dp,
            "暂无数据或此经济商未在CCASS披露持仓",
            view.emptyTextPaint,
            Paint.Align.CENTER
        ) { -it.top }
    }

    private fun Canvas.drawHorizontalGrid(paint: Paint, left: Float, top: Float, right: Float) {
        // Callers pass left = 0 and top = grid height, so the four lines fall at 0, 1/3, 2/3 and
        // the full height. A 100dp grid gives rows about 33.3dp apart.
        val vHeight = (top - left) / 3
        for (i in 0..3) {
            translate(0f, i * vHeight) {
                drawLine(0f, 0f, right, 0f, paint)
            }
        }
    }

    private fun Canvas.drawVerticalGrid(paint: Paint, left: Float, top: Float, right: Float) {
        // Draws four vertical lines at 0, right/3, 2·right/3 and right, each top tall.
        val vWidth = right / 3
        for (i in 0..3) {
            translate(i * vWidth, 0f) {
                drawLine(0f, 0f, 0f, top, paint)
            }
        }
    }

    private fun Canvas.drawSkinPolyline(
        view: HkEverydayShortSellView,
        values: List<Float>,
        leftMax: Float,
        leftMin: Float,
        headerBottom: Float,
        gridWidth: Float
    ) {
        view.polyPath.reset()
        val lineColor = view.context.getSkinColor(R.color.color_text_gray)
        // Dividing by 29 gives 30 slots, with slot 0 at x = 0 and slot 29 at gridWidth. Entries
        // past values.size are skipped, so a short window draws a shorter line from the left.
        val width = gridWidth / 29
        for (i in 0..29) {
            if (i <= values.size - 1) {
                // Maps leftMax to y = 0 and leftMin to the bottom. For example, max 12, min 8,
                // value 11 and height 100 give ratio 0.25 and y = 25. drawContent pads the range,
                // so the divisor is not zero there.
                val ratio = (leftMax - values[i]) / (leftMax - leftMin)
                val y = ratio * headerBottom

                //画点
                if (i == 0) {
                    // The first point also gets a radius-1 circle, so a one-entry window still
                    // shows a mark.
                    view.polyPath.addCircle(i * width, y, 1f, Path.Direction.CW)
                    view.polyPath.moveTo(i * width, y)
                } else {
                    view.polyPath.lineTo(i * width, y)
                }
            }
        }
        view.polyPaint.color = lineColor
        drawPath(view.polyPath, view.polyPaint)
    }

    private fun Canvas.drawLeftAxisLabels(
        paint: Paint,
        left: Float,
        top: Float,
        rightMax: Float,
        rightMin: Float
    ) {
        // Uses the same row spacing as the grid. Label i shows rightMax - i * per, so a range of
        // 0.12 to 0.06 gives 0.12, 0.10, 0.08 and 0.06 from top to bottom, each sitting just above
        // its grid line.
        val vHeight = (top - left) / 3
        val per = (rightMax - rightMin) / 3
        for (i in 0..3) {
            translate(0f, i.toFloat() * vHeight) {
                drawTextAt(
                    0f,
                    0f,
                    (rightMax - i * per).toPercentString(),
                    paint,
                    Paint.Align.LEFT
                ) { -it.bottom }
            }
        }
    }

    private fun Canvas.drawBluePolyline(
        view: HkEverydayShortSellView,
        values: List<Float>,
        leftMax: Float,
        leftMin: Float,
        headerBottom: Float,
        gridWidth: Float
    ) {
        view.polyPath.reset()
        // Uses the same slot spacing and value-to-y mapping as drawSkinPolyline, but with a fixed
        // color.
        val lineColor = Color.parseColor("#FF4C8BFF")
        val width = gridWidth / 29
        for (i in 0..29) {
            if (i <= values.size - 1) {
                val ratio = (leftMax - values[i]) / (leftMax - leftMin)
                val y = ratio * headerBottom

                if (i == 0) {
                    view.polyPath.addCircle(i * width, y, 1f, Path.Direction.CW)
                    view.polyPath.moveTo(i * width, y)
                } else {
                    view.polyPath.lineTo(i * width, y)
                }
            }
        }
        view.polyPaint.color = lineColor
        drawPath(view.polyPath, view.polyPaint)
    }

    private fun Canvas.drawRightAxisLabels(
        paint: Paint,
        left: Float,
        top: Float,
        right: Float,
        rightMax: Float,
        rightMin: Float
    ) {
        // Same values and spacing as the left labels, but right-aligned at x = right and formatted
        // with format().
        val vHeight = (top - left) / 3
        val per = (rightMax - rightMin) / 3
        for (i in 0..3) {
            translate(0f, i.toFloat() * vHeight) {
                drawTextAt(
                    right,
                    0f,
                    (rightMax - i * per).format().toString(),
                    paint,
                    Paint.Align.RIGHT
                ) { -it.bottom }
            }
        }
    }

    private fun Canvas.drawVolumeBar(
        view: HkEverydayShortSellView,
        x: Float,
        height: Float,
        maxValue: Int,
        value: Int
    ) {
        // A window whose counts are all 0 gives maxValue 0, and returning early skips the
        // division.
        if (maxValue == 0) {
            return
        }
        // The canvas origin sits on the bar baseline, so a negative y grows the bar upward. A
        // value half of maxValue with height 44.8dp draws a 22.4dp bar.
        drawLine(x, 0f, x, -height * (value.toFloat() / maxValue), view.barChartPaint)
    }

    fun addMoreData(appendData: List<JsonRespHkAnalysisTotal.DataBean.ShortSellBean.ListBean>) {
        // Does nothing when no list is loaded or the list is empty.
        val list = shortSellData?.list ?: return
        if (list.size == 0) {
            return
        }
        // Older entries go in front, so every existing index moves up by appendData.size.
        list.addAll(0, appendData)
        // Keeps the same entries on screen. For example, showingIndex 30 plus 20 prepended entries
        // becomes 50, and the window is still the former indices 0 to 29, now at 20 to 49.
        showingIndex += appendData.size
    }

    override fun applySkin() {
        // Re-reads the skin color for the text paints. The crosshair, grid, bar and detail paints
        // keep their fixed colors.
        emptyTextPaint.color = SkinCompatResources.getColor(context, R.color.color_text_gray)
        grayPaint.color = SkinCompatResources.getColor(context, R.color.color_text_gray)
        grayHintPaint.color = SkinCompatResources.getColor(context, R.color.color_text_gray)
        blackBgPaint.color =
            if (isDayMode()) Color.parseColor("#e6212832") else Color.parseColor("#e6313d50")
        postInvalidateOnAnimation()
    }

    /**
     * Used both for each bar's height and for the window maximum the bars are scaled against.
     */
    fun JsonRespHkAnalysisTotal.DataBean.ShortSellBean.ListBean.parseShortNum(): Int {
        val numString = shortNum
        return numString.moneyStringToInt()
    }

    fun drawContent(canvas: Canvas) {
        val data = shortSellData
        // A null bean or null list shows the empty hint instead of the chart.
        if (data?.list == null) return drawEmptyHint(this, canvas)
        //top-left headers
        canvas.translate(16f.dp, headerBottom.toFloat()) {
            // Width inside the 16dp side margins, where the right header label ends.
            val width = measuredWidth.toFloat() - (16 * 2).dp

            canvas.drawTextAt(0f, 0f, "持股比例", grayPaint, Paint.Align.LEFT) { -it.top }
            canvas.drawTextAt(width, 0f, "收盘价(HKD)", grayPaint, Paint.Align.RIGHT) { -it.top }
        }

        //從這裡開始画折线图...
        val start = showingIndex
        // For example, showingIndex 45 shows entries 15 to 44, and 12 shows entries 0 to 11.
        val startIndex = if (start >= 30) start - 30 else 0
        val showingDatas = data.list.subList(startIndex, showingIndex)
        // An empty list leaves showingIndex at 0, so the window is empty and returns here before
        // the max and min lookups below.
        if (showingDatas.size <= 0) {
            return drawEmptyHint(this, canvas)
        }
        // Closes go through parseFloatSafe, so unparseable prices count as 0. Prices are compared
        // by absolute value.
        val maxCloseBean = showingDatas.maxByOrNull { (it.close.parseFloatSafe()).abs() }!!
        val maxClose = (maxCloseBean.close.parseFloatSafe()).abs()
        val minCloseBean = showingDatas.minByOrNull { (it.close.parseFloatSafe()).abs() }!!
        val minClose = (minCloseBean.close.parseFloatSafe()).abs()
        val maxShortRatio = showingDatas.maxByOrNull { it.shortRatio.percentToFloat() }!!
        val maxShortRatioValue = maxShortRatio.shortRatio.percentToFloat()
        val minShortRatio = showingDatas.minByOrNull { it.shortRatio.percentToFloat() }!!
        val minShortRatioValue = minShortRatio.shortRatio.percentToFloat()
        val maxProfitBean = showingDatas.maxByOrNull { it.parseShortNum() }!!
        val maxProfit = maxProfitBean.parseShortNum()
        val minProfitBean = showingDatas.minByOrNull { it.parseShortNum() }!!
        val minProfit = minProfitBean.parseShortNum()

        // Pads the price range by 10% on each side, or by 1 when all closes are equal. Closes from
        // 8 to 12 give an axis of 7.6 to 12.4, and all closes at 10 give 9 to 11.
        val per1 =
            (maxClose - minClose).run { if (this == 0f) 1f else this * 0.1f }
        val rightMax = maxClose + per1
        val rightMin = minClose - per1


        // The short ratio range gets the same 10% padding, or 0.01 when it is flat, so the
        // polyline divisor is never zero.
        val per2 = (maxShortRatioValue - minShortRatioValue).run {
            if (this == 0f) .01f else this * 0.1f
        }
        val leftMax = maxShortRatioValue + per2
        val leftMin = minShortRatioValue - per2

        // Largest absolute short count in the window. The bars are scaled against it.
        val volumePerMax = max(maxProfit.abs(), minProfit.abs())

        // The grid starts 35dp below the header, leaving room for the header labels.
        canvas.translate(16f.dp, headerBottom + 35f.dp) {
            //从这里开始画图
            val gridHeight = 100f.dp
            val gridWidth = measuredWidth - 32f.dp
            //draw horizontal grid lines
            canvas.drawHorizontalGrid(grayGridBgPaint, 0f, gridHeight, gridWidth)
            //draw vertical grid lines
            canvas.drawVerticalGrid(grayGridBgPaint, 0f, gridHeight, gridWidth)

            //左侧百分比
            canvas.drawLeftAxisLabels(grayPaint, 0f, gridHeight, leftMax, leftMin)
            //右侧价格
            canvas.drawRightAxisLabels(
                grayPaint,
                0f,
                gridHeight,
                gridWidth,
                rightMax,
                rightMin
            )

            //底部的日期
            canvas.translate(0f, gridHeight) {
                //3个date-label +1个last-day
                val per = gridWidth / 3

                // 数据越多绘制的日期标签越多
                val drawCount = when {
                    // The number of labels grows with the window: up to 6 entries gives none, 7 to
                    // 9 gives one, 10 to 19 gives two, 20 to 29 gives three, and 30 gives four.
                    // drawCount is the last label index, not the count.
                    showingDatas.size <= 6 -> -1
                    showingDatas.size < 10 -> 0
                    showingDatas.size <= 19 -> 1
                    showingDatas.size < 30 -> 2
                    else -> 3
                }
                if (drawCount >= 0) {
                    for (index in 0..drawCount) {
                        val align = when (index) {
                            0 -> Paint.Align.LEFT
                            3 -> Paint.Align.RIGHT
                            else -> Paint.Align.CENTER
                        }

                        //去index映射对应的数组值
                        val dataIndex = when (index) {
                            // Labels sit at thirds of the grid and name window entries 0, 9, 19
                            // and 29. The size check below skips entries the window lacks.
                            0 -> 0
                            1 -> 9
                            2 -> 19
                            3 -> 29
                            else -> error("system error")
                        }
                        if (dataIndex < showingDatas.size) {
                            val showingData = showingDatas[dataIndex]
                            // Each label is placed 10dp below the grid bottom. The metrics offset
                            // centers the text vertically on that line.
                            translate(index * per, 10f.dp) {
                                canvas.drawTextAt(
                                    0f,
                                    0f,
                                    showingData.date.toDate("yyyy-MM-dd")
                                        ?.format("MM-dd")
                                        ?: "--",
                                    grayHintPaint,
                                    align
                                ) { (it.ascent + it.descent) / 2 * -1f }
                            }
                        }
                    }
                }
                //draw bottom line
                canvas.drawLine(0f, 20f.dp, gridWidth, 20f.dp, grayGridBgPaint)
            }
            //至此,坐标轴已经绘制完...

            //连接持股线
            val links = showingDatas.map { it.shortRatio.percentToFloat() }
            // Both polylines are shifted 3dp in and narrowed by 6dp. This matches the bar strip's
            // inset and spacing, so each point lines up over its bar.
            canvas.translate(3f.dp, 0f.dp) {
                drawBluePolyline(this@HkEverydayShortSellView, links, leftMax, leftMin, gridHeight, gridWidth - 6f.dp)
            }

            //连接价格线
            val links2 = showingDatas.map { (it.close.parseFloatSafe()).abs() }
            canvas.translate(3f.dp, 0f.dp) {
                drawSkinPolyline(this@HkEverydayShortSellView, links2, rightMax, rightMin, gridHeight, gridWidth - 6f.dp)
            }

        }
        //底部的Volume
        canvas.translate(
            16f.dp,
            headerBottom + 158f.dp
        ) {
            //从这里开始画图
            val volumeHei = 64f.dp
            val gridWidth = measuredWidth.toFloat() - (16 * 2).dp
            // Scale label for the bars. For example, 250,000,000 becomes 2.5 before format(), with
            // the larger unit suffix, and 25,000 becomes 2.5 with the smaller one. Counts up to
            // 10,000 print as they are.
            val left29Title =
                if (volumePerMax >= 100_000_000) "${(volumePerMax / 100_000_000f).format()}亿股"
                else if (volumePerMax > 10_000) "${(volumePerMax / 10_000f).format()}万股"
                else "${volumePerMax}股"
            drawTextAt(0f, 0f, left29Title, grayHintPaint, Paint.Align.LEFT) { -it.top }
            //柱状图
            canvas.translate(3f.dp, volumeHei) {
                val step = (gridWidth - 6.dp) / 29
                // Saved for onTouchEvent, which divides the drag distance by it.
                this@HkEverydayShortSellView.step = step
                for (i in 0..29) {
                    if (i >= showingDatas.size) {
                        break
                    }
                    canvas.drawVolumeBar(
                        this@HkEverydayShortSellView,
                        i * step,
                        volumeHei * 0.7f,
                        volumePerMax,
                        (showingDatas[i].parseShortNum()).abs()
                    )
                }
            }
        }
        //至此图表绘制完...

        //十字架
        if (drawCrossLine) {
            // Set while drawing the vertical line and reused to pick the detail box's entry and
            // side.
            var currentIndex = 0
            canvas.translate(16f.dp, 0f) {
                val movingPoint1 = movingPoint
                // In coordinates already shifted 16dp right, this clip keeps the crosshair inside
                // the chart width, from the grid top down.
                clipRect(
                    0f.dp,
                    headerBottom + 35f.dp,
                    measuredWidth - 32f.dp,
                    measuredHeight.toFloat()
                )
                // The touch y needs no adjustment, because the canvas is shifted only in x.
                canvas.drawLine(
                    0f, movingPoint1.second,
                    measuredWidth.toFloat(), movingPoint1.second,
                    crossLinePaint
                )
                translate(3f.dp, 0f.dp) {
                    var leftSeek = 0f
                    val leftMoveRange =
                        (measuredWidth - 32f.dp - 6f.dp) / 29f
                    var index = 0
                    // Steps one slot at a time until past the touch x minus the 16dp margin. A
                    // touch within half a slot of the left edge stays at 0. For example, with 10px
                    // slots and a 23px offset the loop stops after three steps at index 3.
                    if ((movingPoint1.first - 16f.dp) >= leftMoveRange / 2) {
                        while (leftSeek < movingPoint1.first - 16f.dp) {
                            leftSeek += leftMoveRange
                            index++
                        }
                    }
                    // Bounded with comfirmInRange between 0 and size - 1, so the index is used
                    // only for entries in the window.
                    currentIndex = index.comfirmInRange(0, showingDatas.size - 1)
                    val leftPos = currentIndex * leftMoveRange

                    canvas.drawLine(
                        leftPos, 0f, leftPos, measuredHeight.toFloat(),
                        crossLinePaint
                    )
                }
            }
            canvas.translate(0f, 36f.dp) {
                //rect
                val rect = RectF(
                    0f,
                    0f,
                    136f.dp,
                    114f.dp
                )
                //移动到左侧还是右侧
                if (currentIndex > 14) {
                    // When the crosshair is in the right half (index above 14), the box goes on
                    // the left. Otherwise it goes at the right edge with a 16dp margin. The
                    // enclosing block's restore undoes these plain translate calls.
                    canvas.translate(16f.dp, 0f)
                } else {
                    canvas.translate(
                        measuredWidth - (rect.right + 16f.dp),
                        0f
                    )
                }
                canvas.drawRoundRect(
                    rect,
                    2f.dp,
                    2f.dp,
                    blackBgPaint
                )

                canvas.translate(8f.dp, 7.5f.dp) {
                    // Seven rows share the box height minus 16dp, so each row is (114 - 16) / 7 =
                    // 14dp.
                    val per4CrossTop = (rect.bottom - rect.top - 16f.dp) / 7
                    drawDetailRows(this, showingDatas, currentIndex, per4CrossTop, rect)
                }

            }

        }
    }

    /**
     * Draws seven labels on the left and the selected entry's values right-aligned at rect.right -
     * 16dp. With the caller's 8dp shift, the values end 8dp inside the box's right edge. Null
     * fields show a dash placeholder.
     */
    private fun Canvas.drawDetailRows(
        canvas: Canvas,
        showingDatas: List<JsonRespHkAnalysisTotal.DataBean.ShortSellBean.ListBean>,
        currentIndex: Int,
        per4CrossTop: Float,
        rect: RectF
    ) {
        canvas.drawTextAt(0f, per4CrossTop * 0, "日期", detailPaint, Paint.Align.LEFT) { -it.top }
        canvas.drawTextAt(0f, per4CrossTop * 1, "沽空比例", detailPaint, Paint.Align.LEFT) { -it.top }
        canvas.drawTextAt(0f, per4CrossTop * 2, "沽空股数", detailPaint, Paint.Align.LEFT) { -it.top }
        canvas.drawTextAt(0f, per4CrossTop * 3, "成交股数", detailPaint, Paint.Align.LEFT) { -it.top }
        canvas.drawTextAt(0f, per4CrossTop * 4, "沽空均价", detailPaint, Paint.Align.LEFT) { -it.top }
        canvas.drawTextAt(0f, per4CrossTop * 5, "收盘价", detailPaint, Paint.Align.LEFT) { -it.top }
        canvas.drawTextAt(0f, per4CrossTop * 6, "收盘涨跌幅", detailPaint, Paint.Align.LEFT) { -it.top }

        // currentIndex was already bounded to the window by the crosshair code.
        val currentInfo = showingDatas[currentIndex]

        //右侧的数值
        val rightPos = rect.right - 16f.dp
        canvas.drawTextAt(
            rightPos,
            per4CrossTop * 0,
            currentInfo.date ?: "- -",
            detailPaint,
            Paint.Align.RIGHT
        ) { -it.top }
        canvas.drawTextAt(
            rightPos,
            per4CrossTop * 1,
            currentInfo.shortRatio ?: "- -",
            detailPaint,
            Paint.Align.RIGHT
        ) { -it.top }
        canvas.drawTextAt(
            rightPos,
            per4CrossTop * 2,
            currentInfo.shortNum ?: "- -",
            detailPaint,
            Paint.Align.RIGHT
        ) { -it.top }
        // vol is printed with toString and has no placeholder.
        canvas.drawTextAt(
            rightPos,
            per4CrossTop * 3,
            currentInfo.vol.toString(),
            detailPaint,
            Paint.Align.RIGHT
        ) { -it.top }
        canvas.drawTextAt(
            rightPos,
            per4CrossTop * 4,
            currentInfo.shortAvgPrice ?: "--",
            detailPaint,
            Paint.Align.RIGHT
        ) { -it.top }

        val upDownRate = currentInfo.upDownRate
        // A null rate keeps the paint's own color. A rate of zero or above uses one color and a
        // negative rate the other, for both the close and the rate rows.
        val fillColor = if (upDownRate == null) {
            null
        } else {
            if (upDownRate.percentToFloat() >= 0f) {
                Color.parseColor("#ff4d4d")
            } else {
                Color.parseColor("#32be7f")
            }
        }
        canvas.drawTextAt(
            rightPos,
            per4CrossTop * 5,
            currentInfo.close ?: "- -",
            detailPaint,
            Paint.Align.RIGHT,
            fillColor
        ) { -it.top }
        canvas.drawTextAt(
            rightPos,
            per4CrossTop * 6,
            upDownRate ?: "- -",
            detailPaint,
            Paint.Align.RIGHT,
            fillColor
        ) { -it.top }
    }

    /**
     * Null or unparseable text gives 0f instead of throwing.
     */
    private inline fun String?.parseFloatSafe(): Float {
        if (this == null) {
            return 0f
        }
        return try {
            toFloat()
        } catch (e: Exception) {
            0f
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps the parent from intercepting until the gesture's direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
                isTouchDetermined = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isTouchDetermined) {
                    // downPoint was stored by onTouchEvent on ACTION_DOWN, which runs after this
                    // dispatch.
                    val mPoint = ev.point()
                    val xDistance = (mPoint.first - downPoint.first).abs()
                    val yDistance = (mPoint.second - downPoint.second).abs()
                    val xChanged = xDistance >= 5f
                    val yChanged = yDistance >= 5f
                    if (xChanged || yChanged) {
                        isTouchDetermined = true
                        // A mostly horizontal move keeps the gesture here for scrolling the chart,
                        // and a mostly vertical one lets the parent scroll. For example, dx 8 and
                        // dy 3 keep it here, and ties count as horizontal.
                        parent.requestDisallowInterceptTouchEvent(xDistance >= yDistance)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Intercepting every event sends all touches to this view's onTouchEvent, so the header child
     * never receives them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * Any exception from drawContent is logged, and the frame stays partly drawn rather than
     * crashing.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            drawContent(canvas)
        } catch (e: Exception) {
            log(e.toString())
        }
    }

    /**
     * Places each child at the top-left at its measured size. With the single header child,
     * headerBottom becomes that child's height.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            val height = childAt.measuredHeight
            childAt.layout(0, 0, childAt.measuredWidth, height)
            headerBottom = height
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Throws IllegalStateException unless the parent gives an exact height.
        check(heightMeasureSpec.measureSpecMode == MeasureSpec.EXACTLY) { "" }
        for (i in 0 until childCount) {
            // Each child gets the full width spec and an exact 27dp height.
            measureChild(getChildAt(i), widthMeasureSpec, 27.dp.toExactlyModeSize)
        }
        setMeasuredDimension(
            widthMeasureSpec.measureSpecSize,
            measuredHeight.measureSpecSize
        )

    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The detector gets each event first, so long press and tap are detected alongside the
        // drag handling below.
        mGestureDetector.onTouchEvent(ev)
        //跟随手移动,并且在longPress下不相应手势移动
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val mPoint = ev.point()
                downPoint = mPoint
                movingPoint = mPoint
                // Snapshot that the drag offsets below are added to.
                oldIndex = showingIndex
                if (drawCrossLine) {
                    // Any new touch hides a crosshair that is showing.
                    drawCrossLine = false
                    postInvalidateOnAnimation()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val mPoint = ev.point()
                movingPoint = mPoint

                // While the crosshair is shown, moves only redraw it at the finger, and the window
                // does not scroll.
                if (drawCrossLine) {
                    postInvalidateOnAnimation()
                    return true
                }

                shortSellData?.let { data ->
                    val offsetX = mPoint.first - downPoint.first
                    // Dragging right (positive dx) lowers showingIndex toward older entries. With
                    // a 10px step, a 35px drag right gives -3.5, which truncates to -3.
                    val offset = -offsetX / step
                    var index = offset.toInt()
                    showingIndex = oldIndex + index
                    //范围检测
                    val minLength = min(30, data.list.size)
                    // The bounds are min(30, size) and size. For example, 100 entries give 30 and
                    // 100, so a full window stays on screen.
                    val afterRangeIndex =
                        showingIndex.comfirmInRange(minLength, data.list.size)
                    showingIndex = afterRangeIndex
                    // Redraws only when the index differs from the one at the start of the touch.
                    if (oldIndex != afterRangeIndex) {
                        postInvalidateOnAnimation()
                    }
                }

            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val offsetX = movingPoint.first - downPoint.first
                // The 100 threshold is in raw pixels.
                val move100 = offsetX >= 100
                if (!drawCrossLine && move100) {
                    // With showingIndex at most 30, the window already starts at entry 0, the
                    // oldest loaded data.
                    if (showingIndex <= 30) {
                        loadMoreListener?.onLoadMore(shortSellData)
                    }
                }
            }
        }
        return true
    }

    fun setData(data: JsonRespHkAnalysisTotal.DataBean.ShortSellBean?) {
        shortSellData = data
        // The window starts at the newest entries; -1 marks missing data, and onDraw then shows
        // the empty hint.
        showingIndex = data?.list?.size ?: -1
        // The header hint is hidden when there is no data to label.
        headerHintView.visibility =
            if (data == null || data.list == null || data.list.size <= 0) {
                INVISIBLE
            } else {
                VISIBLE
            }
        postInvalidateOnAnimation()
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener2) {
        loadMoreListener = listener
    }

    /**
     * Receives the current bean when a long rightward drag ends at the oldest entries.
     */
    interface OnLoadMoreListener2 {
        fun onLoadMore(shortSellBean: JsonRespHkAnalysisTotal.DataBean.ShortSellBean?)
    }

}
