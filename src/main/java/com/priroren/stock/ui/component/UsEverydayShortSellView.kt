/*
 * Draws a daily short-selling chart below an inflated header. The chart has a 100dp panel with the
 * short-selling ratio line and the close-price line over a grid, date labels, a 64dp bar panel of
 * short volumes, and a crosshair with a detail box after a long press. setData stores the bean and
 * sets showingIndex to the list size, so drawContent shows up to 30 entries ending there.
 * Horizontal drags in onTouchEvent move showingIndex. A rightward release near the start asks the
 * load-more listener for earlier entries, which prependData inserts at the front.
 * dispatchTouchEvent decides when the parent may take the gesture, and onDraw logs any drawing
 * exception instead of throwing it.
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
import com.priroren.stock.data.entity.JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.ShortSellingRatioBean
import com.priroren.stock.data.entity.JsonRespUsAnaylysisTotal.DataBean.ShortSellingBean.ShortSellingRatioBean.ListBean
import com.priroren.stock.kotlin.ktx.*
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable

/**
 * The one child added in init is laid out at the top, and its height becomes headerBottom, the y
 * offset that the legend, both panels and the crosshair clip are placed from.
 */
class UsEverydayShortSellView(c: Context, attrs: AttributeSet) :
    FrameLayout(c, attrs), SkinCompatSupportable {
    val crossLinePaint = Paint().apply {
        color = Color.parseColor("#8093A2B8")
        strokeWidth = 1f.dp
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    val grayPaint = Paint().apply {
        color = SkinCompatResources.getColor(context, R.color.newGray2)
        textSize = 10f.dp
        isAntiAlias = true
    }
    val grayHintPaint = Paint().apply {
        color = SkinCompatResources.getColor(context, R.color.newGray2)
        textSize = 11f.dp
        isAntiAlias = true
    }
    val grayGridBgPaint = Paint().apply {
        color = Color.parseColor("#26919CAD")
        isAntiAlias = true
        strokeWidth = 1f.dp
    }
    /**
     * Drawn second in drawBarPair, on top of the bar in nyseBarChartPaint; the 6dp stroke turns
     * each vertical line into a bar.
     */
    val nasdaqBarChartPaint = Paint().apply {
        strokeWidth = 6f.dp
        isAntiAlias = true
        color = Color.parseColor("#ff4c8bff")
        style = Paint.Style.STROKE
    }
    val nyseBarChartPaint = Paint().apply {
        strokeWidth = 6f.dp
        isAntiAlias = true
        color = Color.parseColor("#FF68D1F3")
        style = Paint.Style.STROKE
    }
    val emptyTextPaint = Paint().apply {
        isAntiAlias = true
        color = SkinCompatResources.getColor(context, R.color.newGray2)
        textSize = 14f.dp
    }
    val blackBgPaint = Paint().apply {
        // Chosen at creation; applySkin updates it.
        color = Color.parseColor(if (isDayMode()) "#e6212832" else "#e6313d50")
        isAntiAlias = true
    }
    val detailPaint = Paint().apply {
        color = Color.parseColor("#ffcad9ef")
        isAntiAlias = true
        textSize = 10f.dp
    }

    /**
     * Both polyline methods use this path and reset it before building, so each line is complete
     * once its drawPath call returns.
     */
    val polyPath = Path()

    /**
     * Each polyline method sets this paint's colour just before drawing, so the last caller's
     * colour stays on it.
     */
    val polyPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = 1f.dp
    }
    var headerHintView: View
    /**
     * Null until setData; prependData inserts into its list in place at index 0.
     */
    private var shortSellingRatio: ShortSellingRatioBean? = null
    var emptyBitmap: Bitmap
    /**
     * Exclusive end of the visible window; drawContent shows items from max(0, showingIndex - 30)
     * up to here. Example: list of 100 after setData gives items 70..99. setData(null) leaves it
     * at -1.
     */
    var showingIndex = 0
    val mGestureDetector: GestureDetector
    /**
     * True while the crosshair is shown; a long press sets it, and a single tap or a new
     * ACTION_DOWN clears it.
     */
    var drawCrossLine = false
    /**
     * Height of the laid-out header child, written in onLayout.
     */
    var headerBottom = 0
    /**
     * Horizontal spacing between bars, written during each data draw; onTouchEvent divides the
     * drag distance by it, so it stays 0 until the first draw with data.
     */
    var step = 0.0f

    init {
        // ViewGroups skip onDraw by default, and this view does all its chart drawing there.
        setWillNotDraw(false)
        // Inflated without attaching, so that addView is the only place the header joins the
        // hierarchy.
        headerHintView = LayoutInflater.from(c).inflate(R.layout.view_us_everyday_shortsell_hint, this, false)
        addView(headerHintView)
        // Scaled to 95x75dp, the size drawEmptyHint centres it with.
        emptyBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.bg_default_holder).run {
                Bitmap.createScaledBitmap(this, 95.dp, 75.dp, true)
            }
        mGestureDetector =
            GestureDetector(c, object : GestureDetector.SimpleOnGestureListener() {

                // Starting movingPoint at downPoint puts the crosshair where the finger went down,
                // before any move.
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

                // Returning true on down lets the detector keep receiving the gesture, which long
                // press and tap detection need.
                override fun onDown(e: MotionEvent): Boolean = true
            })
    }


    /**
     * Centres the placeholder bitmap horizontally with its top 74.5dp down (the +75/2 and -75/2
     * cancel). It draws the message centred at 149.5dp, and adding -fontMetrics.top puts the
     * text's top, not its baseline, at that y.
     */
    private fun drawEmptyHint(view: UsEverydayShortSellView, canvas: Canvas) {
        canvas.drawBitmap(
            view.emptyBitmap,
            view.measuredWidth.div(2).toFloat() - 95f.dp / 2,
            74.5f.dp + 75f.dp / 2 - 75f.dp / 2,
            view.emptyTextPaint
        )

        val paint = view.emptyTextPaint
        canvas.drawAlignedText(
            paint,
            "暂无数据或此经济商未在CCASS披露持仓",
            view.measuredWidth.div(2).toFloat(),
            149.5f.dp + (-paint.fontMetrics.top),
            Paint.Align.CENTER
        )
    }

    /**
     * Draws four lines at 0, 1/3, 2/3 and all of gridBottom - gridTop from the current origin, so
     * callers translate the canvas and pass 0 as the top. Example: 100dp gives lines at 0, 33.3,
     * 66.7 and 100dp.
     */
    private fun drawHorizontalGrid(
        canvas: Canvas,
        paint: Paint,
        gridTop: Float,
        gridBottom: Float,
        gridWidth: Float
    ) {
        val gridHeight = gridBottom - gridTop
        val s = gridHeight / 3
        for (i in 0..3) {
            canvas.withTranslated(0f, i * s) {
                drawLine(0f, 0f, gridWidth, 0f, paint)
            }
        }
    }

    /**
     * Draws four vertical lines at x = 0, w/3, 2w/3 and w for w = gridWidth, each running from y 0
     * to gridBottom.
     */
    private fun drawVerticalGrid(
        canvas: Canvas,
        paint: Paint,
        gridTop: Float,
        gridBottom: Float,
        gridWidth: Float
    ) {
        val gridHeight = gridWidth
        val s = gridHeight / 3
        for (i in 0..3) {
            canvas.withTranslated(i * s, 0f) {
                drawLine(0f, 0f, 0f, gridBottom, paint)
            }
        }
    }

    /**
     * Places item i at x = i * polylineWidth / 29, so item 0 is at the left edge and item 29 at
     * the right. y maps polylineTop (the axis maximum) to 0 and polylineBottom (the minimum) to
     * polylineHeight. Example: max 12, min 8, height 100: value 11 gives (12-11)/(12-8)*100 = 25.
     * With fewer than 30 values the line stops part way across.
     */
    private fun drawPolyline(
        view: UsEverydayShortSellView,
        canvas: Canvas,
        datas: List<Float>,
        polylineTop: Float,
        polylineBottom: Float,
        polylineHeight: Float,
        polylineWidth: Float
    ) {
        val path = view.polyPath
        path.reset()
        val color = view.context.getSkinColor(R.color.newGray2)
        val s = 29
        val sw = polylineWidth / s
        for (i in 0..s) {
            if (i <= datas.size - 1) {
                val v = datas[i]
                val y = (polylineTop - v) / (polylineTop - polylineBottom) * polylineHeight
                if (i == 0) {
                    // A 1px-radius circle marks the first point; the moveTo after it starts the
                    // line there as a separate contour of the same path.
                    path.addCircle(i * sw, y, 1f, Path.Direction.CW)
                    path.moveTo(i * sw, y)
                } else {
                    path.lineTo(i * sw, y)
                }
            }
        }
        view.polyPaint.color = color
        canvas.drawPath(path, view.polyPaint)
    }


    /**
     * Labels the four grid lines in equal steps from percentAxisMax at the top to percentAxisMin
     * at the bottom. Each label is left-aligned with its bottom on the line (y =
     * -fontMetrics.bottom). Example: max 0.5, min 0.2 gives 0.5, 0.4, 0.3 and 0.2, each passed
     * through toPercentString.
     */
    private fun drawPercentAxis(
        canvas: Canvas,
        paint: Paint,
        axisTop: Float,
        axisBottom: Float,
        percentAxisMax: Float,
        percentAxisMin: Float
    ) {
        val s = (axisBottom - axisTop) / 3
        val percentAxisCount = (percentAxisMax - percentAxisMin).div(3)
        for (i in 0..3) {
            canvas.withTranslated(0f, i * s) {
                val floatHeight = (percentAxisMax - i * percentAxisCount).toPercentString()
                drawAlignedText(
                    paint,
                    floatHeight,
                    0f,
                    (0f - paint.fontMetrics.bottom),
                    Paint.Align.LEFT
                )
            }
        }
    }

    /**
     * Uses the same mapping as drawPolyline, but in a fixed blue equal to nasdaqBarChartPaint's
     * colour; drawContent passes the short-selling ratios here.
     */
    private fun drawNasdaqPolyline(
        view: UsEverydayShortSellView,
        canvas: Canvas,
        datas: List<Float>,
        polylineTop: Float,
        polylineBottom: Float,
        polylineHeight: Float,
        polylineWidth: Float
    ) {
        val path = view.polyPath
        path.reset()
        val color = Color.parseColor("#FF4C8BFF")
        val s = 29
        val sw = polylineWidth / s
        for (i in 0..s) {
            if (i <= datas.size - 1) {
                val v = datas[i]
                val y = (polylineTop - v) / (polylineTop - polylineBottom) * polylineHeight
                if (i == 0) {
                    path.addCircle(i * sw, y, 1f, Path.Direction.CW)
                    path.moveTo(i * sw, y)
                } else {
                    path.lineTo(i * sw, y)
                }
            }
        }
        view.polyPaint.color = color
        canvas.drawPath(path, view.polyPaint)
    }


    /**
     * Writes right-aligned labels ending at volumeWidth for four lines from volumeMax down to
     * volumeMin; drawContent passes the close-price axis range, so these become the right-hand
     * price labels.
     */
    private fun drawVolumeAxis(
        canvas: Canvas,
        paint: Paint,
        volumeTop: Float,
        volumeBottom: Float,
        volumeWidth: Float,
        volumeMax: Float,
        volumeMin: Float
    ) {
        val h = volumeBottom - volumeTop
        val s = h / 3
        val e = (volumeMax - volumeMin).div(3)
        for (i in 0..3) {
            canvas.withTranslated(0f, i * s) {
                val floatWidth = (volumeMax - i * e).format().toString()
                drawAlignedText(paint, floatWidth, volumeWidth, (0f - paint.fontMetrics.bottom), Paint.Align.RIGHT)
            }
        }
    }

    /**
     * Draws two overlapping vertical bars at x = nasdaqWidth, rising from y 0 to negative y; each
     * height is the value's share of maxShortVolume times xW. Example: max 1000, xW 44.8, total
     * 500, Nasdaq 200: the bars end at -22.4 and -8.96, and the Nasdaq bar covers the lower part
     * of the total bar.
     */
    private fun drawBarPair(
        view: UsEverydayShortSellView,
        canvas: Canvas,
        nasdaqWidth: Float,
        xW: Float,
        maxShortVolume: Int,
        shortVolume: Int,
        shortNasdaq: Int,
        shortNyse: Int
    ) {
        // A zero maximum would make every ratio a division by zero, so nothing is drawn.
        if (maxShortVolume == 0) return
        val nyseCount = shortVolume.div(maxShortVolume.toFloat()).times(-xW)
        canvas.drawLine(nasdaqWidth, 0f, nasdaqWidth, nyseCount, view.nyseBarChartPaint)
        val nasdaqCount = shortNasdaq.div(maxShortVolume.toFloat()).times(-xW)
        canvas.drawLine(nasdaqWidth, 0f, nasdaqWidth, nasdaqCount, view.nasdaqBarChartPaint)
    }

    /**
     * Sets the paint's alignment and, when given, its colour, draws, and then restores both, so
     * shared paints keep their settings for later callers.
     */
    private fun Canvas.drawAlignedText(
        paint: Paint,
        text: String,
        x: Float,
        y: Float,
        align: Paint.Align,
        color: Int? = null
    ) {
        val align1 = paint.textAlign
        val color1 = paint.color
        paint.textAlign = align
        if (color != null) {
            paint.color = color
        }
        withTranslated(0f, 0f) {
            drawText(text, x, y, paint)
        }

        paint.textAlign = align1
        paint.color = color1
    }

    // close price as float, 0 when missing or not a number
    private fun ListBean.price(): Float = this.closePrice?.let {
        try {
            it.toFloat()
        } catch (ex: java.lang.Exception) {
            0f
        }
    } ?: 0f


    /**
     * Inserts earlier entries at the front and advances showingIndex by the same count, so the
     * window still covers the same items. Example: showingIndex 30 and 20 new entries give 50, and
     * the window 20..49 holds the former items 0..29. It does nothing while no list is set or the
     * list is empty.
     */
    fun prependData(appendData: List<ListBean>) {
        val mutableList = shortSellingRatio?.list ?: return
        if (mutableList.size == 0) return
        mutableList.addAll(0, appendData)
        showingIndex += appendData.size
    }

    /**
     * Re-reads the skin-dependent paint colours and redraws; the gray polyline colour is instead
     * read on every draw.
     */
    override fun applySkin() {
        emptyTextPaint.color = SkinCompatResources.getColor(context, R.color.newGray2)
        grayPaint.color = SkinCompatResources.getColor(context, R.color.newGray2)
        grayHintPaint.color = SkinCompatResources.getColor(context, R.color.newGray2)
        blackBgPaint.color = Color.parseColor(if (isDayMode()) "#e6212832" else "#e6313d50")
        postInvalidateOnAnimation()
    }

    /**
     * A null ratio becomes "0%", which the axis code parses back through percentToFloat.
     */
    fun ShortSellingRatioBean.ListBean.getShortSellingRatioText(): String =
        (this.shortSellingRatio ?: "0") + "%"

    /**
     * Nasdaq plus NYSE short volume, each parsed with moneyStringToInt; bar heights, volumeAxisMax
     * and the detail box all use it.
     */
    fun ShortSellingRatioBean.ListBean.getTotalShortVolume(): Int =
        this.nasdaqNum.moneyStringToInt() + this.nyseNum.moneyStringToInt()

    /**
     * Whether the current gesture's direction has been settled; reset on each ACTION_DOWN.
     */
    var isTouchDetermined = false

    /**
     * Blocks parent interception until the finger moves 5px on either axis. From then on it blocks
     * only mainly horizontal moves, so vertical drags can scroll the page and horizontal drags
     * scroll the chart. Example: dx 8, dy 3 is horizontal and stays here; dx 2, dy 9 lets the
     * parent intercept.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                isTouchDetermined = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isTouchDetermined) {
                    // downPoint was stored by onTouchEvent when ACTION_DOWN passed through
                    // super.dispatchTouchEvent.
                    val point = ev.point()
                    val x = (point.first - downPoint.first).abs()
                    val y = (point.second - downPoint.second).abs()
                    if (x >= 5f || y >= 5f) {
                        isTouchDetermined = true
                        val moveHorizontal = x >= y
                        parent.requestDisallowInterceptTouchEvent(moveHorizontal)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Because every event is intercepted, the header child never gets touches and all gestures
     * reach onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = true

    /**
     * Draws in this order: legend, ratio and price panel at headerBottom+35dp, date row, bar panel
     * at headerBottom+158dp, then the crosshair and detail box on top. Axis ranges come only from
     * the visible window, so the axes rescale while scrolling.
     */
    fun drawContent(canvas: Canvas) {
        // A local val can be smart cast after the null check below, which the mutable property
        // could not.
        val shortSellingRatio = shortSellingRatio
        if (shortSellingRatio?.list == null) {
            drawEmptyHint(this, canvas)
            return
        }
        // Full width minus 16dp of margin on each side.
        val canvasWidth = measuredWidth.toFloat() - 32.dp


        //draw legend
        canvas.withTranslated(16f.dp, headerBottom.toFloat()) {
            canvas.drawAlignedText(grayPaint, "持股比例", 0f, (0f - grayPaint.fontMetrics.top), Paint.Align.LEFT)
            canvas.drawAlignedText(grayPaint, "收盘价(USD)", canvasWidth, (0f - grayPaint.fontMetrics.top), Paint.Align.RIGHT)
        }

        // Takes at most 30 items ending before showingIndex. Example: showingIndex 100 gives 70
        // until 100, and showingIndex 12 gives 0 until 12.
        val subListData: MutableList<ListBean> = run {
            val size = 30
            val startIndex = if (showingIndex >= size) {
                showingIndex - size
            } else {
                0
            }
            shortSellingRatio.list.subList(startIndex, showingIndex)
        }
        // The list can be non-null but give an empty window, for example an empty list after
        // setData.
        if (subListData.size <= 0) {
            drawEmptyHint(this, canvas)
            return
        }

        //axis ranges
        val closePriceMax = subListData.maxByOrNull { it.price().abs() }!!.price().abs()
        val closePriceMin = subListData.minByOrNull { it.price().abs() }!!.price().abs()
        val proportionMax = subListData.maxByOrNull { it.getShortSellingRatioText().percentToFloat() }!!
            .getShortSellingRatioText().percentToFloat()
        val proportionMin = subListData.minByOrNull { it.getShortSellingRatioText().percentToFloat() }!!
            .getShortSellingRatioText().percentToFloat()
        // Bar heights are later scaled by the larger absolute value of these two.
        val volumeMax = subListData.maxByOrNull { it.getTotalShortVolume() }!!.getTotalShortVolume()
        val volumeMin = subListData.minByOrNull { it.getTotalShortVolume() }!!.getTotalShortVolume()

        val closePriceAxisDistance = closePriceMax - closePriceMin
        // Pads the price range by 10% on each side so the extremes stay off the top and bottom
        // grid lines. A flat range gets ±1 instead, so the polyline's division by the range is
        // never by zero. Example: 10..20 becomes 9..21, and all 15 becomes 14..16.
        val closePriceAxisDistanceOver = if (closePriceAxisDistance == 0f) 1f else closePriceAxisDistance * 0.1f
        val closePriceAxisMin = closePriceMin - closePriceAxisDistanceOver
        val closePriceAxisMax = closePriceMax + closePriceAxisDistanceOver
        val proportionAxisDistance = proportionMax - proportionMin
        // Same padding for the ratios, with ±0.01 when every visible ratio is equal.
        val proportionAxisDistanceOver = if (proportionAxisDistance == 0f) 0.01f else proportionAxisDistance * 0.1f
        val percentAxisMin = proportionMin - proportionAxisDistanceOver
        val percentAxisMax = proportionMax + proportionAxisDistanceOver
        val volumeAxisMax = Math.max(volumeMax.abs(), volumeMin.abs())

        //draw polyline chart
        canvas.withTranslated(16f.dp, headerBottom + 35f.dp) {
            val polylineHeight = 100f.dp
            val chartWidth = measuredWidth - 32f.dp
            //scales
            drawHorizontalGrid(this, grayGridBgPaint, 0f, polylineHeight, chartWidth)

            drawVerticalGrid(this, grayGridBgPaint, 0f, polylineHeight, chartWidth)

            //draw percent axis
            drawPercentAxis(this, grayPaint, 0f, polylineHeight, percentAxisMax, percentAxisMin)

            //draw close price axis
            drawVolumeAxis(this, grayPaint, 0f, polylineHeight, chartWidth, closePriceAxisMax, closePriceAxisMin)

            //draw dates
            withTranslated(0f, polylineHeight) {
                //date labels at the items 0, 9, 19 and 29
                val xAxisIntervalStep = chartWidth.div(3)
                // Chooses how many date labels to draw: none for 6 or fewer items, item 0 only
                // below 10, items 0 and 9 up to 19, and items 0, 9 and 19 below 30. Example: 25
                // items gives labels for items 0, 9 and 19.
                val xAxisIntervalCount = if (subListData.size <= 6) -1 else if (subListData.size < 10) {
                    0
                } else if (subListData.size <= 19) {
                    1
                } else if (subListData.size < 30) {
                    2
                } else {
                    3
                }

                if (xAxisIntervalCount >= 0) {
                    (0..xAxisIntervalCount).forEach { index ->
                        withTranslated(0f, 0f) {
                            val itemIndex = when (index) {
                                0 -> {
                                    0
                                }
                                1 -> {
                                    9
                                }
                                2 -> {
                                    19
                                }
                                3 -> {
                                    29
                                }
                                else -> {
                                    // Unreachable while xAxisIntervalCount is at most 3.
                                    throw IllegalStateException("system error")
                                }
                            }
                            if (itemIndex < subListData.size) {
                                val item = subListData[itemIndex]
                                // Each label sits at index/3 of the width and 10dp below the
                                // panel's bottom line.
                                translate(index * xAxisIntervalStep, 10f.dp)
                                // A null result from the date parse shows "--".
                                val dateText = item.updateDate.toDate("yyyy-MM-dd")?.format("MM-dd") ?: "--"
                                val fontMetrics = grayHintPaint.fontMetrics
                                // y = -(ascent + descent) / 2 centres the text vertically on the
                                // 10dp line.
                                drawAlignedText(grayHintPaint, dateText, 0f,
                                    (fontMetrics.ascent + fontMetrics.descent).div(2).times(-1f),
                                    when (index) {
                                        0 -> Paint.Align.LEFT
                                        3 -> Paint.Align.RIGHT
                                        else -> {
                                            Paint.Align.CENTER
                                        }
                                    })
                            }
                        }
                    }
                }

                drawLine(0f, 20f.dp, chartWidth, 20f.dp, grayGridBgPaint)
            }





            //draw data
            val nasdaqShortingPercents = subListData.map {
                it.getShortSellingRatioText().percentToFloat()
            }
            // The 3dp shift and the 6dp narrower width match the bar panel and the crosshair, so
            // item i lands at the same x in all three: i * (width - 6dp) / 29.
            withTranslated(3f.dp, 0f) {
                drawNasdaqPolyline(
                    this@UsEverydayShortSellView,
                    this,
                    nasdaqShortingPercents,
                    percentAxisMax,
                    percentAxisMin,
                    polylineHeight,
                    chartWidth - 6f.dp
                )
            }



            val closePrices = subListData.map {
                it.price().abs()
            }
            withTranslated(3f.dp, 0f) {
                drawPolyline(
                    this@UsEverydayShortSellView,
                    this,
                    closePrices,
                    closePriceAxisMax,
                    closePriceAxisMin,
                    polylineHeight,
                    chartWidth - 6f.dp
                )
            }
        }


        //draw bar chart
        canvas.withTranslated(16f.dp, headerBottom + 158f.dp) {
            val polylineHeight = 64f.dp
            val maxShortVolume = volumeAxisMax
            // Shortens large volumes: 100,000,000 or more is divided by 1e8, and above 10,000 it
            // is divided by 1e4, each with the suffix for its divisor. Example: 250,000 prints 25
            // with the 1e4 suffix.
            val maxShortVolumeText = when {
                maxShortVolume >= 100000000 -> {
                    "${(maxShortVolume / 100000000f).format()}亿股"
                }
                maxShortVolume > 10000 -> {
                    "${(maxShortVolume / 10000f).format()}万股"
                }
                else -> {
                    "${maxShortVolume}股"
                }
            }
            drawAlignedText(
                grayHintPaint,
                maxShortVolumeText,
                0f,
                (0f - grayHintPaint.fontMetrics.top),
                Paint.Align.LEFT
            )

            // The baseline is at the bottom of the 64dp panel, and bars grow upward from it.
            withTranslated(3f.dp, polylineHeight) {
                val nasdaqWidth = canvasWidth - 6.dp
                // The tallest bar reaches 70% of the panel, 44.8dp.
                val xW = polylineHeight.times(0.7f)
                // The spacing is also stored in step, which onTouchEvent uses to turn drag
                // distance into items.
                val xWidth: Float = nasdaqWidth.div(29).apply {
                    step = this
                }
                for (i in 0..29) {
                    if (i < subListData.size) {
                        // Absolute values keep every bar on the upward side of the baseline.
                        val shortVolume = subListData[i].getTotalShortVolume().abs()
                        val shortNasdaq = subListData[i].nasdaqNum.moneyStringToInt().abs()
                        val shortNyse = subListData[i].nyseNum.moneyStringToInt().abs()
                        drawBarPair(
                            this@UsEverydayShortSellView,
                            this,
                            i * xWidth,
                            xW,
                            maxShortVolume,
                            shortVolume,
                            shortNasdaq,
                            shortNyse
                        )
                    }
                }
            }
        }


        if (drawCrossLine) {
            var currentIndex = 0
            val (movingX, movingY) = movingPoint

            //draw cross line
            canvas.withTranslated(16f.dp, 0f) {
                // Clipping to the chart area keeps the crosshair out of the header and legend.
                clipRect(0f.dp, headerBottom + 35f.dp, measuredWidth - 32f.dp, measuredHeight.toFloat())
                //draw horizontal line
                drawLine(0f, movingY, measuredWidth.toFloat(), movingY, crossLinePaint)

                //draw vertical line
                val gapWidth: Float = (measuredWidth - 32f.dp - 6f.dp).div(29)
                withTranslated(3f.dp, 0f) {
                    val x = movingX - 16f.dp
                    // Adds gap widths until the sum reaches x, so the index is x / gapWidth
                    // rounded up; touches left of half a gap keep index 0. Example: gap 10 and x
                    // 23 give sums 10, 20 and 30, so index 3.
                    if (x >= gapWidth / 2f) {
                        var sum = 0f
                        while (sum < x) {
                            sum += gapWidth
                            currentIndex++
                        }
                    }
                    // The bounded index also selects the item shown in the detail box.
                    currentIndex = currentIndex.comfirmInRange(0, subListData.size - 1)
                    val lineX = currentIndex * gapWidth + 0f
                    drawLine(lineX, 0f, lineX, measuredHeight.toFloat(), crossLinePaint)
                }
            }

            val detailTop = 36f.dp
            val detailWidth = 144f.dp
            val detailHeight = 128f.dp
            canvas.withTranslated(0f, detailTop) {
                //detail frame
                val frameRectF = RectF(0f, 0f, detailWidth, detailHeight)
                // Items past 14 lie in the right half, so the box goes to the left; otherwise it
                // goes to the right.
                if (currentIndex > 14) {
                    translate(16f.dp, 0f)
                } else {
                    translate(measuredWidth - (frameRectF.right + 16f.dp), 0f)
                }
                canvas.drawRoundRect(frameRectF, 2f.dp, 2f.dp, blackBgPaint)
                //text offset
                withTranslated(8f.dp, 7.5f.dp) {
                    //detail item height
                    val h = (frameRectF.bottom - frameRectF.top - 16f.dp).div(8)
                    //text value draw x
                    val textValueX = frameRectF.right - 16f.dp

                    val data = subListData[currentIndex]

                    val luoClosePriceTextColor = if (data.getTotalShortVolume() < 0) {
                        Color.parseColor("#32be7f") // down color
                    } else {
                        Color.parseColor("#ff4d4d") // up color
                    }
                    // Null when upDownRate is null, so drawAlignedText keeps detailPaint's colour;
                    // the same colour is used for both the close price and the rate.
                    val upRateTextColor = data.upDownRate?.let {
                        if (it.percentToFloat() >= 0f) {
                            Color.parseColor("#ff4d4d") // up color
                        } else {
                            Color.parseColor("#32be7f") // down color
                        }
                    }
                    // The first eight entries are left-aligned labels and the last eight are
                    // right-aligned values, so value k shares label k's row through itemIndex % 8.
                    val props = arrayListOf<Triple<String, Paint.Align, Int?>>(
                        Triple("日期", Paint.Align.LEFT, null),
                        Triple("沽空成交比例", Paint.Align.LEFT, null),
                        Triple("沽空成交数量", Paint.Align.LEFT, null),
                        Triple("纳斯达克沽空成交", Paint.Align.LEFT, null),
                        Triple("纽交所沽空成交", Paint.Align.LEFT, null),
                        Triple("成交量", Paint.Align.LEFT, null),
                        Triple("收盘价", Paint.Align.LEFT, null),
                        Triple("收盘涨跌幅", Paint.Align.LEFT, null),

                        Triple(data.updateDate ?: "- -", Paint.Align.RIGHT, null),
                        Triple(data.getShortSellingRatioText(), Paint.Align.RIGHT, null),
                        Triple(data.shortSellingNum ?: "- -", Paint.Align.RIGHT, null),
                        Triple(data.nasdaqNum ?: "--", Paint.Align.RIGHT, null),
                        Triple(data.nyseNum ?: "--", Paint.Align.RIGHT, null),
                        Triple(data.vol ?: "--", Paint.Align.RIGHT, null),
                        Triple(data.closePrice ?: "--", Paint.Align.RIGHT, upRateTextColor),
                        Triple(data.upDownRate ?: "--", Paint.Align.RIGHT, upRateTextColor)
                    )
                    props.forEachIndexed { itemIndex, prop ->
                        val value = prop.first
                        val align = prop.second
                        val color = prop.third
                        val x = when (align) {
                            Paint.Align.RIGHT -> {
                                textValueX
                            }
                            else -> {
                                0f
                            }
                        }

                        //labels and values share the eight rows
                        drawAlignedText(
                            detailPaint,
                            value,
                            x,
                            0f - detailPaint.fontMetrics.top + (itemIndex % 8) * h,
                            align,
                            color
                        )
                    }
                }
            }
        }
    }


    /**
     * Set on every ACTION_DOWN; dispatchTouchEvent's direction test and the drag offset are both
     * measured from it.
     */
    var downPoint = 0.0f to 0.0f
    var movingPoint = 0.0f to 0.0f
    /**
     * showingIndex at the start of the drag; each move computes the new index from it and not from
     * the previous move.
     */
    var oldIndex = 1

    /**
     * Every child is placed at the top-left at its measured size, and headerBottom takes the last
     * child's height.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        forEachIndexedChild { index: Int, view: View ->
            val height = view.measuredHeight
            view.layout(0, 0, view.measuredWidth, height)
            headerBottom = height
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Needs an exact height from the parent; any other mode fails this check with an
        // IllegalStateException.
        check(heightMeasureSpec.measureSpecMode == MeasureSpec.EXACTLY) { "" }
        forEachIndexedChild(onEndIndex = childCount - 1) { _: Int, view: View ->
            measureChild(view, widthMeasureSpec, 27.dp.toExactlyModeSize)
        }
        setMeasuredDimension(
            widthMeasureSpec.measureSpecSize,
            measuredHeight.measureSpecSize
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first so that long press and single tap are found
        // alongside the scroll handling.
        mGestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                movingPoint = event.point()
                if (drawCrossLine) {
                    postInvalidateOnAnimation()
                    return true
                }
                shortSellingRatio?.let {
                    val offsetXDis = (movingPoint.first - downPoint.first)
                    // Dragging right (positive offset) lowers showingIndex toward older items.
                    // Example: step 10px and a 45px drag right give oldIndex - 4; the bounds
                    // passed to comfirmInRange are min(30, size) and size.
                    showingIndex = oldIndex + (-offsetXDis / step).toInt()
                    showingIndex =
                        showingIndex.comfirmInRange(30.coerceAtMost(shortSellingRatio!!.list.size), shortSellingRatio!!.list.size)
                    // Redraws only when the window actually moved.
                    if (oldIndex != showingIndex) {
                        postInvalidateOnAnimation()
                    }
                }

                return true
            }
            MotionEvent.ACTION_DOWN -> {
                downPoint = event.point()
                movingPoint = downPoint
                oldIndex = showingIndex
                if (drawCrossLine) {
                    drawCrossLine = false
                    postInvalidateOnAnimation()
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                val offsetXDis = movingPoint.first - downPoint.first
                // A release or cancel after dragging at least 100px right, with the window within
                // the first 30 items and no crosshair, asks the listener for earlier data.
                if (!drawCrossLine && offsetXDis >= 100f && showingIndex <= 30) {
                    loadMoreListener?.onLoadMore(shortSellingRatio)
                }
            }
        }
        return true
    }

    /**
     * Shows the newest window of the new data; the header is made INVISIBLE, which keeps its
     * layout space, when there is no list or it is empty.
     */
    fun setData(shs: ShortSellingRatioBean?) {
        this.shortSellingRatio = shs
        showingIndex = shs?.list?.size ?: -1
        headerHintView.visibility = if (shortSellingRatio?.list == null || shortSellingRatio!!.list.size <= 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        postInvalidateOnAnimation()

    }


    /**
     * Exceptions from drawContent are logged with their message and stack frames, and the frame
     * keeps whatever was drawn before the failure.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            drawContent(canvas)
        } catch (ex: Exception) {
            val builder = StringBuilder()
            builder.append("ex:${ex.message}\n")
            for (s in ex.stackTrace) {
                val classString = s.className
                val methodString = s.methodName
                val lineNumber = s.lineNumber
                builder.append("$classString.$methodString() $lineNumber\n")
            }
            log(builder.toString(), "OptionStockDetailChartView")
            loge("OptionStockDetailChartView", builder.toString())
        }
    }

    /**
     * While no listener is set, onTouchEvent makes no load request.
     */
    private var loadMoreListener: OnLoadMoreListener2? = null
    fun setOnLoadMoreListener(listener: OnLoadMoreListener2) {
        this.loadMoreListener = listener
    }

    /**
     * Called with the current bean when the user pulls past the oldest part of the loaded data.
     */
    interface OnLoadMoreListener2 {
        fun onLoadMore(usShortEveryday: ShortSellingRatioBean?)
    }
}

/**
 * Runs block for each child from index 0 up to, not including, onEndIndex.
 */
private inline fun android.view.ViewGroup.forEachIndexedChild(
    onEndIndex: Int = childCount,
    block: (index: Int, view: View) -> Unit
) {
    for (index in 0 until onEndIndex) {
        block(index, getChildAt(index))
    }
}
