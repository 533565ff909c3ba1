/*
 * Draws a foldable financial calendar with a header row and a content grid, and reports the chosen
 * date range. The grid has three modes: days of a month, whole weeks, or months of a year. The
 * view's height is MAX_HEIGHT minus slideY, so vertical drags and the fold handle shrink it
 * towards MIN_HEIGHT while the grid scrolls up to keep the selected row visible. Horizontal drags
 * change pages in one of two ways. When unfolded they animate scrollX and move a month or a year;
 * when folded they animate slideOffsetX and move a week or half a year. Each onDraw rebuilds
 * clickHandlers, which onTouchEvent hit-tests on a tap. Every change of selection ends in
 * notifyRangeChanged, which passes formatted start and end strings to the listener.
 */
package com.priroren.stock.ui.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.json.toJson
import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.ClickEventHandler
import com.priroren.stock.kotlin.ktx.abs
import com.priroren.stock.kotlin.ktx.animate
import com.priroren.stock.kotlin.ktx.comfirmInRange
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.format
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getMeasureSpecSize
import com.priroren.stock.kotlin.ktx.getSkinColor
import com.priroren.stock.kotlin.ktx.getStackString
import com.priroren.stock.kotlin.ktx.log
import com.priroren.stock.kotlin.ktx.measureTextHeight
import com.priroren.stock.kotlin.ktx.measureTextWidth
import com.priroren.stock.kotlin.ktx.now
import com.priroren.stock.kotlin.ktx.plusDay
import com.priroren.stock.kotlin.ktx.plusMonth
import com.priroren.stock.kotlin.ktx.point
import com.priroren.stock.kotlin.ktx.reduceDay
import com.priroren.stock.kotlin.ktx.reduceMonth
import com.priroren.stock.kotlin.ktx.toDate
import com.priroren.stock.kotlin.ktx.warn
import kotlin.math.min
import skin.support.widget.SkinCompatFrameLayout
import skin.support.widget.SkinCompatSupportable

/**
 * Each tap is matched against the click areas saved by the most recent drawPage call, so drawing
 * and touch handling share the clickHandlers list. Every selection, fold and page change goes
 * through requestLayout or postInvalidateOnAnimation, which redraws the view and refreshes those
 * areas.
 */
class FinancialCalendarView constructor(
    context: Context,
    attrs: AttributeSet
) : SkinCompatFrameLayout(context, attrs), SkinCompatSupportable {

    /**
     * The threshold a pointer must pass before a press counts as a drag, in either axis. It is
     * also the stroke width of the fold handle.
     */
    val TOUCH_SLOP = 3f.getDp()
    val headerBlackPaint = Paint()
    val headerGrayPaint = Paint()
    val headerSelectedPaint = Paint()
    val contentBlackPaint = Paint()
    val contentGrayPaint = Paint()
    val contentSelectedPaint = Paint()
    val contentWeekSelectedPaint = Paint()
    val foldLinePaint = Paint()
    val bgPaint = Paint()
    /**
     * These weekday labels fill the seven columns from left to right, so column 0 is the first
     * entry.
     */
    private val weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
    /**
     * Indexes 0 to 2 match Type.toString() for DAY, WEEK and MONTH, which is how the header picks
     * the highlighted label. Index 3 is bound to ResetTag and is drawn only when the selection is
     * away from the current date.
     */
    private val headerLabels = arrayOf("日", "周", "月", "今")
    /**
     * Records whether the content is collapsed to MIN_HEIGHT. updateHeight, the fold tap and the
     * end of a vertical drag read and set it.
     */
    private var folded = false
    var type: Type = Type.DAY
    /**
     * The month whose grid is on screen. In MONTH mode only its year is used, through toYear().
     */
    var data: Month = now.toMonth()
    /**
     * Three separate selections, one for each mode. notifyRangeChanged reads only the one for the
     * current type.
     */
    private var selectedDay: Day = now.toDay()
    private var selectedWeek: Day = now.toDay()
    private var selectedMonth: Month = now.toMonth()
    /**
     * The horizontal offset of the folded-mode pagers during a swipe. drawCalendar applies it as a
     * canvas translation.
     */
    internal var slideOffsetX = 0f
    /**
     * How many pixels are removed from MAX_HEIGHT. Layout takes its height from this value, and
     * the grids scroll up by the part of it that MAX_SCROLL_Y allows.
     */
    private var slideY = 0f
    private var onTimeSelectListener: (String, String) -> Unit = { _, _ -> }
    private val clickHandlers = mutableListOf<ClickEventHandler<CalendarTag>>()
    /**
     * The pointer position at ACTION_DOWN and the latest position. All drag distances are measured
     * between these two points.
     */
    var downPoint = 0f to 0f
    var movingPoint = 0f to 0f
    /**
     * These gesture flags are cleared on every ACTION_DOWN. The first move beyond TOUCH_SLOP fixes
     * them for the rest of the gesture.
     */
    private var lastWasHorizontal: Boolean? = null
    private var lastWasFolding: Boolean? = null
    private var lastWasVertical: Boolean? = null
    /**
     * Captured at ACTION_DOWN from whether the view is at MIN_HEIGHT. It decides whether a
     * horizontal drag scrolls whole pages or swipes the folded pager.
     */
    private var swipeFoldedMode = false
    /**
     * Kept true from the first folded-mode swipe move until its settle animation finishes. While
     * it is set, onDraw uses drawCalendar instead of drawPage.
     */
    private var isSwiping = false
    /**
     * These rectangles are built in onSizeChanged. Any code that runs before the first size change
     * cannot read them.
     */
    lateinit var headerRect: RectF
    lateinit var contentRect: RectF
    lateinit var foldLineRect: RectF
    lateinit var foldLineTouchRect: RectF

    init {
        // A FrameLayout does not call onDraw unless this flag is cleared. All of this calendar is
        // painted in onDraw.
        setWillNotDraw(false)
        // With splitting turned off, the whole multi-touch stream stays with this view and is not
        // divided among children.
        setMotionEventSplittingEnabled(false)
        initPaints()
    }

    /**
     * Sets the text size, colour and anti-aliasing of every paint. Colours that come from the skin
     * are read again on each call, so applySkin can call this to restyle the view.
     * contentWeekSelectedPaint has a 36dp round-capped stroke. That stroke draws the selected-row
     * band with drawLine and the circle behind a selected cell with drawPoint.
     */
    private fun initPaints() {
        headerBlackPaint.color = context.getSkinColor(R.color.text_title)
        headerBlackPaint.textSize = 14f.getDp()
        headerBlackPaint.isAntiAlias = true
        headerGrayPaint.color = context.getSkinColor(R.color.sub_textColor)
        headerGrayPaint.textSize = 12f.getDp()
        headerGrayPaint.isAntiAlias = true
        headerSelectedPaint.color = Color.parseColor("#ff4c8bff")
        headerSelectedPaint.textSize = 14f.getDp()
        headerSelectedPaint.isAntiAlias = true
        contentBlackPaint.color = context.getSkinColor(R.color.text_title)
        contentBlackPaint.textSize = 12f.getDp()
        contentBlackPaint.isAntiAlias = true
        contentGrayPaint.color = context.getSkinColor(R.color.main_grayDeepColor)
        contentGrayPaint.textSize = 12f.getDp()
        contentGrayPaint.isAntiAlias = true
        contentSelectedPaint.color = Color.parseColor("#FF4C8BFF")
        contentSelectedPaint.textSize = 12f.getDp()
        contentSelectedPaint.isAntiAlias = true
        foldLinePaint.style = Paint.Style.STROKE
        foldLinePaint.color = Color.parseColor("#80919cad")
        foldLinePaint.strokeWidth = TOUCH_SLOP
        foldLinePaint.strokeCap = Paint.Cap.ROUND
        contentWeekSelectedPaint.color = Color.parseColor("#1a4c8bff")
        contentWeekSelectedPaint.strokeWidth = 36f.getDp()
        contentWeekSelectedPaint.strokeCap = Paint.Cap.ROUND
        bgPaint.color = bgColor
        bgPaint.isAntiAlias = true
    }

    /**
     * The paints are rebuilt before super.applySkin(), and a redraw is posted so the new colours
     * appear at once.
     */
    override fun applySkin() {
        initPaints()
        super.applySkin()
        postInvalidateOnAnimation()
    }

    /**
     * This getter reads the skin colour on every access instead of caching it. initPaints picks up
     * the current theme through it.
     */
    val bgColor: Int get() = context.getSkinColor(R.color.window_background_color)

    /**
     * Changing the type changes both MAX_HEIGHT and MIN_HEIGHT, so the folded slideY is
     * recalculated before the new range is reported. Setting the type it already has does nothing.
     */
    fun setCalendarType(type: Type) {
        if (this.type == type) return
        this.type = type
        updateHeight()
        notifyRangeChanged()
    }

    fun setOnTimeSelectListener(listener: (String, String) -> Unit) {
        onTimeSelectListener = listener
    }

    fun isFolded() = folded

    /**
     * This only stores the flag. Nothing is laid out again until updateHeight or requestLayout
     * runs.
     */
    fun setFolded(folded: Boolean) {
        this.folded = folded
    }

    /**
     * The tallest height for the type. 136dp fits the month grid and 275dp fits a full month of
     * days.
     */
    val MAX_HEIGHT: Int
        get() = when (type) {
            Type.MONTH -> 136.getDp()
            Type.WEEK, Type.DAY -> 275.getDp()
        }

    /**
     * The collapsed height. In DAY and WEEK mode it depends on how many cells the current month
     * shows: 130dp when there are 35 cells, otherwise 122dp.
     */
    val MIN_HEIGHT: Int
        get() = when (type) {
            Type.MONTH -> 100.getDp()
            Type.WEEK, Type.DAY -> if (data.getShowingDays().size == 35) {
                130.getDp()
            } else {
                122.getDp()
            }
        }

    // How far the content may scroll up so that the selected row stays visible when folded
    val MAX_SCROLL_Y: Int
        get() = when (type) {
            // MONTH mode finds the index of selectedMonth in the year of data. Integer division by
            // 6 gives the row. For example, index 8 gives row 1, so the grid scrolls by
            // (contentRect.height() + 16dp) / 2. Any exception yields 0, and that includes reading
            // contentRect before onSizeChanged or failing to find the month.
            Type.MONTH -> try {
                var selectedPosition = -1
                data.toDate().toYear().months.forEachIndexed { index, month ->
                    if (month == selectedMonth) {
                        selectedPosition = index
                    }
                }
                if (selectedPosition == -1) {
                    error("error calculate year mode,max scroll y")
                }
                val selectedRow = selectedPosition / 6
                ((contentRect.height() + 16.getDp()) / 2 * selectedRow).toInt()
            } catch (e: Exception) {
                0.getDp()
            }
            // DAY mode finds selectedDay among the showing cells. The offset is the number of rows
            // above it times one row step. With 35 cells and index 17, selectedRow is 3 and
            // rowCount is 6, so the offset is 2 × ((contentRect.height() − 15dp) / 5). The step is
            // truncated to an Int before the multiplication.
            Type.DAY -> try {
                val displayDays = data.getShowingDays()
                var selectedPosition = -1
                displayDays.forEachIndexed { index, day ->
                    if (day == selectedDay) {
                        selectedPosition = index
                    }
                }
                if (selectedPosition == -1) {
                    error("error calculate day mode,max scroll y")
                }
                val selectedRow = selectedPosition / 7 + 1
                val rowCount = displayDays.size / 7 + 1
                (selectedRow - 1) * ((contentRect.height() - 15f.getDp()) / (rowCount - 1)).toInt()
            } catch (e: Exception) {
                0.getDp()
            }
            // WEEK mode matches the cell only by month and day number, not by the full Day value.
            // A failed lookup or any other exception yields 0, which means no scrolling.
            Type.WEEK -> try {
                val displayDays = data.getShowingDays()
                val week = selectedWeek
                var selectedPosition = -1
                displayDays.forEachIndexed { index, day ->
                    if (day.month == week.month && day.day == week.day) {
                        selectedPosition = index
                    }
                }
                if (selectedPosition == -1) {
                    error("error calculate week mode,max scroll y")
                }
                val selectedRow = selectedPosition / 7 + 1
                val rowCount = displayDays.size / 7 + 1
                (selectedRow - 1) * ((contentRect.height() - 15f.getDp()) / (rowCount - 1)).toInt()
            } catch (e: Exception) {
                0.getDp()
            }
        }

    /**
     * Resets slideY to the end stop that matches folded, then asks for a new layout. Callers use
     * this after anything that changes MAX_HEIGHT or MIN_HEIGHT, such as the type or the number of
     * rows in the current month.
     */
    fun updateHeight() {
        if (folded) {
            slideY = (MAX_HEIGHT - MIN_HEIGHT).toFloat()
        } else {
            slideY = 0f
        }
        requestLayout()
    }

    /**
     * Builds the range for the current type and passes it to the listener. In DAY mode the start
     * and end are the same date. WEEK mode uses the first and last days of the selected week, and
     * MONTH mode uses the first and last days of the selected month. A redraw is posted first, so
     * the highlight updates even if the listener throws.
     */
    fun notifyRangeChanged() {
        postInvalidateOnAnimation()
        val timeSpan = when (type) {
            Type.MONTH -> {
                val days = selectedMonth.getDays()
                days.first().toDate().format() to days.last().toDate().format()
            }
            Type.DAY -> {
                val time = selectedDay.toDate().format()
                time to time
            }
            Type.WEEK -> {
                val days = selectedWeek.getDaysOfCurrentWeek()
                days.first().toDate().format() to days.last().toDate().format()
            }
        }
        onTimeSelectListener.invoke(timeSpan.first, timeSpan.second)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Called on every event, not only ACTION_DOWN. It keeps any parent from taking over a drag
        // partway through, so this view receives the whole gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Adds the handler only when draw is true. This lets the off-screen neighbour pages share the
     * same drawing code without adding click areas.
     */
    private fun addClickHandler(
        handlers: MutableList<ClickEventHandler<CalendarTag>>,
        draw: Boolean,
        handler: ClickEventHandler<CalendarTag>
    ) {
        if (draw) {
            handlers.add(handler)
        }
    }

    /**
     * Uses the first registered handler whose area contains the point. The content grid registers
     * its areas before the header labels and the fold handle, so where areas overlap the grid cell
     * wins. A tap outside every area does nothing.
     */
    private fun dispatchClick(x: Float, y: Float) {
        val clickHandler = clickHandlers.firstOrNull { it.shouldHandle(x, y) } ?: return
        when (val tag = clickHandler.tag) {
            is CalendarTag.TypeTag -> {
                setCalendarType(tag.type)
            }
            is CalendarTag.ResetTag -> {
                // The reset moves both the visible month and the current mode's selection back to
                // the current date. The selections for the other modes are left as they are.
                when (type) {
                    Type.MONTH -> {
                        selectedMonth = now.toMonth()
                        data = now.toMonth()
                    }
                    Type.DAY -> {
                        data = now.toMonth()
                        selectedDay = now.toDay()
                    }
                    Type.WEEK -> {
                        selectedWeek = now.toDay()
                        data = now.toMonth()
                    }
                }
                notifyRangeChanged()
            }
            is CalendarTag.DayTag -> {
                selectedDay = tag.day
                notifyRangeChanged()
            }
            is CalendarTag.WeekTag -> {
                selectedWeek = tag.day
                notifyRangeChanged()
            }
            is CalendarTag.MonthTag -> {
                // Choosing a month also moves the day and week selections to its first day and
                // shows that month. This keeps the other modes consistent when the user switches
                // to them.
                selectedMonth = tag.month
                selectedDay = selectedMonth.getDays().first()
                selectedWeek = selectedDay
                data = selectedMonth
                notifyRangeChanged()
            }
            is CalendarTag.FoldTag -> {
                // The toggle is decided by the actual height, not by the folded flag. Any height
                // above MIN_HEIGHT, including part of the way through a drag, folds fully.
                if (height == MIN_HEIGHT) {
                    slideY = 0f
                    folded = false
                } else {
                    slideY = (MAX_HEIGHT - MIN_HEIGHT).toFloat()
                    folded = true
                }
                requestLayout()
            }
        }
    }

    /**
     * These tags mark what a click area does. toString serialises the tag to JSON, which makes it
     * readable in logs.
     */
    private sealed class CalendarTag {
        override fun toString(): String {
            return this.toJson()
        }

        /**
         * TypeTag, ResetTag and FoldTag come from the header and the fold handle. DayTag, WeekTag
         * and MonthTag come from grid cells. dispatchClick reads only type, day and month.
         */
        class TypeTag(val type: Type) : CalendarTag()
        class ResetTag() : CalendarTag()
        class FoldTag(private val folded: Boolean) : CalendarTag()
        class DayTag(val day: Day) : CalendarTag()
        class WeekTag(private val weekIndex: Int, val day: Day, private val month: Month) : CalendarTag()
        class MonthTag(val month: Month) : CalendarTag()
    }

    enum class Type {
        DAY, WEEK, MONTH;

        /**
         * The returned strings are compared against headerLabels to decide which header label is
         * drawn in the selected colour.
         */
        override fun toString(): String {
            return when (this) {
                DAY -> "日"
                WEEK -> "周"
                MONTH -> "月"
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width follows the parent spec. The height is MAX_HEIGHT − slideY, passed through
        // comfirmInRange with MIN_HEIGHT and MAX_HEIGHT as the bounds. For example, in DAY mode
        // with 35 cells, a fully folded slideY equals the height of 275dp minus the height of
        // 130dp, which gives 130dp.
        setMeasuredDimension(
            getMeasureSpecSize(widthMeasureSpec),
            getMeasureSpecSize(
                (MAX_HEIGHT - slideY.toInt()).comfirmInRange(MIN_HEIGHT, MAX_HEIGHT).toInt()
            )
        )
    }

    /**
     * The fold handle sits 8 to 16dp above the bottom edge, so it moves as the height changes. Its
     * touch rectangle is twice as wide as the handle.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val centerX = w / 2f
        val touchWidth = 35f.getDp()
        foldLineRect = RectF(
            centerX - touchWidth / 2,
            h - 16f.getDp(),
            centerX + touchWidth / 2,
            h - 8f.getDp()
        )
        foldLineTouchRect = RectF(
            centerX - touchWidth,
            h - 16f.getDp(),
            centerX + touchWidth,
            h.getDp().toFloat()
        )
        // The content rectangle uses the fixed full height for the type, not the current height.
        // The grid therefore keeps its layout while folding and is scrolled and clipped instead of
        // squeezed. Only this method recalculates it.
        val hHeight = 36f.getDp()
        val contentHeight = when (type) {
            Type.MONTH -> 136.getDp()
            Type.WEEK, Type.DAY -> 275.getDp()
        }
        val contentPadding = 16f.getDp()
        headerRect = RectF(0f, 0f, w.toFloat(), hHeight)
        contentRect = RectF(
            contentPadding,
            hHeight + 14f.getDp(),
            w - contentPadding,
            contentHeight - 29f.getDp()
        )
    }

    /**
     * Consumes every event so that later move and up events arrive. A press that never moves
     * beyond TOUCH_SLOP becomes a tap at the down point. Otherwise the dominant axis of the first
     * move beyond the slop decides between folding and paging. When |dx| equals |dy|, neither flag
     * is set, and the gesture ends without any action.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The mode is fixed for the whole gesture here. swipeFoldedMode compares the
                // height at the moment of touch, so a drag that starts folded keeps swiping weeks
                // even if the height later changes.
                downPoint = event.point()
                lastWasVertical = null
                lastWasHorizontal = null
                lastWasFolding = null
                swipeFoldedMode = height == MIN_HEIGHT
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                movingPoint = event.point()
                val moveXLength = movingPoint.first - downPoint.first
                val moveYLength = movingPoint.second - downPoint.second
                if (moveXLength.abs() > TOUCH_SLOP || moveYLength.abs() > TOUCH_SLOP) {
                    if (lastWasHorizontal == null) {
                        lastWasHorizontal = moveXLength.abs() > moveYLength.abs()
                    }
                    if (lastWasFolding == null) {
                        lastWasFolding = moveXLength.abs() < moveYLength.abs()
                    }
                    if (lastWasVertical == null) {
                        lastWasVertical = false
                    }
                }
                // Vertical drags pass the down y and the current y. handleVerticalDrag treats its
                // second argument as an absolute position, not a distance.
                if (lastWasFolding == true) {
                    handleVerticalDrag(downPoint.second, movingPoint.second, false)
                }
                if (lastWasHorizontal == true) {
                    if (!swipeFoldedMode) {
                        // do tween animation
                        scrollX = -moveXLength.toInt()
                        postInvalidateOnAnimation()
                    } else {
                        handleHorizontalSwipe(downPoint.first, downPoint.second, moveXLength, moveYLength, false)
                    }
                    return true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                movingPoint = event.point()
                val moveXLength = movingPoint.first - downPoint.first
                val moveYLength = movingPoint.second - downPoint.second
                var exception: Exception? = null
                // The click goes to the down point, not the up point, so small jitter within the
                // slop cannot move the tap to another cell. An exception from the click is saved
                // and logged through warn() after the branch.
                if (lastWasVertical == null || lastWasVertical == true) {
                    // 未产生滑动事件
                    try {
                        dispatchClick(downPoint.first, downPoint.second)
                    } catch (ex: Exception) {
                        exception = ex
                    }
                } else if (lastWasHorizontal == true) {
                    // A page drag that is too short, or a drag made while folded, returns false
                    // from animateScrollSwipe. In that case scrollX springs back to 0 over 200ms.
                    try {
                        if (!swipeFoldedMode) {
                            // complete tween animation
                            val completeTweenAnimated = animateScrollSwipe(downPoint.first, downPoint.second, moveXLength, moveYLength)
                            if (!completeTweenAnimated) {
                                ValueAnimator.ofInt(scrollX, 0).apply {
                                    addUpdateListener {
                                        scrollX = it.animatedValue as Int
                                    }
                                    postInvalidateOnAnimation()
                                    duration = 200
                                }.start()
                            }
                        } else {
                            handleHorizontalSwipe(downPoint.first, downPoint.second, moveXLength, moveYLength, true)
                        }
                    } catch (ex: Exception) {
                        exception = ex
                    }
                } else if (lastWasFolding == true) {
                    handleVerticalDrag(downPoint.second, movingPoint.second, true)
                }
                exception?.warn()
            }

            else -> {

            }
        }
        return true
    }

    /**
     * The do/while(false) blocks act as a block that can be left early with break. The page turns
     * only if the gesture is horizontal, at least 100dp long and the view is not folded. scrollX
     * then animates to ±width, and after that the selection, data and scrollX are updated.
     * Returning false tells the caller to animate scrollX back.
     */
    private fun animateScrollSwipe(x: Float, y: Float, moveXLength: Float, moveYLength: Float): Boolean {
        do {
            if (lastWasHorizontal != true) break
            if (moveXLength.abs() < 100.getDp()) break
            // Dragging right (positive dx) means forward and moves backwards in time. MONTH mode
            // goes to the first month of the previous year. DAY and WEEK modes go to the previous
            // month. A left drag moves forward in the same way.
            val forward = moveXLength > 0
            if (folded) return false
            do {
                // scrollX is the negative of dx, so a right drag leaves it negative and it
                // animates on to −width, which finishes sliding in the page on the left.
                ValueAnimator.ofInt(scrollX, if (scrollX >= 0) width else -width).apply {
                    addUpdateListener {
                        scrollX = it.animatedValue as Int
                        postInvalidateOnAnimation()
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            when (type) {
                                Type.MONTH -> {
                                    val previousYearData = this@FinancialCalendarView.data.toDate().toYear()
                                        .getPreviousYear().months.first()
                                    val nextYearData = this@FinancialCalendarView.data.toDate().toYear()
                                        .getNextYear().months.first()
                                    this@FinancialCalendarView.data =
                                        if (forward) previousYearData else nextYearData
                                }
                                Type.DAY, Type.WEEK -> {
                                    val previousData = this@FinancialCalendarView.data.getPreviousMonth()
                                    val nextData = this@FinancialCalendarView.data.getNextMonth()
                                    this@FinancialCalendarView.data =
                                        if (forward) previousData else nextData
                                }
                            }
                            // After a page turn, every selection resets to the start of the new
                            // month, scrollX returns to 0 and the new range is reported. For
                            // example, a page turn from May in DAY mode selects the first day of
                            // April.
                            this@FinancialCalendarView.selectedDay =
                                this@FinancialCalendarView.data.getDays().first()
                            this@FinancialCalendarView.selectedWeek =
                                this@FinancialCalendarView.data.getDays().first()
                            this@FinancialCalendarView.selectedMonth =
                                this@FinancialCalendarView.data
                            this@FinancialCalendarView.scrollX = 0
                            this@FinancialCalendarView.notifyRangeChanged()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                    duration = 200
                }.start()
                return true
            } while (false)
        } while (false)
        return false
    }

    /**
     * While the finger moves, this only stores dx in slideOffsetX and sets isSwiping, so onDraw
     * switches to the pager drawing. On release it settles the pager and moves the selection by
     * one step.
     */
    private fun handleHorizontalSwipe(x: Float, y: Float, moveXLength: Float, moveYLength: Float, isUp: Boolean): Boolean {
        if (!isUp) {
            isSwiping = true
            slideOffsetX = moveXLength
            postInvalidateOnAnimation()
            return true
        }
        // The step happens only past a third of the width. With a width of 1080 and dx = −400, 400
        // is greater than 360, so dest is −1080 and the selection moves to the next week or
        // half-year. With dx = −300, dest is 0 and the selection stays the same.
        val dest = if (moveXLength.abs() > width / 3f) if (moveXLength > 0) width.toFloat() else -width.toFloat() else 0f
        // Everything after animate runs in the lifecycle coroutine. If there is no lifecycle
        // owner, the block does not run, so slideOffsetX and isSwiping keep their drag values.
        findViewTreeLifecycleOwner()?.coroutine {
            animate(slideOffsetX, dest, duration = 180L) { value, _ ->
                slideOffsetX = value
                postInvalidateOnAnimation()
            }
            slideOffsetX = 0f
            isSwiping = false
            when (type) {
                Type.WEEK -> {
                    // A positive dest means the user swiped right, so the week 7 days earlier is
                    // chosen. A negative dest chooses the week 7 days later. The stored day is the
                    // first day of that week, and the visible month then follows it.
                    this@FinancialCalendarView.selectedWeek = when {
                        dest > 0 -> this@FinancialCalendarView.selectedWeek.toCalendar().reduceDay(7).toDate().toDay().getDaysOfCurrentWeek().first()
                        dest == 0f -> this@FinancialCalendarView.selectedWeek
                        else -> this@FinancialCalendarView.selectedWeek.toCalendar().plusDay(7).toDate().toDay().getDaysOfCurrentWeek().first()
                    }
                    this@FinancialCalendarView.data = this@FinancialCalendarView.selectedWeek.toDate().toMonth()
                    // The new week may fall in a month with a different number of rows, which
                    // changes MIN_HEIGHT. This call resets slideY so the folded height matches it.
                    updateHeight()
                }
                Type.DAY -> {
                    this@FinancialCalendarView.selectedDay = when {
                        dest > 0 -> this@FinancialCalendarView.selectedDay.toCalendar().reduceDay(7).toDate().toDay().getDaysOfCurrentWeek().first()
                        dest == 0f -> this@FinancialCalendarView.selectedDay
                        else -> this@FinancialCalendarView.selectedDay.toCalendar().plusDay(7).toDate().toDay().getDaysOfCurrentWeek().first()
                    }
                    this@FinancialCalendarView.data = this@FinancialCalendarView.selectedDay.toDate().toMonth()
                    updateHeight()
                }
                Type.MONTH -> {
                    // The selection moves by six months to the first month of that half-year
                    // group. The day and week selections move to that month's first day.
                    this@FinancialCalendarView.selectedMonth = when {
                        dest > 0 -> this@FinancialCalendarView.selectedMonth.toCalendar().reduceMonth(6).toDate().toMonth().getHalfYearMonths().first()
                        dest == 0f -> this@FinancialCalendarView.selectedMonth
                        else -> this@FinancialCalendarView.selectedMonth.toCalendar().plusMonth(6).toDate().toMonth().getHalfYearMonths().first()
                    }
                    this@FinancialCalendarView.data = this@FinancialCalendarView.selectedMonth
                    this@FinancialCalendarView.selectedDay = this@FinancialCalendarView.data.getDays().first()
                    this@FinancialCalendarView.selectedWeek = this@FinancialCalendarView.data.getDays().first()
                    updateHeight()
                }
            }
            notifyRangeChanged()
        }
        return true
    }

    /**
     * The first argument is the down y, and the second is the current y, despite its name. When
     * unfolded, only upward movement counts: down 400 and current 300 give slideY 100, up to the
     * full range. When folded, only downward movement counts, and it reduces slideY from the full
     * range.
     */
    private fun handleVerticalDrag(y: Float, moveYLength: Float, isUp: Boolean) {
        if (isUp) {
            // On release, the view snaps to the nearer end stop. The height is compared with the
            // midpoint of MAX_HEIGHT and MIN_HEIGHT, and a tie unfolds.
            if (height >= (MAX_HEIGHT + MIN_HEIGHT) / 2) {
                slideY = 0f
                folded = false
            } else {
                slideY = (MAX_HEIGHT - MIN_HEIGHT).toFloat()
                folded = true
            }
            requestLayout()
            return
        }
        if (!folded) {
            if (moveYLength >= y) return
            val yDiff = (y - moveYLength).toInt()
            slideY = min(yDiff, MAX_HEIGHT - MIN_HEIGHT).toFloat()
            requestLayout()
        } else {
            if (moveYLength <= y) return
            slideY = (MAX_HEIGHT - MIN_HEIGHT - (moveYLength - y)).toFloat()
            requestLayout()
        }
    }

    /**
     * In paging mode, the previous and next pages are drawn with draw = false, so only the centre
     * page adds click areas. Each neighbour page has its own try block, so a failure while drawing
     * one of them is logged and the centre page still draws.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            if (isSwiping) {
                drawCalendar(canvas, type, data, selectedDay, selectedWeek, selectedMonth)
            } else {
                // The previous and next pages are drawn beside the current one for horizontal scrolling
                try {
                    var save = canvas.save()
                    try {
                        canvas.translate(-width.toFloat(), 0f)
                        drawPage(canvas, type, if (type == Type.MONTH) data.toDate().toYear().getPreviousYear().months.first() else data.getPreviousMonth(), false)
                    } finally {
                        canvas.restoreToCount(save)
                    }
                } catch (e: Exception) {
                    log("pre ${e.getStackString()}")
                }
                drawPage(canvas, type, data, true)
                try {
                    var save = canvas.save()
                    try {
                        canvas.translate(width.toFloat(), 0f)
                        drawPage(canvas, type, if (type == Type.MONTH) data.toDate().toYear().getNextYear().months.first() else data.getNextMonth(), false)
                    } finally {
                        canvas.restoreToCount(save)
                    }
                } catch (e: Exception) {
                    log("next ${e.getStackString()}")
                }
            }
        } catch (ex: Exception) {
            ex.warn()
        }
    }

    /**
     * Draws the content grid first and then paints the header and bottom bands on top with the
     * background colour. Rows scrolled up by the fold are hidden behind the header. Content below
     * the fold line is covered by the bottom strip. realTimeNow is true when the selection is not
     * at the current date, and only then is the fourth header label drawn.
     */
    fun drawPage(canvas: Canvas, type: Type, month: Month, draw: Boolean) {
        if (draw) {
            // Only the page drawn with draw = true clears the list, so drawing the neighbour pages
            // never removes the centre page's click areas.
            clickHandlers.clear()
        }
        val realTimeNow = when (type) {
            Type.DAY -> {
                drawDayMode(canvas, month, selectedDay, draw)
                selectedDay != now.toDay()
            }
            Type.WEEK -> {
                try {
                    drawWeekMode(canvas, month, selectedWeek, draw)
                } catch (e: Exception) {
                    log("ex:${e.message}")
                }
                now.toDay().isSameWeekOfMonth(selectedWeek).not()
            }
            Type.MONTH -> {
                drawMonthMode(canvas, month, selectedMonth, draw)
                selectedMonth.month != now.toMonth().month || selectedMonth.year != now.toMonth().year
            }
        }
        canvas.drawRect(headerRect, bgPaint)
        var y = headerRect.centerY()
        val xPadding = 16f.getDp()
        val dateTime = month.toDate().format("yyyy年MM月")
        drawTextLeft(canvas, dateTime, xPadding, y, headerBlackPaint)
        val timeWidth = dateTime.measureTextWidth(headerBlackPaint)
        var (currentX, currentY) = (xPadding + timeWidth) to y
        drawTextLeft(canvas, "(北京)", currentX, currentY, headerGrayPaint)
        val margin = 34f.getDp()
        currentY = headerRect.centerY()
        // The labels are right-aligned from the right edge and spaced 34dp apart. Index 0 sits
        // 16dp from the edge and index 3 sits 16dp + 102dp from the edge, so the order reads right
        // to left.
        for (i in 0..if (realTimeNow) 3 else 2) {
            currentX = headerRect.right - xPadding - margin * i
            val desc = headerLabels[i]
            drawTextRight(
                canvas,
                desc,
                currentX,
                currentY,
                if (desc == type.toString()) headerSelectedPaint else headerBlackPaint
            )
            val w = desc.measureTextWidth(headerBlackPaint)
            val tag: CalendarTag = when (i) {
                0 -> CalendarTag.TypeTag(Type.DAY)
                1 -> CalendarTag.TypeTag(Type.WEEK)
                2 -> CalendarTag.TypeTag(Type.MONTH)
                3 -> CalendarTag.ResetTag()
                else -> error("")
            }
            addClickHandler(
                clickHandlers,
                draw,
                ClickEventHandler(
                    currentX - w / 2,
                    currentY,
                    w * 2,
                    tag
                )
            )
        }
        canvas.drawRect(
            0f,
            foldLineRect.top,
            width.toFloat(),
            height.toFloat(),
            bgPaint
        )
        // The fold handle is a flat line while any content is expanded. At MIN_HEIGHT it becomes a
        // downward chevron.
        if (height != MIN_HEIGHT) {
            canvas.drawLine(
                foldLineRect.left,
                foldLineRect.centerY(),
                foldLineRect.right,
                foldLineRect.centerY(),
                foldLinePaint
            )
        } else {
            canvas.drawPath(Path().apply {
                moveTo(foldLineRect.left, foldLineRect.centerY())
                lineTo(foldLineRect.centerX(), foldLineRect.bottom)
                lineTo(foldLineRect.right, foldLineRect.centerY())
            }, foldLinePaint)
        }
        addClickHandler(
            clickHandlers,
            draw,
            ClickEventHandler(
                foldLineRect.centerX(),
                foldLineRect.centerY(),
                foldLineRect.width() / 2,
                CalendarTag.FoldTag(isFolded())
            )
        )
    }

    /**
     * Drawn during a folded-mode swipe. It paints the same header and fold handle as drawPage but
     * adds no click areas, so taps still use the areas from the last drawPage. Below them, one row
     * pager is drawn and shifted by slideOffsetX.
     */
    fun drawCalendar(
        canvas: Canvas,
        type: Type,
        currentMonth: Month,
        selectedDay: Day,
        selectedWeek: Day,
        selectedMonth: Month
    ) {
        val realTimeNow = when (type) {
            Type.DAY -> selectedDay != now.toDay()
            Type.WEEK -> now.toDay().isSameWeekOfMonth(selectedWeek).not()
            Type.MONTH -> selectedMonth.month != now.toMonth().month || selectedMonth.year != now.toMonth().year
        }
        canvas.drawRect(headerRect, bgPaint)
        var y = headerRect.centerY()
        val xPadding = 16f.getDp()
        val dateTime = currentMonth.toDate().format("yyyy年MM月")
        drawTextLeft(canvas, dateTime, xPadding, y, headerBlackPaint)
        val timeWidth = dateTime.measureTextWidth(headerBlackPaint)
        var (currentX, currentY) = (xPadding + timeWidth) to y
        drawTextLeft(canvas, "(北京)", currentX, currentY, headerGrayPaint)
        val margin = 34f.getDp()
        currentY = headerRect.centerY()
        for (i in 0..if (realTimeNow) 3 else 2) {
            currentX = headerRect.right - xPadding - margin * i
            val desc = headerLabels[i]
            drawTextRight(
                canvas,
                desc,
                currentX,
                currentY,
                if (desc == type.toString()) headerSelectedPaint else headerBlackPaint
            )
        }
        canvas.drawRect(
            0f,
            foldLineRect.top,
            width.toFloat(),
            height.toFloat(),
            bgPaint
        )
        if (height != MIN_HEIGHT) {
            canvas.drawLine(
                foldLineRect.left,
                foldLineRect.centerY(),
                foldLineRect.right,
                foldLineRect.centerY(),
                foldLinePaint
            )
        } else {
            canvas.drawPath(Path().apply {
                moveTo(foldLineRect.left, foldLineRect.centerY())
                lineTo(foldLineRect.centerX(), foldLineRect.bottom)
                lineTo(foldLineRect.right, foldLineRect.centerY())
            }, foldLinePaint)
        }
        when (type) {
            Type.MONTH -> {
                drawMonthPager(canvas, data, selectedMonth)
            }
            Type.DAY -> {
                drawHeaderWeekdays(canvas)
                drawDayPager(canvas, currentMonth, selectedDay)
            }
            Type.WEEK -> {
                drawHeaderWeekdays(canvas)
                drawWeekPager(selectedWeek, canvas, currentMonth, selectedWeek)
            }
        }
    }

    /**
     * Lays out seven columns across rect. The columns are width/6 apart, so the first and last
     * centres sit on the edges of rect. Row 0 holds the weekday names, and rows 1 to n hold the
     * days. The row whose cell matches highlightedWeek is drawn in the selected colour and gets a
     * translucent band.
     */
    private fun drawWeekMode(
        canvas: Canvas,
        data: Month,
        highlightedWeek: Day,
        draw: Boolean
    ) {
        val displayDays = data.getShowingDays()
        val rect = RectF(
            contentRect.left + 19f.getDp(),
            contentRect.top + 9f.getDp(),
            contentRect.right - 19f.getDp(),
            contentRect.bottom - 9f.getDp()
        )
        val horizontalGap = rect.width() / 6
        val row = displayDays.size / 7
        val verticalGap = rect.height() / row
        var save = canvas.save()
        try {
            (0..6).forEach { position ->
                val startX = rect.left + position * horizontalGap
                val startY = rect.top
                val msg = weekNames[position]
                drawTextCenter(canvas, msg, startX, startY, headerGrayPaint)
            }
        } finally {
            canvas.restoreToCount(save)
        }
        save = canvas.save()
        try {
            // The content moves up by slideY, but no further than MAX_SCROLL_Y. Once the selected
            // row reaches the top, the rest of the fold only shortens the view.
            val topHiddenHead = (slideY).comfirmInRange(0f, MAX_SCROLL_Y.toFloat())
            // The clip starts half a row below the top of the content, so rows scrolled upwards
            // disappear before they reach the weekday labels.
            canvas.clipRect(
                0f,
                contentRect.top + verticalGap / 2,
                width.toFloat(),
                height.toFloat()
            )
            canvas.translate(0f, -topHiddenHead)
            var highlightedPosition = -1
            displayDays.forEachIndexed { index, d ->
                if (d.month == highlightedWeek.month && d.day == highlightedWeek.day) {
                    highlightedPosition = index
                }
            }
            if (highlightedPosition == -1) {
                log("not found!! month:$data highlightedWeek:$highlightedWeek")
            }
            val selectedRow = if (highlightedPosition == -1) -1 else (highlightedPosition / 7 + 1)
            (1..row).forEach { rowIndex ->
                (0..6).forEach { position ->
                    val startX = rect.left + position * horizontalGap
                    val startY = rect.top + rowIndex * verticalGap
                    val day = displayDays[(rowIndex - 1) * 7 + position]
                    val paint = if (rowIndex == selectedRow) {
                        contentSelectedPaint
                    } else if (day.month != data.month){
                        contentGrayPaint
                    } else {
                        contentBlackPaint
                    }
                    drawTextCenter(canvas, day.day.toString(), startX, startY, paint)
                    // A cell gets a click area only if its scrolled y is between the clip top and
                    // the top of the fold line. Hidden rows can therefore never be tapped.
                    val clickY = startY - topHiddenHead
                    ClickEventHandler<CalendarTag>(
                        startX,
                        clickY,
                        15f.getDp(),
                        CalendarTag.WeekTag((highlightedPosition + 1) / 7 + 1, day, day.toDate().toMonth())
                    ).takeIf {
                        clickY > contentRect.top + verticalGap / 2 && clickY <= this.foldLineRect.top
                    }?.let {
                        addClickHandler(clickHandlers, draw, it)
                    }
                }
                if (rowIndex == selectedRow) {
                    canvas.drawLine(
                        rect.left,
                        rect.top + rowIndex * verticalGap,
                        rect.left + horizontalGap * 6,
                        rect.top + rowIndex * verticalGap,
                        contentWeekSelectedPaint
                    )
                }
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * Uses the same grid layout as week mode. Days from other months are drawn in grey, and
     * today's date is drawn in the selected colour. The highlighted day is drawn again in the
     * selected colour, on top of a round 36dp circle made by drawPoint with the wide round-capped
     * stroke.
     */
    private fun drawDayMode(
        canvas: Canvas,
        data: Month,
        highlightedDay: Day,
        draw: Boolean
    ) {
        val rect = RectF(
            contentRect.left + 19f.getDp(),
            contentRect.top + 9f.getDp(),
            contentRect.right - 19f.getDp(),
            contentRect.bottom - 9f.getDp()
        )
        val horizontalGap = rect.width() / 6
        val displayDays = data.getShowingDays()
        val row = displayDays.size / 7
        val verticalGap = rect.height() / row
        var save = canvas.save()
        try {
            (0..6).forEach { position ->
                val startX = rect.left + position * horizontalGap
                val startY = rect.top
                val msg = weekNames[position]
                drawTextCenter(canvas, msg, startX, startY, headerGrayPaint)
            }
        } finally {
            canvas.restoreToCount(save)
        }
        save = canvas.save()
        try {
            val topHiddenHead = (slideY).comfirmInRange(0f, MAX_SCROLL_Y.toFloat())
            canvas.clipRect(
                0f,
                contentRect.top + verticalGap / 2,
                width.toFloat(),
                height.toFloat()
            )
            canvas.translate(0f, -topHiddenHead)
            (1..row).forEach { rowIndex ->
                (0..6).forEach { position ->
                    val startX = rect.left + position * horizontalGap
                    val startY = rect.top + rowIndex * verticalGap
                    val currentDateTime = now.toDay()
                    val day = displayDays[(rowIndex - 1) * 7 + position]
                    val paint = if (day.month != data.month) {
                        contentGrayPaint
                    } else if (currentDateTime == day) {
                        contentSelectedPaint
                    } else {
                        contentBlackPaint
                    }
                    drawTextCenter(canvas, day.day.toString(), startX, startY, paint)
                    val clickY = startY - topHiddenHead
                    clickHandlers.takeIf {
                        clickY > contentRect.top + verticalGap / 2 && clickY <= this.foldLineRect.top
                    }?.let {
                        addClickHandler(
                            it,
                            draw,
                            ClickEventHandler(
                                startX,
                                clickY,
                                day.day.toString().measureTextHeight(paint),
                                CalendarTag.DayTag(day)
                            )
                        )
                    }
                    // Returning from the inner forEach skips only the highlight step for this
                    // cell. The click area for the cell has already been added above.
                    if (day != highlightedDay) return@forEach
                    drawTextCenter(
                        canvas,
                        day.day.toString(),
                        startX,
                        startY,
                        contentSelectedPaint
                    )
                    canvas.drawPoint(startX, startY, contentWeekSelectedPaint)
                }
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * Draws two rows of six months from the year of data. Cell (row, col) reads month row × 6 +
     * col, so row 1, column 2 reads the ninth month in the list. Columns are width/5 apart so six
     * centres span rect, and each row is a whole rect.height() apart.
     */
    private fun drawMonthMode(
        canvas: Canvas,
        data: Month,
        highlightedMonth: Month,
        draw: Boolean
    ) {
        val rect = RectF(
            contentRect.left + 19f.getDp(),
            contentRect.top + 8.5f.getDp(),
            contentRect.right - 19f.getDp(),
            contentRect.bottom - 8.5f.getDp()
        )
        val yearMonths = data.toDate().toYear().months
        val rowHeight = rect.height()
        val columnWidth = rect.width() / 5
        val currentMonth = now.toMonth()
        (canvas.save()).also { save ->
            try {
                val topHiddenHead = (slideY).comfirmInRange(0f, MAX_SCROLL_Y.toFloat())
                // The clip starts 8dp above the content, and the grid is moved down 3dp. Month
                // labels scrolled up past the header are cut off there.
                canvas.clipRect(0f, contentRect.top - 8.getDp(), width.toFloat(), height.toFloat())
                canvas.translate(0f, -topHiddenHead + 3f.getDp())
                (0..1).forEach { row ->
                    (0..5).forEach { col ->
                        val month = yearMonths[row * 6 + col]
                        val startY = rect.top + row * rowHeight
                        val startX = rect.left + col * columnWidth
                        val paint = if (currentMonth == month) {
                            contentSelectedPaint
                        } else {
                            contentBlackPaint
                        }
                        drawTextCenter(canvas, "${month.month}月", startX, startY, paint)
                        val clickY = startY - topHiddenHead
                        ClickEventHandler<CalendarTag>(
                            startX,
                            clickY,
                            15f.getDp(),
                            CalendarTag.MonthTag(month)
                        ).takeIf {
                            clickY > contentRect.top && clickY <= this.foldLineRect.top
                        }?.let {
                            addClickHandler(clickHandlers, draw, it)
                        }
                        if (highlightedMonth == month) {
                            // selectedPaint is chosen only inside the equality check, so it always
                            // resolves to the selected colour here.
                            val selectedPaint = if (highlightedMonth.month == month.month) {
                                contentSelectedPaint
                            } else {
                                contentBlackPaint
                            }
                            drawTextCenter(
                                canvas,
                                "${month.month}月",
                                startX,
                                startY,
                                selectedPaint
                            )
                            canvas.drawPoint(startX, startY, contentWeekSelectedPaint)
                        }
                    }
                }
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    /**
     * Draws only the weekday name row, with the same column spacing as the day and week grids. It
     * is not shifted by slideOffsetX, so it stays still during a swipe.
     */
    private fun drawHeaderWeekdays(canvas: Canvas) {
        val rect = RectF(
            contentRect.left + 19f.getDp(),
            contentRect.top + 9f.getDp(),
            contentRect.right - 19f.getDp(),
            contentRect.bottom - 9f.getDp()
        )
        val width = rect.width() / 6
        (canvas.save()).also { save ->
            try {
                (0..6).forEach { position ->
                    val startX = rect.left + position * width
                    val startY = rect.top
                    val msg = weekNames[position]
                    drawTextCenter(canvas, msg, startX, startY, headerGrayPaint)
                }
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    /**
     * Draws three strips of six months each: the previous half-year, the selected month's
     * half-year and the next one. They are placed at −width, 0 and +width, with slideOffsetX added
     * to all of them. A swipe of one third of the width therefore shows part of the neighbouring
     * half-year.
     */
    private fun drawMonthPager(
        canvas: Canvas,
        currentMonth: Month,
        selectedMonth: Month
    ) {
        val rect = RectF(
            contentRect.left + 19f.getDp(),
            contentRect.top + 8.5f.getDp(),
            contentRect.right - 19f.getDp(),
            contentRect.bottom - 8.5f.getDp()
        )
        val rowHeight = rect.height()
        val columnWidth = rect.width() / 5
        val thisMonth = now.toMonth()
        (canvas.save()).also { save ->
            try {
                // The three groups are based on selectedMonth and not on currentMonth.
                // handleHorizontalSwipe moves selectedMonth by six months, and this drawing
                // follows it.
                val previousHalfYearMonths = selectedMonth.toCalendar().reduceMonth(6).toDate().toMonth().getHalfYearMonths()
                val currentHalfYearMonths = selectedMonth.getHalfYearMonths()
                val nextHalfYearMonths = selectedMonth.toCalendar().plusMonth(6).toDate().toMonth().getHalfYearMonths()
                canvas.translate(slideOffsetX, 0f)
                canvas.translate(-width.toFloat(), 0f)
                drawMonthRowGrid(canvas, rect, columnWidth, rowHeight, previousHalfYearMonths, selectedMonth, thisMonth)
                canvas.translate(width.toFloat(), 0f)
                drawMonthRowGrid(canvas, rect, columnWidth, rowHeight, currentHalfYearMonths, selectedMonth, thisMonth)
                canvas.translate(width.toFloat(), 0f)
                drawMonthRowGrid(canvas, rect, columnWidth, rowHeight, nextHalfYearMonths, selectedMonth, thisMonth)
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    /**
     * Draws one row of six month labels 4dp below the top of rect. The current month uses the
     * selected colour. The selected month is drawn again over a round highlight.
     */
    private fun drawMonthRowGrid(
        canvas: Canvas,
        rect: RectF,
        columnWidth: Float,
        rowHeight: Float,
        halfYearMonths: List<Month>,
        selectedMonth: Month,
        currentMonth: Month
    ) {
        (0..5).forEach { col ->
            val month = halfYearMonths[col]
            val startY = rect.top + 4f.getDp()
            val startX = rect.left + col * columnWidth
            val paint = if (currentMonth == month) {
                contentSelectedPaint
            } else {
                contentBlackPaint
            }
            drawTextCenter(canvas, "${month.month}月", startX, startY, paint)
            if (selectedMonth == month) {
                val selectedPaint = if (selectedMonth.month == month.month) {
                    contentSelectedPaint
                } else {
                    contentBlackPaint
                }
                drawTextCenter(
                    canvas,
                    "${month.month}月",
                    startX,
                    startY,
                    selectedPaint
                )
                canvas.drawPoint(startX, startY, contentWeekSelectedPaint)
            }
        }
    }

    /**
     * Draws the week containing selectedDay, plus the weeks 7 days before and after it, at −width,
     * 0 and +width, all shifted by slideOffsetX. rowHeight uses currentMonth's cell count, so the
     * single row sits where row 1 of drawDayMode sits.
     */
    private fun drawDayPager(
        canvas: Canvas,
        currentMonth: Month,
        selectedDay: Day
    ) {
        val rect = RectF(
            contentRect.left + 19f.getDp(),
            contentRect.top + 9f.getDp(),
            contentRect.right - 19f.getDp(),
            contentRect.bottom - 9f.getDp()
        )
        val columnWidth = rect.width() / 6
        val row = currentMonth.getShowingDays().size / 7
        val rowHeight = rect.height() / row
        (canvas.save()).also { save ->
            try {
                canvas.translate(slideOffsetX, 0f)
                val previousWeek = selectedDay.toCalendar().reduceDay(7).toDate().toDay().getDaysOfCurrentWeek()
                val currentWeek = selectedDay.toCalendar().toDate().toDay().getDaysOfCurrentWeek()
                val nextWeek = selectedDay.toCalendar().plusDay(7).toDate().toDay().getDaysOfCurrentWeek()
                canvas.translate(-width.toFloat(), 0f)
                drawDayRowGrid(selectedDay, currentMonth, canvas, rect, columnWidth, rowHeight, previousWeek)
                canvas.translate(width.toFloat(), 0f)
                drawDayRowGrid(selectedDay, currentMonth, canvas, rect, columnWidth, rowHeight, currentWeek)
                canvas.translate(width.toFloat(), 0f)
                drawDayRowGrid(selectedDay, currentMonth, canvas, rect, columnWidth, rowHeight, nextWeek)
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    /**
     * Draws one row of seven days at the first content row position. Grey marks days outside
     * currentMonth, and the selected colour marks today. selectedDay also gets the round
     * highlight.
     */
    private fun drawDayRowGrid(
        selectedDay: Day,
        currentMonth: Month,
        canvas: Canvas,
        rect: RectF,
        columnWidth: Float,
        rowHeight: Float,
        currentWeek: List<Day>
    ) {
        (0..6).forEach { col ->
            val startX = rect.left + col * columnWidth
            val startY = rect.top + rowHeight
            val currentDateTime = now.toDay()
            val day = currentWeek[col]
            val paint = if (day.month != currentMonth.month) {
                contentGrayPaint
            } else if (currentDateTime == day) {
                contentSelectedPaint
            } else {
                contentBlackPaint
            }
            drawTextCenter(
                canvas,
                day.day.toString(),
                startX,
                startY,
                paint
            )
            if (day != selectedDay) return@forEach
            drawTextCenter(
                canvas,
                day.day.toString(),
                startX,
                startY,
                contentSelectedPaint
            )
            canvas.drawPoint(startX, startY, contentWeekSelectedPaint)
        }
    }

    /**
     * drawCalendar passes selectedWeek as both selectedDay and selectedWeek. A strip is drawn as
     * selected when its day list contains that day. In practice, this is the centre strip built
     * from the same date.
     */
    private fun drawWeekPager(
        selectedDay: Day,
        canvas: Canvas,
        currentMonth: Month,
        selectedWeek: Day
    ) {
        val rect = RectF(
            contentRect.left + 19f.getDp(),
            contentRect.top + 9f.getDp(),
            contentRect.right - 19f.getDp(),
            contentRect.bottom - 9f.getDp()
        )
        val columnWidth = rect.width() / 6
        val row = currentMonth.getShowingDays().size / 7
        val rowHeight = rect.height() / row
        (canvas.save()).also { save ->
            try {
                canvas.translate(slideOffsetX, 0f)
                val previousWeek = selectedWeek.toCalendar().reduceDay(7).toDate().toDay().getDaysOfCurrentWeek()
                val currentWeek = selectedWeek.toCalendar().toDate().toDay().getDaysOfCurrentWeek()
                val nextWeek = selectedWeek.toCalendar().plusDay(7).toDate().toDay().getDaysOfCurrentWeek()
                canvas.translate(-width.toFloat(), 0f)
                drawWeekRowGrid(canvas, currentMonth, rect, columnWidth, rowHeight, previousWeek, previousWeek.contains(selectedDay))
                canvas.translate(width.toFloat(), 0f)
                drawWeekRowGrid(canvas, currentMonth, rect, columnWidth, rowHeight, currentWeek, currentWeek.contains(selectedDay))
                canvas.translate(width.toFloat(), 0f)
                drawWeekRowGrid(canvas, currentMonth, rect, columnWidth, rowHeight, nextWeek, nextWeek.contains(selectedDay))
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    /**
     * When hasSelectedDay is true, all seven numbers use the selected colour, whatever month they
     * belong to, and the translucent band is drawn across the row after the text.
     */
    private fun drawWeekRowGrid(
        canvas: Canvas,
        currentMonth: Month,
        rect: RectF,
        columnWidth: Float,
        rowHeight: Float,
        currentWeek: List<Day>,
        hasSelectedDay: Boolean
    ) {
        (0..6).forEach { col ->
            val startX = rect.left + col * columnWidth
            val startY = rect.top + rowHeight
            val day = currentWeek[col]
            val paint = if (hasSelectedDay) {
                contentSelectedPaint
            } else if (day.month != currentMonth.month) {
                contentGrayPaint
            } else {
                contentBlackPaint
            }
            drawTextCenter(canvas, day.day.toString(), startX, startY, paint)
        }
        if (hasSelectedDay) {
            canvas.drawLine(
                rect.left,
                rect.top + rowHeight,
                rect.left + columnWidth * 6,
                rect.top + rowHeight,
                contentWeekSelectedPaint
            )
        }
    }

    private fun drawTextCenter(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        drawTextAligned(canvas, text, x, y, paint, Paint.Align.CENTER)
    }

    private fun drawTextLeft(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        drawTextAligned(canvas, text, x, y, paint, Paint.Align.LEFT)
    }

    private fun drawTextRight(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        drawTextAligned(canvas, text, x, y, paint, Paint.Align.RIGHT)
    }

    // Draws the text vertically centered on y and restores the paint's alignment and color afterwards
    private fun drawTextAligned(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint, align: Paint.Align) {
        val fontMetrics = paint.fontMetrics
        val textAlign = paint.textAlign
        val color = paint.color
        paint.textAlign = align
        val save = canvas.save()
        try {
            canvas.drawText(text, x, (fontMetrics.ascent + fontMetrics.descent) / 2 * -1f + y, paint)
        } finally {
            canvas.restoreToCount(save)
        }
        paint.textAlign = textAlign
        paint.color = color
    }

}
