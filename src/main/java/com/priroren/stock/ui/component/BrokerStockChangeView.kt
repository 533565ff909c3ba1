/*
 * Draws one broker's holding history from changeBean.changeList as a window of at most 30 entries.
 * The top part is a 100dp plot with holding-rate and close-price polylines over a grid with axis
 * labels and dates; below it is a band of net buy/sell bars around a zero line. setData shows the
 * newest window, and horizontal drags move showingIndex, the window's exclusive end, by one entry
 * per bar step. A rightward release near the oldest entries notifies the listener, and prependData
 * inserts older entries at the front. A long press shows a crosshair with a detail box, and every
 * section is offset by headerBottom, which onLayout sets.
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
import androidx.core.graphics.withSave
import androidx.core.view.isInvisible
import com.priroren.stock.R
import com.priroren.stock.data.entity.JsonRespHKBrokerShareHoldingChange
import com.priroren.stock.kotlin.ktx.abs
import com.priroren.stock.kotlin.ktx.comfirmInRange
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.measureSpecMode
import com.priroren.stock.kotlin.ktx.measureSpecSize
import com.priroren.stock.kotlin.ktx.percentToFloat
import com.priroren.stock.kotlin.ktx.point
import com.priroren.stock.kotlin.ktx.taojinTimeStampString
import com.priroren.stock.kotlin.ktx.toExactlyModeSize
import com.priroren.stock.kotlin.ktx.toPercentString
import kotlin.math.max
import kotlin.math.min
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable

/**
 * 经纪席位股持变动曲线
 */
class BrokerStockChangeView(
    c: Context,
    attrs: AttributeSet
) : FrameLayout(c, attrs), SkinCompatSupportable {

    /**
     * Holds the list that every drawing section reads; prependData changes it in place. When it is
     * null, drawChart draws only the empty hint.
     */
    private var changeBean: JsonRespHKBrokerShareHoldingChange.DataBean.ChangeBean? = null

    /**
     * The touch position from the latest ACTION_DOWN, with x in first and y in second, as the drag
     * and crosshair code reads them.
     */
    var downPoint = Pair(0f, 0f)
    /**
     * The latest touch position. In crosshair mode its x picks the entry and its y places the
     * horizontal line.
     */
    var movingPoint = Pair(0f, 0f)

    /**
     * A snapshot of showingIndex taken at ACTION_DOWN, so each drag offset is added to where the
     * gesture started rather than accumulating on every move.
     */
    var oldIndex = 1
    /**
     * The exclusive end of the visible window in changeList. The window is [showingIndex - 30,
     * showingIndex), or starts at 0 when showingIndex is below 30.
     */
    var showingIndex = 0

    //是否在画竖线的状态
    var drawCrossLine = false

    /**
     * Used for both the horizontal and the vertical crosshair line.
     */
    val crossLinePaint = Paint().apply {
        color = Color.parseColor("#8093A2B8")
        strokeWidth = 1f.dp
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    //灰色字体
    val grayPaint = Paint().apply {
        // applySkin reloads this skin colour, together with grayHintPaint and emptyTextPaint.
        color = SkinCompatResources.getColor(context, R.color.uikit_text_04)
        textSize = 10f.dp
        isAntiAlias = true
    }

    val grayHintPaint = Paint().apply {
        color = SkinCompatResources.getColor(context, R.color.uikit_text_04)
        textSize = 11f.dp
        isAntiAlias = true
    }

    //灰色图背景线
    val grayGridBgPaint = Paint().apply {
        color = Color.parseColor("#26919CAD")
        isAntiAlias = true
        strokeWidth = 1f.dp
    }


    /**
     * The 6dp stroke makes each net-buy value a thick vertical line. greenBarChartPaint is the
     * same for net-sell values.
     */
    val redBarChartPaint = Paint().apply {
        strokeWidth = 6f.dp
        isAntiAlias = true
        color = Color.parseColor("#ffff4d4d")
        style = Paint.Style.STROKE
    }

    val greenBarChartPaint = Paint().apply {
        strokeWidth = 6f.dp
        isAntiAlias = true
        color = Color.parseColor("#ff32be7f")
        style = Paint.Style.STROKE
    }

    val emptyTextPaint = Paint().apply {
        isAntiAlias = true
        color = SkinCompatResources.getColor(context, R.color.uikit_text_04)
        textSize = 14f.dp
    }

    /**
     * onTouchEvent ignores the detector's return value. The detector only switches crosshair mode
     * on or off.
     */
    val mGestureDetector = GestureDetector(c, object :
        GestureDetector.SimpleOnGestureListener() {
        // Starts the crosshair at the press point. Until then, movingPoint may still hold a drag
        // position.
        override fun onLongPress(e: MotionEvent) {
            if (!drawCrossLine) {
                drawCrossLine = true
                movingPoint = downPoint
                postInvalidateOnAnimation()
            }
        }

        // A tap ends crosshair mode. The finger lifting after a long press does not end it, so the
        // crosshair and detail box stay on screen.
        override fun onSingleTapUp(event: MotionEvent): Boolean {
            if (drawCrossLine) {
                drawCrossLine = false
                postInvalidateOnAnimation()
            }
            return true
        }

        override fun onDown(event: MotionEvent): Boolean {
            return true
        }
    })

    val blackBgPaint = Paint().apply {
        color = Color.parseColor("#e6212832")
        isAntiAlias = true
    }

    val detailPaint = Paint().apply {
        color = Color.parseColor("#ffcad9ef")
        isAntiAlias = true
        textSize = 10f.dp
    }
    /**
     * Shared by both polylines. Each draw function resets it first and sets polyPaint's colour
     * just before drawing.
     */
    val polyPath = Path()
    val polyPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = 1f.dp
    }
    /**
     * The header child. It is hidden when there is no data, and its measured height becomes
     * headerBottom.
     */
    var headerHintView: View

    /**
     * The y offset where chart drawing starts. It stays 0 until onLayout runs.
     */
    var headerBottom = 0
    /**
     * Scaled once here, to the 95x75dp size that drawEmptyHint's offsets assume.
     */
    var emptyBitmap: Bitmap

    private var onLoadMoreListener: ShareHoldingChangeListener? = null

    /**
     * A ViewGroup skips onDraw unless setWillNotDraw(false) is called, so without it the chart
     * would never appear.
     */
    init {
        setWillNotDraw(false)
        headerHintView =
            LayoutInflater.from(c).inflate(R.layout.item_stock_change_hint, this, false)
        addView(headerHintView)

        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_no_data)
        emptyBitmap = Bitmap.createScaledBitmap(bitmap, 95.dp, 75.dp, true)
    }

    /**
     * The pixel distance between adjacent bars. drawChart sets it, and ACTION_MOVE uses it to
     * convert drag distance into entries.
     */
    var step = 0f
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = ev.point()
                movingPoint = downPoint
                oldIndex = showingIndex
                // Any new touch first clears an active crosshair, so the next gesture starts as a
                // drag.
                if (drawCrossLine) {
                    drawCrossLine = false
                    postInvalidateOnAnimation()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                movingPoint = ev.point()

                // In crosshair mode, a move only repositions the crosshair. The detector is fed
                // here because the early return skips the call at the end.
                if (drawCrossLine) {
                    postInvalidateOnAnimation()
                    mGestureDetector.onTouchEvent(ev)
                    return true
                }

                if (changeBean != null) {
                    val endX = movingPoint.first
                    val startX = downPoint.first
                    // Dragging right moves the window to older entries. For example, with step =
                    // 10px, oldIndex = 50 and a 35px drag right, (-35/10).toInt() = -3, so
                    // showingIndex becomes 47 and the window covers entries 17 to 46. toInt
                    // truncates toward zero, so partial steps are dropped.
                    val newShowingIndex = (-(endX - startX) / step).toInt()
                    showingIndex = oldIndex + newShowingIndex

                    // The bounds keep a full 30-entry window when the list has at least 30
                    // entries. With fewer entries, both bounds equal size, so the window is the
                    // whole list.
                    val minIndex = min(30, changeBean!!.changeList.size)
                    showingIndex = showingIndex.comfirmInRange(minIndex, changeBean!!.changeList.size)
                    if (oldIndex != showingIndex) {
                        postInvalidateOnAnimation()
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // diff is measured from the down point in pixels and is positive for a rightward
                // drag. It is compared with the 100px load-more threshold below.
                val endX = movingPoint.first
                val startX = downPoint.first
                val diff = endX - startX
                if (!drawCrossLine) {
                    //横向拖动不少于100px且显示位置在前30条以内时通知加载更多
                    if (diff >= 100 && showingIndex <= 30) {
                        // The listener gets the current bean. prependData keeps the visible window
                        // in place when older entries arrive.
                        onLoadMoreListener?.onShareHoldingChanged(changeBean)
                    }
                }
            }
            else -> {

            }
        }
        // Every event except crosshair moves reaches the detector, including ACTION_DOWN, which it
        // needs in order to recognise a long press or a tap.
        mGestureDetector.onTouchEvent(ev)
        return true
    }

    /**
     * Resets the window to the newest entries: showingIndex is the list size, or -1 when there is
     * no list. The header is hidden for a null bean, a null list or an empty list.
     */
    fun setData(data2: JsonRespHKBrokerShareHoldingChange.DataBean.ChangeBean?) {
        changeBean = data2
        showingIndex = changeBean?.changeList?.size ?: -1
        headerHintView.isInvisible = changeBean == null || changeBean?.changeList == null || changeBean!!.changeList.size <= 0
        postInvalidateOnAnimation()
    }

    fun setOnLoadMoreListener(listener: ShareHoldingChangeListener) {
        onLoadMoreListener = listener
    }

    /**
     * Inserts older entries at the front of the current list. It does nothing when there is no
     * list or the list is empty, so setData must supply the first entries. It does not redraw.
     */
    fun prependData(appendData: List<JsonRespHKBrokerShareHoldingChange.DataBean.ChangeBean.ChangeListBean>) {
        if (changeBean?.changeList == null || changeBean!!.changeList.size == 0) {
            return
        }
        changeBean!!.changeList.addAll(0, appendData)
        // Shifting the window end by the number of inserted entries keeps the same entries on
        // screen. For example, with showingIndex 30 and 20 prepended entries, it becomes 50.
        showingIndex += appendData.size
    }

    /**
     * Re-reads the skinned text colours into the three paints that use them, then redraws.
     */
    override fun applySkin() {
        emptyTextPaint.color = SkinCompatResources.getColor(context, R.color.uikit_text_04)
        grayPaint.color = SkinCompatResources.getColor(context, R.color.uikit_text_04)
        grayHintPaint.color = SkinCompatResources.getColor(context, R.color.uikit_text_04)
        postInvalidateOnAnimation()
    }

    /**
     * Asks the parent not to intercept on every event, so a scrolling parent does not take the
     * horizontal drags.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Any exception in drawChart is logged and the rest of that frame's drawing is skipped.
     * withSave still restores the canvas state.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            drawChart(canvas)
        } catch (e: Exception) {
            log(e.toString())
        }
    }

    /**
     * Draws in this order: header labels, the plot (grid, labels, dates and polylines), the net
     * buy/sell bars and, in crosshair mode, the crosshair and detail box. Each section translates
     * the canvas from headerBottom inside withSave.
     */
    fun drawChart(canvas: Canvas) {
        val data = changeBean ?: run {
            drawEmptyHint(this, canvas)
            return
        }

        canvas.withSave {
            canvas.translate(16f.dp, headerBottom.toFloat())
            val width = measuredWidth.toFloat() - 32.dp

            // The text tops sit on headerBottom, with one label at each edge of the 16dp-inset
            // width.
            grayPaint.drawText(canvas, "持股比例", 0f, Paint.Align.LEFT) { -it.top }
            grayPaint.drawText(canvas, "收盘价(HKD)", width, Paint.Align.RIGHT) { -it.top }
        }

        // Example: showingIndex 45 gives startIndex 15 and a 30-entry window. showingIndex 12
        // gives startIndex 0 and a 12-entry window.
        val startIndex = if (showingIndex >= 30) {
            showingIndex - 30
        } else {
            0
        }

        // An empty window shows the empty hint over the header labels already drawn, and the plot
        // is skipped.
        val sub = data.changeList.subList(startIndex, showingIndex)
        if (sub.size <= 0) {
            drawEmptyHint(this, canvas)
            return
        }

        // Each value is parsed again for comparison and for the extreme. These ranges scale the
        // polylines and the axis labels.
        val maxClosePrice = sub.maxByOrNull { it.closePrice.toFloat() }!!.closePrice.toFloat()
        val minClosePrice = sub.minByOrNull { it.closePrice.toFloat() }!!.closePrice.toFloat()

        val maxShareHoldingRate = (sub.maxByOrNull {
            it.shareHoldingRate.percentToFloat()
        }!!.shareHoldingRate).percentToFloat()

        val minShareHoldingRate = (sub.minByOrNull {
            it.shareHoldingRate.percentToFloat()
        }!!.shareHoldingRate).percentToFloat()

        val maxNetBuySell = sub.maxByOrNull { it.netBuySellNum }!!.netBuySellNum
        val minNetBuySell = sub.minByOrNull { it.netBuySellNum }!!.netBuySellNum

        // The range is padded by 10% of its span on each side. For example, closes from 10 to 20
        // give the axis range 9 to 21, and a flat close of 5 gives 4 to 6. This keeps max - min
        // above zero for the polyline y division.
        val d1 = maxClosePrice - minClosePrice
        val wCPrice = if (d1 == 0f) 1f else d1 * 0.1f

        val newMinClosePrice = minClosePrice - wCPrice
        val newMaxClosePrice = maxClosePrice + wCPrice

        val d2 = maxShareHoldingRate - minShareHoldingRate
        // A flat holding rate is padded by a fixed 0.01 on each side, in the same units
        // percentToFloat returns.
        val wShareHoldingRate = if (d2 == 0f) 0.01f else d2 * 0.1f

        val newMaxShareHoldingRate = maxShareHoldingRate + wShareHoldingRate
        val newMinShareHoldingRate = minShareHoldingRate - wShareHoldingRate


        // The largest net buy or sell magnitude scales every bar, so the largest one fills the
        // half-band.
        val bigger = max(maxNetBuySell.abs(), minNetBuySell.abs())

        //画水平、垂直网格线,左右两侧数字指标,X轴日期和折线
        canvas.withSave {
            // The plot starts 35dp below the header, is 100dp tall and keeps 16dp margins on each
            // side.
            canvas.translate(16f.dp, headerBottom + 35f.dp)

            val height = 100f.dp
            val width = measuredWidth - 32f.dp
            drawHorizontalGrid(canvas, grayGridBgPaint, 0f, height, width)
            drawVerticalGrid(canvas, grayGridBgPaint, 0f, height, width)

            //左侧指标-持股比例
            drawLeftAxisLabels(canvas, grayPaint, 0f, height, newMaxShareHoldingRate, newMinShareHoldingRate)

            //右侧指标-收盘价
            drawRightAxisLabels(
                canvas,
                grayPaint,
                0f,
                height,
                width,
                newMaxClosePrice,
                newMinClosePrice
            )

            //画X轴坐标
            canvas.withSave {
                canvas.translate(0f, height)
                val pointWidth =
                    width / 3f//3等分,4个刻度

                // Chooses how many date ticks to draw. Six or fewer entries get none, 7 to 9 get
                // the first, 10 to 19 get two, 20 to 29 get three and 30 get four. The ticks are
                // entries 0, 9, 19 and 29, at quarters of the width.
                val type = when {
                    sub.size <= 6 -> -1
                    sub.size < 10 -> 0
                    sub.size <= 19 -> 1
                    sub.size < 30 -> 2
                    else -> 3
                }
                if (type >= 0) {
                    for (index in 0..type) {
                        val position = pointWidth * index

                        val align = when (index) {
                            0 -> Paint.Align.LEFT
                            3 -> Paint.Align.RIGHT
                            else -> Paint.Align.CENTER
                        }

                        //刻度对应的数据下标
                        val tmpIndex = when (index) {
                            0 -> 0
                            1 -> 9
                            2 -> 19
                            3 -> 29
                            else -> throw IllegalStateException("system error")
                        }

                        if (tmpIndex < sub.size) {
                            val tmp = sub[tmpIndex]
                            canvas.withSave {
                                canvas.translate(position, 10f.dp)
                                // The baseline term centres the date text vertically on the point
                                // 10dp below the plot.
                                grayHintPaint.drawText(
                                    canvas,
                                    tmp.shareHoldingDate.taojinTimeStampString() ?: "--",
                                    0f,
                                    align
                                ) { (it.ascent + it.descent) / 2 * -1f }
                            }
                        }
                    }
                }

                // Draws a separator 20dp under the plot, below the date row.
                canvas.drawLine(
                    0f, 20f.dp,
                    width, 20f.dp,
                    grayGridBgPaint
                )
            }

            // The holding-rate line is drawn first, so the close-price line lies on top where the
            // two cross.
            drawShareRatePolyline(this@BrokerStockChangeView, canvas, sub.map {
                it.shareHoldingRate.percentToFloat()
            }, newMaxShareHoldingRate, newMinShareHoldingRate, height, width)

            drawClosePolyline(this@BrokerStockChangeView, canvas, sub.map {
                it.closePrice.toFloat()
            }, newMaxClosePrice, newMinClosePrice, height, width)
        }

        //画净买卖柱状图及最大值文本
        canvas.withSave {
            // The bar band starts 158dp below the header, under the plot, dates and separator.
            canvas.translate(16f.dp, headerBottom + 158f.dp)

            val contentHeight = 64f.dp
            val width = measuredWidth.toFloat() - 32.dp
            // For example, bigger = 250000000 gives 2.5 followed by the hundred-million unit, and
            // 25000 gives 2.5 followed by the ten-thousand unit, with the exact digits coming from
            // format. Values of 10000 or less are shown in full.
            val maxNum =
                when {
                    bigger >= 100000000 -> {
                        (bigger / 100000000f).format() + "亿股"
                    }
                    bigger > 10000 -> {
                        (bigger / 10000f).format() + "万股"
                    }
                    else -> {
                        "${bigger}股"
                    }
                }

            grayHintPaint.drawText(canvas, maxNum, 0f, Paint.Align.LEFT) { -it.top }

            canvas.withSave {
                // Moves the origin to the band's vertical middle and 3dp inward, so zero is the
                // centre line. Bars go up for net buys and down for net sells.
                canvas.translate(3f.dp, contentHeight / 2f)
                val width2 = width - 6.dp
                // A full bar reaches 70% of the half-band, so bars stay clear of the label and the
                // edges.
                val height2 = contentHeight / 2f * 0.7f
                val step = width2 / 29f//总共30个点
                // The bar spacing is stored for the drag code. A drag of one step moves the window
                // by one entry.
                this@BrokerStockChangeView.step = step

                for (index in 0..29) {
                    if (index < sub.size) {
                        drawVolumeBar(
                            this@BrokerStockChangeView,
                            canvas,
                            index * step,
                            height2,
                            bigger,
                            sub[index].netBuySellNum
                        )
                    }
                }
            }
        }


        // confirmIndex is the entry under the finger. The vertical-line step sets it, and the
        // detail box reads it.
        if (drawCrossLine) {
            var confirmIndex = -1

            canvas.withSave {
                val downX = movingPoint.first
                val downY = movingPoint.second

                canvas.translate(16f.dp, 0f)
                // The clip keeps both crosshair lines inside the chart, from the plot top down to
                // the bottom of the view.
                canvas.clipRect(
                    0f.dp,
                    headerBottom + 35f.dp,
                    measuredWidth - 32f.dp,
                    measuredHeight.toFloat()
                )
                // The horizontal line follows the raw touch y, because no vertical translation is
                // applied here.
                canvas.drawLine(0f, downY, measuredWidth.toFloat(), downY, crossLinePaint)

                //画竖线
                canvas.withSave {
                    // The same column spacing as the polylines (width / 29), so the vertical line
                    // lands exactly on an entry's points.
                    val aveWidth = (measuredWidth - 32f.dp) / 29f
                    val fixDownX = downX - 16f.dp
                    var index = 0
                    // A touch left of half a column picks index 0. Otherwise the loop counts
                    // columns until half a column past them passes the touch, which rounds to the
                    // nearest: for example, fixDownX = 1.2 × aveWidth gives index 1.
                    if (fixDownX >= aveWidth * 2f / 4f) {
                        var left = 0f
                        while (left + aveWidth / 2f < fixDownX) {
                            left += aveWidth
                            index++
                        }
                    }
                    // The bounds keep the index inside the window even for touches past its last
                    // entry or left of the chart.
                    confirmIndex = index.comfirmInRange(0, sub.size - 1)
                    canvas.drawLine(
                        0f + aveWidth * confirmIndex,
                        0f,
                        0f + aveWidth * confirmIndex,
                        measuredHeight.toFloat(),
                        crossLinePaint
                    )
                }
            }

            //画数字信息
            canvas.withSave {
                canvas.translate(0f, 36f.dp)
                // The box is 136x114dp, placed 36dp down. It goes to the side away from the
                // selected entry: entries above 14 put it at the left margin, and the rest put it
                // against the right edge.
                val rectF = RectF(0f, 0f, 136f.dp, 114f.dp)
                //显示在前半部分
                if (confirmIndex > 14) {
                    canvas.translate(16f.dp, 0f)
                } else {
                    //显示在后半部分
                    canvas.translate(
                        measuredWidth - (rectF.right + 16f.dp),
                        0f
                    )
                }
                canvas.drawRoundRect(rectF, 2f.dp, 2f.dp, blackBgPaint)
                canvas.withSave {
                    val data2 = sub[confirmIndex]

                    canvas.translate(8f.dp, 7.5f.dp)

                    // Seven rows share the box height minus 16dp of padding, so each row is (114 -
                    // 16) / 7 = 14dp tall.
                    val heightRate = (rectF.bottom - rectF.top - 16f.dp) / 7f
                    val y0 = 0 * heightRate
                    val y1 = 1 * heightRate
                    val y2 = 2 * heightRate
                    val y3 = 3 * heightRate
                    val y4 = 4 * heightRate
                    val y5 = 5 * heightRate
                    val y6 = 6 * heightRate

                    // This is null when upDownRate is null. The price rows then keep detailPaint's
                    // own colour, because drawText changes the colour only for a non-null value.
                    val upDownColor = data2.upDownRate?.run {
                        val rate = this.percentToFloat()
                        if (rate >= 0f) {
                            Color.parseColor("#ff4d4d")
                        } else {
                            Color.parseColor("#32be7f")
                        }
                    }

                    // Red for a zero or positive net buy/sell, green for a negative one, matching
                    // the bar colours.
                    val buyAndSellColor =
                        if (data2.netBuySellNum >= 0) {
                            Color.parseColor("#ff4d4d")
                        } else {
                            Color.parseColor("#32be7f")
                        }

                    // Row labels are left-aligned. Each row's text top sits at its row offset.
                    detailPaint.drawText(canvas, "日期", 0f, Paint.Align.LEFT) { -it.top + y0 }
                    detailPaint.drawText(canvas, "持股比例", 0f, Paint.Align.LEFT) { -it.top + y1 }
                    detailPaint.drawText(canvas, "持股数量", 0f, Paint.Align.LEFT) { -it.top + y2 }
                    detailPaint.drawText(canvas, "净买卖股数", 0f, Paint.Align.LEFT) { -it.top + y3 }
                    detailPaint.drawText(canvas, "开盘价", 0f, Paint.Align.LEFT) { -it.top + y4 }
                    detailPaint.drawText(canvas, "收盘价", 0f, Paint.Align.LEFT) { -it.top + y5 }
                    detailPaint.drawText(canvas, "收盘涨跌幅", 0f, Paint.Align.LEFT) { -it.top + y6 }

                    // Values are right-aligned at rectF.right - 16dp. After the 8dp translation,
                    // this leaves 8dp of padding inside the box's right edge. A missing value
                    // shows "- -".
                    detailPaint.drawText(
                        canvas,
                        data2.shareHoldingDate.taojinTimeStampString(parsePattern = "yyyy-MM-dd") ?: "- -",
                        rectF.right - 16f.dp,
                        Paint.Align.RIGHT
                    ) { y0 - it.top }

                    detailPaint.drawText(
                        canvas,
                        data2.shareHoldingRate ?: "- -",
                        rectF.right - 16f.dp,
                        Paint.Align.RIGHT
                    ) { y1 - it.top }

                    detailPaint.drawText(
                        canvas,
                        data2.shareHoldingNum ?: "- -",
                        rectF.right - 16f.dp,
                        Paint.Align.RIGHT
                    ) { y2 - it.top }

                    detailPaint.drawText(
                        canvas,
                        data2.netBuySellNumShow.toString(),
                        rectF.right - 16f.dp,
                        Paint.Align.RIGHT,
                        textColor = buyAndSellColor
                    ) { y3 - it.top }

                    detailPaint.drawText(
                        canvas,
                        data2.openPrice ?: "- -",
                        rectF.right - 16f.dp,
                        Paint.Align.RIGHT
                    ) { y4 - it.top }

                    detailPaint.drawText(
                        canvas,
                        data2.closePrice ?: "- -",
                        rectF.right - 16f.dp,
                        Paint.Align.RIGHT,
                        textColor = upDownColor
                    ) { y5 - it.top }

                    detailPaint.drawText(
                        canvas,
                        data2.upDownRate ?: "- -",
                        rectF.right - 16f.dp,
                        Paint.Align.RIGHT,
                        textColor = upDownColor
                    ) { y6 - it.top }
                }
            }
        }
    }


    /**
     * Centres the 95dp bitmap horizontally with its top at 74.5dp. The message's text top is
     * placed at 149.5dp, which is 74.5 + 75dp, directly under the bitmap.
     */
    private fun drawEmptyHint(view: BrokerStockChangeView, canvas: Canvas) {
        val top = 74.5f.dp
        val height = 75f.dp
        val x = view.measuredWidth / 2

        canvas.drawBitmap(
            view.emptyBitmap,
            x - 95f.dp / 2f,
            top + height / 2f - 75f.dp / 2f,
            view.emptyTextPaint
        )

        val textTop = 149.5f.dp
        // Subtracting the font top puts the top of the text, not its baseline, at textTop.
        view.emptyTextPaint.drawText(
            canvas,
            "暂无数据或此经济商未在CCASS披露持仓",
            x.toFloat(),
            Paint.Align.CENTER
        ) { textTop - it.top }
    }

    //4条水平网格线
    private fun drawHorizontalGrid(canvas: Canvas, paint: Paint, top: Float, bottom: Float, width: Float) {
        // The lines sit at 0, 1/3, 2/3 and all of the height. For the 100dp plot, that is 0, about
        // 33, about 67 and 100dp.
        val rowHeight = (bottom - top) / 3
        for (index in 0..3) {
            canvas.withSave {
                canvas.translate(0f, index * rowHeight)
                canvas.drawLine(0f, 0f, width, 0f, paint)
            }
        }
    }

    //4条垂直网格线
    private fun drawVerticalGrid(canvas: Canvas, paint: Paint, top: Float, height: Float, width: Float) {
        // The columns sit at quarters of the width, the same positions as the date ticks.
        val columnWidth = width / 3
        for (index in 0..3) {
            canvas.withSave {
                canvas.translate(index * columnWidth, 0f)
                canvas.drawLine(0f, 0f, 0f, height, paint)
            }
        }
    }

    /**
     * Labels run from maxValue at the top line to minValue at the bottom in three equal steps. The
     * -bottom baseline puts each label just above its grid line.
     */
    private fun drawLeftAxisLabels(
        canvas: Canvas,
        paint: Paint,
        top: Float,
        bottom: Float,
        maxValue: Float,
        minValue: Float
    ) {
        val rowHeight = (bottom - top) / 3f
        val valueStep = (maxValue - minValue) / 3f
        for (index in 0..3) {
            canvas.withSave {
                canvas.translate(0f, index * rowHeight)
                val text = (maxValue - index * valueStep).toPercentString()
                paint.drawText(canvas, text, 0f, Paint.Align.LEFT) { -it.bottom }
            }
        }
    }

    /**
     * The same stepping as drawLeftAxisLabels, but right-aligned at the plot's right edge and
     * formatted as prices instead of percentages.
     */
    private fun drawRightAxisLabels(
        canvas: Canvas,
        paint: Paint,
        top: Float,
        bottom: Float,
        right: Float,
        maxValue: Float,
        minValue: Float
    ) {
        val rowHeight = (bottom - top) / 3f
        val valueStep = (maxValue - minValue) / 3f
        for (index in 0..3) {
            canvas.withSave {
                canvas.translate(0f, index * rowHeight)
                val text = "${(maxValue - index * valueStep).format()}"
                paint.drawText(canvas, text, right, Paint.Align.RIGHT) { -it.bottom }
            }
        }
    }

    /**
     * Plots at most 30 points, spaced width / 29 apart from the left edge. A shorter list ends
     * before the right edge.
     */
    private fun drawClosePolyline(
        view: BrokerStockChangeView,
        canvas: Canvas,
        values: List<Float>,
        maxValue: Float,
        minValue: Float,
        height: Float,
        width: Float
    ) {
        view.polyPath.reset()
        val lineColor = Color.parseColor("#CC919CAD")
        val pointStep = width / 29
        for (index in 0..29) {
            if (index <= values.size - 1) {
                // maxValue maps to y = 0 (top) and minValue to the full height. For example, with
                // a 9 to 21 range on 100dp, a close of 15 lands at 50dp.
                val y = (maxValue - values[index]) / (maxValue - minValue) * height
                if (index == 0) {
                    view.polyPath.moveTo(index * pointStep, y)
                } else {
                    view.polyPath.lineTo(index * pointStep, y)
                }
            }
        }
        view.polyPaint.color = lineColor
        canvas.drawPath(view.polyPath, view.polyPaint)
    }

    /**
     * Works like drawClosePolyline, in blue, using the holding-rate range.
     */
    private fun drawShareRatePolyline(
        view: BrokerStockChangeView,
        canvas: Canvas,
        values: List<Float>,
        maxValue: Float,
        minValue: Float,
        height: Float,
        width: Float
    ) {
        view.polyPath.reset()
        val lineColor = Color.parseColor("#FF4C8BFF")
        val pointStep = width / 29
        for (index in 0..29) {
            if (index <= values.size - 1) {
                val y = (maxValue - values[index]) / (maxValue - minValue) * height
                if (index == 0) {
                    view.polyPath.moveTo(index * pointStep, y)
                } else {
                    view.polyPath.lineTo(index * pointStep, y)
                }
            }
        }
        view.polyPaint.color = lineColor
        canvas.drawPath(view.polyPath, view.polyPaint)
    }

    //净买入向上画红柱,净卖出向下画绿柱
    private fun drawVolumeBar(
        view: BrokerStockChangeView,
        canvas: Canvas,
        x: Float,
        height: Float,
        max: Int,
        value: Int
    ) {
        // A max of zero means every value is zero, and returning here avoids dividing by zero.
        if (max == 0) {
            return
        }
        // Positive values draw upward, because y grows downward. For example, with max = 200 and
        // value = -100, the line ends at +0.5 × height, halfway down.
        canvas.drawLine(
            x, 0f, x, -height * (value.toFloat() / max),
            if (value >= 0) view.redBarChartPaint else view.greenBarChartPaint
        )
    }

    /**
     * Every child is pinned to the top-left at its measured size. headerBottom ends up as the last
     * child's height, which is the header when it is the only child.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (index in 0 until childCount) {
            kotlin.run {
                val childView = getChildAt(index)
                childView.layout(
                    0, 0,
                    childView.measuredWidth, childView.measuredHeight
                )
                headerBottom = childView.measuredHeight
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Throws IllegalStateException unless the parent gives an exact height, because the
        // drawing uses fixed offsets inside a fixed-height view.
        check(heightMeasureSpec.measureSpecMode == View.MeasureSpec.EXACTLY) { "" }
        for (index in 0 until childCount) {
            kotlin.run {
                // Each child gets the parent's width spec and a height spec built from 27dp by
                // toExactlyModeSize.
                measureChild(
                    getChildAt(index),
                    widthMeasureSpec,
                    27.dp.toExactlyModeSize
                )
            }
        }
        setMeasuredDimension(
            widthMeasureSpec.measureSpecSize,
            measuredHeight.measureSpecSize
        )
    }

    /**
     * Taking every touch here means the header child never receives touch events, and all drag,
     * long-press and tap handling runs in onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}

//按指定对齐方式和颜色绘制文字,绘制后恢复画笔原有的对齐方式和颜色
private inline fun Paint.drawText(
    canvas: Canvas,
    text: String,
    x: Float,
    paintAlign: Paint.Align,
    textColor: Int? = null,
    baseline: (Paint.FontMetrics) -> Float
) {
    // Font metrics are read before the alignment or colour changes. Callers turn them into a
    // baseline: -top aligns the text top with y, and -bottom aligns the text bottom with y.
    val metrics = fontMetrics
    val oldAlign = textAlign
    val oldColor = color
    textAlign = paintAlign
    if (textColor != null) {
        color = textColor
    }
    canvas.withSave {
        canvas.drawText(text, x, baseline(metrics), this@drawText)
    }
    // Restoring alignment and colour means a caller's one-off colour or alignment never carries
    // over to the next text drawn with a shared paint.
    textAlign = oldAlign
    color = oldColor
}
