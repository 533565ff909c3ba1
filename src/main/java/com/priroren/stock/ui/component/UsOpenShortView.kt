/*
 * Draws a scrollable chart of up to 30 consecutive list entries: a ratio polyline on the left
 * axis, a closing price polyline on the right axis, average daily volume bars below them, and date
 * labels under the chart. setData stores the bean and puts the window at the list end, and
 * prependData grows the list at the front while keeping the same entries in view. Touch handling
 * moves showingIndex by horizontal drags and turns a crosshair on with a long press. onDraw then
 * renders the window through drawContent and, while the crosshair is on, a detail box through
 * drawDetail. Dragging right past the oldest loaded entries asks the listener for more data.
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
import com.priroren.stock.data.entity.JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.OpenShortBean
import com.priroren.stock.data.entity.JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.OpenShortBean.ListBean
import com.priroren.stock.kotlin.ktx.*
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable

/**
 * X轴时间
 * Y左 占比
 * Y右 收盘价
 */
class UsOpenShortView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs),
    SkinCompatSupportable {

    interface OnLoadMoreListener2 {
        fun onLoadMore(data: OpenShortBean?)
    }

    /**
     * Only one listener is held, and setting another replaces it; it is called from the up or
     * cancel branch of onTouchEvent.
     */
    private var onLoadMoreListener: OnLoadMoreListener2? = null
    fun setOnLoadMoreListener(listener: OnLoadMoreListener2) {
        onLoadMoreListener = listener
    }

    /**
     * Shared by the touch code, which needs the list size to bound showingIndex, and by
     * drawContent, which reads the window from it.
     */
    private var openShortData: OpenShortBean? = null
    fun setData(data: OpenShortBean?) {
        openShortData = data
        // Showing index starts at the list end so the newest 30 entries are drawn first; with no
        // list it is -1, and drawContent then shows the empty state.
        showingIndex = data?.list?.size ?: -1
        // The header is shown only when there are entries to label; INVISIBLE still keeps its
        // space, so headerBottom and the chart offsets stay the same.
        headerHintView.visibility = if (!data?.list.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        postInvalidateOnAnimation()
    }

    /**
     * 最后一个图表的位置
     */
    var showingIndex = 0
    /**
     * This is the only child added in the shown code, and onLayout sets headerBottom from it,
     * which moves every later drawing down.
     */
    var headerHintView: View

    init {
        // FrameLayout skips onDraw by default, so without this call the chart would never be
        // drawn.
        setWillNotDraw(false)
        headerHintView = LayoutInflater.from(context).inflate(R.layout.stub_header_layout, this, false)
        addView(headerHintView)
    }

    /**
     * The bitmap is decoded and scaled once to 95×75dp, which are the same sizes drawEmptyState
     * uses to centre it.
     */
    var emptyBitmap = Bitmap.createScaledBitmap(
        BitmapFactory.decodeResource(resources, R.drawable.bg_graph_empty),
        95.dp,
        75.dp,
        true)

    val crossLinePaint = Paint().apply {
        color = Color.parseColor("#8093A2B8")
        strokeWidth = 1f.dp
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * While this is true, drags move the crosshair instead of scrolling, and drawContent also
     * draws the crosshair lines and the detail box.
     */
    var drawCrossLine = false
    /**
     * This is the y offset, in px, from which the header labels, the chart (plus 35dp) and the
     * volume section (plus 158dp) are drawn.
     */
    var headerBottom: Int = 0
    /**
     * Returning true stops the header child from getting any touch, so every event reaches this
     * view's onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        return true
    }

    /**
     * This flag is false from each ACTION_DOWN until a move passes the 5px slop, and after that
     * the direction decision is not made again for the gesture.
     */
    private var touchDetermined = false
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Asks the parent not to intercept until the gesture direction is known, so a
                // horizontal drag cannot be taken over by a scrolling parent.
                parent.requestDisallowInterceptTouchEvent(true)
                touchDetermined = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isTouchDetermined()) {
                    // downPoint was set by onTouchEvent on the earlier ACTION_DOWN, because
                    // super.dispatchTouchEvent runs after this block.
                    val (x, y) = ev.point()
                    val dis1 = (x - downPoint.first).abs()
                    val dis2 = (y - downPoint.second).abs()
                    if (dis1 < 5f && dis2 < 5f) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        setTouchDetermined(true)
                        // A mostly horizontal move (for example dx 20, dy 8) keeps the gesture
                        // here. A mostly vertical move lets the parent intercept it and scroll.
                        parent.requestDisallowInterceptTouchEvent(dis1 >= dis2)
                    }
                }
            }
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Puts older entries before the current ones and shifts showingIndex by the same count, so the
     * same entries stay in view. For example, showingIndex 30 plus 50 new entries gives 80, which
     * is still the old first 30. It does nothing while the list is null or empty.
     */
    fun prependData(appendData: List<ListBean>) {
        val list = openShortData?.list ?: return
        if (list.isEmpty()) return
        list.addAll(0, appendData)
        showingIndex += appendData.size
    }

    val grayPaint = Paint().apply {
        color = SkinCompatResources.getColor(context, R.color.gray)
        textSize = 10f.dp
        isAntiAlias = true
    }
    val grayHintPaint = Paint().apply {
        color = SkinCompatResources.getColor(context, R.color.gray)
        textSize = 11f.dp
        isAntiAlias = true
    }
    val grayGridBgPaint = Paint().apply {
        color = Color.parseColor("#26919CAD")
        isAntiAlias = true
        strokeWidth = 1f.dp
    }

    /**
     * Only the paints whose colours depend on the skin are reset here. The close price polyline
     * reads its colour again on every draw.
     */
    override fun applySkin() {
        emptyTextPaint.color = SkinCompatResources.getColor(context, R.color.gray)

        grayPaint.color = SkinCompatResources.getColor(context, R.color.gray)
        grayHintPaint.color = SkinCompatResources.getColor(context, R.color.gray)
        blackBgPaint.color = if (isDayMode()) Color.parseColor("#e6212832") else Color.parseColor("#e6313d50")
        postInvalidateOnAnimation()
    }

    /**
     * The volume bars are drawn as lines with this 6dp stroke, so each bar's width comes from the
     * stroke and not from a rect.
     */
    val barChartPaint = Paint().apply {
        strokeWidth = 6f.dp
        isAntiAlias = true
        color = Color.parseColor("#FF4C8BFF")
        style = Paint.Style.STROKE
    }
    val emptyTextPaint = Paint().apply {
        isAntiAlias = true
        color = SkinCompatResources.getColor(context, R.color.gray)
        textSize = 14f.dp
    }
    val blackBgPaint = Paint().apply {
        color = if (isDayMode()) Color.parseColor("#e6212832") else Color.parseColor("#e6313d50")
        isAntiAlias = true
    }
    val detailPaint = Paint().apply {
        color = Color.parseColor("#ffcad9ef")
        isAntiAlias = true
        textSize = 10f.dp
    }
    /**
     * One Path is shared by both polylines, and each of them resets it before building its own
     * points.
     */
    val polyPath = Path()
    val polyPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = 1f.dp
    }

    /**
     * This holds showingIndex as it was at ACTION_DOWN, so each move works out its offset from the
     * drag start and not from the last move.
     */
    var oldIndex = 1
    var downPoint: kotlin.Pair<kotlin.Float, kotlin.Float> = (0f to 0f)
    var movingPoint: kotlin.Pair<kotlin.Float, kotlin.Float> = (0f to 0f)
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The detector is fed first so that a long press or tap can change drawCrossLine before
        // the branches below read it.
        mGestureDetector.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = ev.point()
                movingPoint = downPoint
                oldIndex = showingIndex
                // A new touch always hides an open crosshair, so any later long press starts it
                // again from the new down point.
                if (drawCrossLine) {
                    drawCrossLine = false
                    postInvalidateOnAnimation()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 向右拖动至少100px且已显示到最早的数据时加载更多
                val moveDistance = movingPoint.first - downPoint.first
                if (!drawCrossLine && moveDistance >= 100f && showingIndex <= 30) {
                    onLoadMoreListener?.onLoadMore(openShortData)
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val movingPoint1 = ev.point()
                this@UsOpenShortView.movingPoint = movingPoint1
                // With the crosshair on, the move only changes movingPoint, and drawContent maps
                // that point to an entry index.
                if (drawCrossLine) {
                    postInvalidateOnAnimation()
                    return true
                }
                openShortData?.let {
                    // Dragging right by dx pixels moves the window back by dx/step entries (step
                    // is one bar width). For example, with step 10 a 35px drag right gives
                    // oldIndex − 3, and the bounds passed to comfirmInRange keep at least min(30,
                    // size) entries in view.
                    showingIndex =
                        (oldIndex + (-(movingPoint1.first - downPoint.first) / step).toInt()).comfirmInRange(
                            minOf(30, it.list.size),
                            it.list.size
                        )
                    if (oldIndex != showingIndex) {
                        postInvalidateOnAnimation()
                        return true
                    }
                }
                return true
            }
            else -> return true
        }
    }

    /**
     * Set in drawContent to the bar spacing, so it matches the width of one data column on screen.
     */
    var step = 0f
    val mGestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // The long press starts the crosshair at the finger's down position, and later moves
            // drag it from there.
            override fun onLongPress(e: MotionEvent) {
                if (!drawCrossLine) {
                    drawCrossLine = true
                    movingPoint = downPoint
                    postInvalidateOnAnimation()
                }
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (drawCrossLine) {
                    drawCrossLine = false
                    postInvalidateOnAnimation()
                }
                return true
            }

            // Returning true on down lets the detector keep tracking the gesture so that it can
            // report long press and single tap.
            override fun onDown(e: MotionEvent): Boolean {

                return true
            }

        })

    override fun onDraw(canvas: Canvas) {
        // Any exception thrown while drawing is logged and the frame is left partly drawn, instead
        // of the error leaving the draw pass.
        try {
            drawContent(canvas)
        } catch (e: Exception) {
            log(e.toString())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The view needs an exact height and throws in any other mode, because all of its sections
        // are placed at fixed dp offsets.
        if (heightMeasureSpec.measureSpecMode != MeasureSpec.EXACTLY) {
            error("")
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is given the parent's width spec and a height spec built by
            // toExactlyModeSize from 27dp.
            measureChild(child, widthMeasureSpec, 27.dp.toExactlyModeSize)
        }
        setMeasuredDimension(widthMeasureSpec.measureSpecSize,
            measuredHeight.measureSpecSize)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // childTop is always 0, so every child sits at the top left. headerBottom ends up as
            // the last child's height.
            var childTop = 0
            val height = child.measuredHeight
            val width = child.measuredWidth
            child.layout(0, childTop, 0 + width, childTop + height)
            headerBottom = childTop + height
        }
    }

    /**
     * This turns the entry's avgDailyNum string into a count through moneyStringToInt; bar heights
     * and the volume axis label both use it.
     */
    fun parseAvgDailyNum(bean: ListBean): Int {
        return bean.avgDailyNum.moneyStringToInt()
    }

    fun drawContent(canvas: Canvas) {
        fun drawEmptyState(canvas: Canvas) {
            // The bitmap centre is placed 74.5dp plus half its height from the top, so its top
            // edge lands at 74.5dp. The message baseline is set so its text top sits at 149.5dp.
            val topY = 75f.dp / 2 + 74.5f.dp
            canvas.drawBitmap(emptyBitmap,
                measuredWidth / 2 - 95f.dp / 2,
                topY - 75f.dp / 2,
                emptyTextPaint)
            drawAligned(canvas,
                "暂无数据或此经济商未在CCASS披露持仓",
                (measuredWidth / 2).toFloat(),
                149.5f.dp - emptyTextPaint.fontMetrics.top,
                emptyTextPaint,
                Paint.Align.CENTER)
        }

        fun drawHorizontalGrid(canvas: Canvas, paint: Paint, top: Float, bottom: Float, width: Float) {
            // Four lines are drawn at 0, 1/3, 2/3 and the full height, so three equal bands are
            // formed. The axis label functions use the same steps.
            val lineStep = (bottom - top) / 3
            for (index in 0..3) {
                canvas.useSave {
                    canvas.translate(0f, index * lineStep)
                    canvas.drawLine(0f, 0f, width, 0f, paint)
                }
            }
        }

        // The top parameter is unused; the lines start at the current canvas origin and lie at 0,
        // 1/3, 2/3 and the full width.
        fun drawVerticalGrid(canvas: Canvas, paint: Paint, top: Float, height: Float, width: Float) {
            val lineStep = width / 3
            for (index in 0..3) {
                canvas.useSave {
                    canvas.translate(index * lineStep, 0f)
                    canvas.drawLine(0f, 0f, 0f, height, paint)
                }
            }
        }

        // 收盘价折线，颜色随皮肤
        fun drawPolyline(canvas: Canvas, values: List<Float>, topValue: Float, bottomValue: Float,
                         height: Float, width: Float) {
            polyPath.reset()
            val lineColor = context.getSkinColor(R.color.gray)
            // Points are spaced width/29 apart, so entry 0 sits on the left edge and entry 29 on
            // the right. A shorter window fills only the left part.
            val pointStep = width / 29
            for (index in 0..29) {
                if (index <= values.size - 1) {
                    // The value topValue maps to y 0 and bottomValue maps to height. For example,
                    // with top 21, bottom 9 and value 15 on a 100dp chart, y = (21−15)/12×100 =
                    // 50dp.
                    val y = (topValue - values[index]) / (topValue - bottomValue) * height
                    if (index == 0) {
                        // A 1px circle marks the first point, and moveTo then starts the line
                        // there, so the circle and the line are separate subpaths.
                        polyPath.addCircle(index * pointStep, y, 1f, Path.Direction.CW)
                        polyPath.moveTo(index * pointStep, y)
                    } else {
                        polyPath.lineTo(index * pointStep, y)
                    }
                }
            }
            polyPaint.color = lineColor
            canvas.drawPath(polyPath, polyPaint)
        }

        fun drawLeftAxisLabels(canvas: Canvas, paint: Paint, top: Float, bottom: Float,
                               topValue: Float, bottomValue: Float) {
            val lineStep = (bottom - top) / 3
            val valueStep = (topValue - bottomValue) / 3
            for (index in 0..3) {
                canvas.useSave {
                    canvas.translate(0f, index * lineStep)
                    // Each label's baseline is lifted by fontMetrics.bottom, so the text sits just
                    // above its grid line and reads topValue minus index × (range/3).
                    drawAligned(canvas,
                        (topValue - index * valueStep).toPercentString(),
                        0f,
                        -paint.fontMetrics.bottom,
                        paint,
                        Paint.Align.LEFT)
                }
            }
        }

        // 未平仓沽空比例折线
        fun drawAccentPolyline(canvas: Canvas, values: List<Float>, topValue: Float, bottomValue: Float,
                               height: Float, width: Float) {
            // This builds the path in the same way as drawPolyline, but with a fixed colour that
            // does not follow the skin.
            polyPath.reset()
            val lineColor = Color.parseColor("#FF4C8BFF")
            val pointStep = width / 29
            for (index in 0..29) {
                if (index <= values.size - 1) {
                    val y = (topValue - values[index]) / (topValue - bottomValue) * height
                    if (index == 0) {
                        polyPath.addCircle(index * pointStep, y, 1f, Path.Direction.CW)
                        polyPath.moveTo(index * pointStep, y)
                    } else {
                        polyPath.lineTo(index * pointStep, y)
                    }
                }
            }
            polyPaint.color = lineColor
            canvas.drawPath(polyPath, polyPaint)
        }

        fun drawRightAxisLabels(canvas: Canvas, paint: Paint, top: Float, bottom: Float, width: Float,
                                topValue: Float, bottomValue: Float) {
            val lineStep = (bottom - top) / 3
            val valueStep = (topValue - bottomValue) / 3
            for (index in 0..3) {
                canvas.useSave {
                    canvas.translate(0f, index * lineStep)
                    // The labels are right aligned at the chart width, so they mirror the left
                    // axis at the same four grid heights.
                    drawAligned(canvas,
                        "${(topValue - index * valueStep).format()}",
                        width,
                        -paint.fontMetrics.bottom,
                        paint,
                        Paint.Align.RIGHT)
                }
            }
        }

        fun drawVolumeBar(canvas: Canvas, currentX: Float, barHeight: Float, maxNum: Int, num: Int) {
            // An all-zero window has no scale to divide by, so no bars are drawn.
            if (maxNum == 0) {
                return
            }
            // The bar rises from the canvas origin by barHeight × num/maxNum. For example, num 50
            // with maxNum 200 gives a quarter of barHeight.
            canvas.drawLine(currentX, 0f, currentX, -barHeight * (num.toFloat() / maxNum), barChartPaint)
        }

        val openShortData = openShortData
        // The list is null both before any data arrives and after setData(null), and in that case
        // the header labels are not drawn either.
        if (openShortData?.list == null) {
            drawEmptyState(canvas)
            return
        }

        canvas.useSave {
            canvas.translate(16f.dp, headerBottom.toFloat())
            val width = measuredWidth.toFloat() - 32.dp
            drawAligned(canvas, "持股比例", 0f, -grayPaint.fontMetrics.top, grayPaint, Paint.Align.LEFT)
            drawAligned(
                canvas,
                "收盘价(HKD)",
                width,
                -grayPaint.fontMetrics.top,
                grayPaint,
                Paint.Align.RIGHT
            )
        }

        // The window is [startIndex, showingIndex) and holds at most 30 entries. For example, with
        // size 45 and showingIndex 45 it shows entries 15 to 44.
        val startIndex = if (showingIndex >= 30) showingIndex - 30 else 0
        val reversedList: List<ListBean> =
            openShortData.list.subList(startIndex, showingIndex)
        // An empty list leaves the window empty, and the return here happens before maxOrNull
        // below, so the !! calls cannot meet an empty list.
        if (reversedList.isEmpty()) {
            drawEmptyState(canvas)
            return
        }

        val openShortRatioList = reversedList.map { it.openShortRatio.percentToFloat() }
        val openShortRatioListHeight = 100f.dp
        val openShortRatioListWidth = measuredWidth - 32f.dp
        /**
         * 左对象最大值
         */
        val openShortRatioMax = openShortRatioList.maxOrNull()!!
        /**
         * 左对象最小值
         */
        val openShortRatioMin = openShortRatioList.minOrNull()!!

        // A missing or unparsable close price becomes 0, and abs keeps every plotted price
        // non-negative.
        val closePriceList = reversedList.map {
            (try {
                it.closePrice?.toFloat() ?: 0f
            } catch (e: Exception) {
                0f
            }).abs()
        }

        val closePriceMax = closePriceList.maxOrNull()!!
        val closePriceMin = closePriceList.minOrNull()!!

        val avgDailyNumList =
            reversedList.map { parseAvgDailyNum(it) }
        val avgDailyNumMax = avgDailyNumList.maxOrNull()!!
        val avgDailyNumbMin = avgDailyNumList.minOrNull()!!

        /**
         * 以上数据计算完成
         */


        val range = closePriceMax - closePriceMin
        // The right axis is padded by 10% of the price range on each side, or by 1 when all prices
        // are equal. For example, prices 10 to 20 give an axis from 9 to 21.
        val symbol = if (range == 0f) 1f else range * 0.1f
        val axisSecondTop = closePriceMin - symbol // 右第四点
        val axisSecondBottom = closePriceMax + symbol // 右第一点
        val range2 = openShortRatioMax - openShortRatioMin
        // The left axis is padded in the same way, but with 0.01 for a flat series, so a constant
        // ratio is drawn in the middle band instead of dividing by zero.
        val symbol2 = if (range2 == 0f) 0.01f else range2 * 0.1f
        val axisFirstTop = openShortRatioMax + symbol2 // 左第一点
        val axisFirstBottom = openShortRatioMin - symbol2 // 左第四点
        // Taking the larger absolute value of max and min gives one scale that covers negative
        // counts as well as positive ones.
        val axisThirdMax = maxOf(avgDailyNumMax.abs(), avgDailyNumbMin.abs())
        val labelX1 = openShortRatioListWidth / 3

        canvas.moveAndUseSave(16f.dp, headerBottom + 35f.dp) {
            // 折现背景
            drawHorizontalGrid(canvas,
                grayGridBgPaint,
                0f,
                openShortRatioListHeight,
                openShortRatioListWidth)
            drawVerticalGrid(canvas,
                grayGridBgPaint,
                0f,
                openShortRatioListHeight,
                openShortRatioListWidth)

            // 左侧值
            drawLeftAxisLabels(canvas, grayPaint, 0f, openShortRatioListHeight,
                topValue = axisFirstTop,
                bottomValue = axisFirstBottom)

            drawRightAxisLabels(canvas, grayPaint, 0f, openShortRatioListHeight,
                openShortRatioListWidth,
                topValue = axisSecondBottom,
                bottomValue = axisSecondTop)

            canvas.moveAndUseSave(0f, openShortRatioListHeight) {
                // The number of date labels grows with the window size. Six entries or fewer get
                // none, 7 to 9 get only the first, 10 to 19 add entry 9, 20 to 29 add entry 19,
                // and 30 adds entry 29.
                val timeCount = when {
                    reversedList.size <= 6 -> -1
                    reversedList.size < 10 -> 0
                    reversedList.size <= 19 -> 1
                    reversedList.size < 30 -> 2
                    else -> 3
                }
                for (timeIndex in 0..timeCount) {
                    val labelAlign = if (timeIndex == 0) {
                        Paint.Align.LEFT
                    } else if (timeIndex == 3) {
                        Paint.Align.RIGHT
                    } else {
                        Paint.Align.CENTER
                    }
                    canvas.useSave {
                        val listIndex = when (timeIndex) {
                            0 -> 0
                            1 -> 9
                            2 -> 19
                            3 -> 29
                            else -> error("system error")
                        }
                        // This guard skips a label whose fixed entry index lies beyond a short
                        // window.
                        if (listIndex < reversedList.size) {
                            val listBean = reversedList[listIndex]
                            // Labels sit at 0, 1/3, 2/3 and the full width, with the first one
                            // left aligned and the last one right aligned so that neither runs
                            // past the chart edges.
                            canvas.translate((labelX1 * timeIndex), 10f.dp)
                            // The stored date is reparsed as yyyy-MM-dd and shown as MM-dd, or as
                            // "--" when parsing gives null. The baseline is centred vertically
                            // 10dp below the chart.
                            drawAligned(canvas,
                                listBean.updateDate.toDate("yyyy-MM-dd")?.format("MM-dd")
                                    ?: "--", 0f,
                                -grayHintPaint.fontMetrics.let { (it.ascent + it.descent) / 2 },
                                grayHintPaint,
                                labelAlign)
                        }
                    }
                }
                canvas.drawLine(0f, 20f.dp, openShortRatioListWidth, 20f.dp, grayGridBgPaint)
            }

            canvas.moveAndUseSave(3f.dp, 0f.dp) {
                // Both polylines are shifted 3dp and narrowed by 6dp, which matches the offset and
                // spacing of the volume bars, so each entry's point sits above its bar.
                drawAccentPolyline(canvas,
                    openShortRatioList,
                    topValue = axisFirstTop,
                    bottomValue = axisFirstBottom,
                    height = openShortRatioListHeight,
                    width = openShortRatioListWidth - 6f.dp)
            }

            canvas.moveAndUseSave(3f.dp, 0f.dp) {
                drawPolyline(canvas,
                    closePriceList,
                    topValue = axisSecondBottom,
                    bottomValue = axisSecondTop,
                    height = openShortRatioListHeight,
                    width = openShortRatioListWidth - 6f.dp)
            }
        }

        canvas.moveAndUseSave(16f.dp, headerBottom + 158f.dp) {
            val yHeight = 64f.dp
            val volumeWidth = measuredWidth.toFloat() - 32.dp
            drawAligned(
                canvas,
                if (axisThirdMax >= 1_0000_0000) ("${(axisThirdMax / 1E8f).format()}亿股") else if (axisThirdMax > 1_0000) ("${(
                    axisThirdMax / 10_000f).format()}万股") else ("${axisThirdMax}股"),
                0f, -grayHintPaint.fontMetrics.top, grayHintPaint, Paint.Align.LEFT)
            // The bar baseline sits at the middle of the 64dp section, and bars rise up to 70% of
            // the upper half.
            canvas.moveAndUseSave(3f.dp, yHeight / 2) {
                val barWidth = (volumeWidth - 6.dp) / 29

                // Storing the bar width here lets onTouchEvent turn drag pixels into entry counts
                // on the next gesture.
                step = barWidth
                for (position in 0..29) {
                    if (position < reversedList.size) {
                        val bean = reversedList[position]
                        val parseAvgDailyNum = parseAvgDailyNum(bean)
                        drawVolumeBar(canvas,
                            currentX = position * barWidth,
                            barHeight = yHeight / 2 * 0.7f,
                            maxNum = axisThirdMax,
                            num = parseAvgDailyNum)
                    }
                }
            }
        }

        if (drawCrossLine) {
            var index = 0
            canvas.useSave {
                val (x, y) = movingPoint
                canvas.translate(16f.dp, 0f)
                // The clip limits both crosshair lines to the area below the chart's top edge and
                // inside the chart width.
                canvas.clipRect(0f.dp, headerBottom + 35f.dp, measuredWidth - 32f.dp, measuredHeight.toFloat())
                canvas.drawLine(0f, y, measuredWidth.toFloat(), y, crossLinePaint)
                canvas.moveAndUseSave(3f.dp, 0f.dp) {
                    val pointStep = (measuredWidth - 32f.dp - 6f.dp) / 29
                    val offsetX = x - 16f.dp
                    // 按步长累加，找到触摸位置对应的数据序号
                    var count = 0
                    if (offsetX >= pointStep / 2) {
                        var passed = 0f
                        while (passed < offsetX) {
                            passed += pointStep
                            count++
                        }
                    }
                    // The bounds given to comfirmInRange stop at the last entry in the window, so
                    // a touch to the right of a short series uses its last point.
                    index = count.comfirmInRange(0, reversedList.size - 1)
                    // The vertical line is drawn at the entry's point position, not at the raw
                    // finger x, so it snaps onto a data column.
                    val lineX = index * pointStep + 0f
                    canvas.drawLine(lineX, 0f, lineX, measuredHeight.toFloat(), crossLinePaint)
                }
            }
            // The index found above is passed on, so the box shows the entry under the vertical
            // line.
            drawDetail(canvas, index, reversedList)
        }
    }

    private fun drawDetail(canvas: Canvas, i: Int, reversedList: List<ListBean>) {
        val height = 114f.dp
        val width = 136f.dp
        canvas.moveAndUseSave(0f, 36f.dp) {
            val rect = RectF(0f, 0f, width, height)
            // Index 14 is the middle of a full 30-entry window, so the 136dp box is placed on the
            // side away from the crosshair.
            if (i > 14) { // 十字线在右半部分时，详情框靠左显示
                canvas.translate(16f.dp, 0f)
            } else {
                canvas.translate(measuredWidth - (rect.right + 16f.dp), 0f)
            }
            canvas.drawRoundRect(rect, 2f.dp, 2f.dp, blackBgPaint)
            canvas.moveAndUseSave(8f.dp, 7.5f.dp) {
                val split = 7
                // Seven rows share the box height minus 16dp of padding, which gives (114−16)/7 =
                // 14dp per row. maxX is the right edge inside the same padding.
                val dis = (rect.bottom - rect.top - 16f.dp) / split
                val maxX = rect.right - 16f.dp

                val bean = reversedList[i]

                fun drawLeftAlign(text: String, rowIndex: Int) {
                    val y = -detailPaint.fontMetrics.top + rowIndex * dis
                    drawAligned(canvas, text, 0f, y, detailPaint, Paint.Align.LEFT)
                }
                // The previous colour is restored after each call, so a colour passed for one row
                // does not carry over to the later rows.
                fun drawRightAlign(text: String, rowIndex: Int, color: Int? = null) {
                    val y = -detailPaint.fontMetrics.top + rowIndex * dis
                    val oldColor = detailPaint.color
                    if (color != null) detailPaint.color = color
                    drawAligned(canvas, text, maxX, y, detailPaint, Paint.Align.RIGHT)
                    detailPaint.color = oldColor
                }

                // The sign of upDownRate picks one colour for zero or a rise and another for a
                // fall. It is null when the rate is missing, and then the default colour is kept.
                val openPrice: Int? = bean.upDownRate?.let {
                    val i1 = it.percentToFloat()
                    if (i1 >= 0f) Color.parseColor("#ff4d4d") else Color.parseColor("#32be7f")
                }

                drawLeftAlign("日期", 0)
                drawLeftAlign("未平仓沽空比例", 1)
                drawLeftAlign("未平仓沽空数量", 2)
                drawLeftAlign("日均沽空数量", 3)
                drawLeftAlign("回补天数", 4)
                drawLeftAlign("收盘价", 5)
                drawLeftAlign("收盘涨跌幅", 6)

                drawRightAlign(bean.updateDate ?: "- -", 0)
                drawRightAlign(bean.openShortRatio ?: "- -", 1)
                drawRightAlign(bean.openShortNum ?: "- -", 2)
                drawRightAlign("${bean.avgDailyNum}", 3)
                drawRightAlign(bean.daysToCover ?: "--", 4)
                // Close price and change rate share the sign colour, so the two rows agree with
                // each other.
                drawRightAlign(bean.closePrice ?: "- -", 5, openPrice)
                drawRightAlign(bean.upDownRate ?: "- -", 6, openPrice)
            }
        }
    }

    /**
     * Read by dispatchTouchEvent on each move, so the direction is decided only once per gesture.
     */
    fun isTouchDetermined(): Boolean {
        return touchDetermined
    }

    fun setTouchDetermined(touchDetermined: Boolean) {
        this.touchDetermined = touchDetermined
    }
}
