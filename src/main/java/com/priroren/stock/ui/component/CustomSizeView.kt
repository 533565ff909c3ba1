/*
 * A skinnable frame layout that holds the paints and layout rectangles for a header, a content
 * area and a fold bar near the bottom edge. initPaints builds the paints from the init block, and
 * applySkin runs it again so they pick up the colours of a new skin. onSizeChanged works out every
 * rectangle from the new width and height, so the lateinit rectangles exist only after the first
 * size pass. setFolded stores the fold state.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.getMeasureSpecSize
import com.priroren.stock.kotlin.ktx.getSkinColor
import skin.support.widget.SkinCompatFrameLayout
import skin.support.widget.SkinCompatSupportable

class CustomSizeView(context: Context, attributeSet: AttributeSet) :
    SkinCompatFrameLayout(context, attributeSet), SkinCompatSupportable {
    private var folded = false
    /**
     * The header, content, fold line and fold touch rectangles are lateinit and are first assigned
     * in onSizeChanged; reading any of them before the first layout pass throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerRect: RectF
    lateinit var contentRect: RectF
    lateinit var foldLineRect: RectF
    lateinit var foldLineTouchRect: RectF
    /**
     * Computed once with getDp when the view is created; in the shown code it serves as the stroke
     * width of foldLinePaint.
     */
    val TOUCH_SLOP = 3f.getDp()
    val headerBlackPaint = Paint()
    val headerGrayPaint = Paint()
    val headerSelectedPaint = Paint()
    val contentBlackPaint = Paint()
    val contentGrayPaint = Paint()
    val contentSelectedPaint = Paint()
    val foldLinePaint = Paint()
    val contentWeekSelectedPaint = Paint()
    val bgPaint = Paint()

    init {
        // A ViewGroup skips onDraw by default; clearing the flag lets onDraw run for this layout.
        setWillNotDraw(false)
        // Turns off splitting of multi-pointer touches, so all pointers of one gesture go to a
        // single child.
        setMotionEventSplittingEnabled(false)
        // This runs after the superclass constructor, so the context that initPaints reads skin
        // colours from is already set.
        initPaints()
    }

    /**
     * Sets colour, text size and antialiasing on each existing Paint in place; because the Paint
     * fields are vals, calling this again (as applySkin does) only overwrites properties and keeps
     * any held references valid.
     */
    private fun initPaints() {
        headerBlackPaint.apply {
            color = context.getSkinColor(R.color.colorTextLevel1)
            textSize = 14f.getDp()
            isAntiAlias = true
        }
        headerGrayPaint.apply {
            color = context.getSkinColor(R.color.colorTextLevel3)
            textSize = 12f.getDp()
            isAntiAlias = true
        }
        headerSelectedPaint.apply {
            color = Color.parseColor("#ff4c8bff")
            textSize = 14f.getDp()
            isAntiAlias = true
        }
        contentBlackPaint.apply {
            color = context.getSkinColor(R.color.colorTextLevel1)
            textSize = 12f.getDp()
            isAntiAlias = true
        }
        contentGrayPaint.apply {
            color = context.getSkinColor(R.color.colorTextLevel2)
            textSize = 12f.getDp()
            isAntiAlias = true
        }
        contentSelectedPaint.apply {
            color = Color.parseColor("#FF4C8BFF")
            textSize = 12f.getDp()
            isAntiAlias = true
        }
        // Stroke style with round caps makes the fold bar draw as a pill-shaped line whose
        // thickness equals TOUCH_SLOP.
        foldLinePaint.apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#80919cad")
            strokeWidth = TOUCH_SLOP
            strokeCap = Paint.Cap.ROUND
        }
        contentWeekSelectedPaint.apply {
            color = Color.parseColor("#1a4c8bff")
            // The 36 dp stroke width matches the 36 dp header height set in onSizeChanged.
            strokeWidth = 36f.getDp()
            strokeCap = Paint.Cap.ROUND
        }
        bgPaint.apply {
            // getBgColor reads colorBackgroundSub from the current skin, so the background follows
            // skin changes like the other paints.
            color = getBgColor()
            isAntiAlias = true
        }
    }

    /**
     * Paints are rebuilt with the new skin's colours before the superclass applies its own skin
     * attributes, then a redraw is scheduled for the next animation frame so the new colours show.
     */
    override fun applySkin() {
        initPaints()
        super.applySkin()
        postInvalidateOnAnimation()
    }

    fun getBgColor(): Int {
        return context.getSkinColor(R.color.colorBackgroundSub)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure still measures the frame layout's children; the call below then replaces
        // this view's own measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height comes from getMeasureSpecSize applied to heightMeasureSpec, so the measured
        // height follows the parent's constraint.
        setMeasuredDimension(getMeasureSpecSize(widthMeasureSpec), getMeasureSpecSize(heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: w = 1080 and 35f.getDp() = 105 give a fold line from x 487.5 to 592.5, lying
        // between h - 16 dp and h - 8 dp.
        val centerX = (w / 2f)
        val foldBarWidth = 35f.getDp()
        foldLineRect =
            RectF(centerX - (foldBarWidth / 2f), h - 16f.getDp(), centerX + (foldBarWidth / 2f), h - 8f.getDp())
        // The touch area spans centerX ± foldBarWidth, twice the drawn line's width; with the
        // numbers above it runs from x 435 to 645.
        foldLineTouchRect =
            RectF(centerX - foldBarWidth, h - 16f.getDp(), centerX + foldBarWidth, h.toFloat().getDp())

        // The header is full width and 36 dp tall; the content starts 14 dp below it, is inset 16
        // dp on each side and ends 29 dp above the bottom, clear of the fold bar.
        headerRect = RectF(0f, 0f, w.toFloat(), 36f.getDp())
        contentRect = RectF(
            16f.getDp(),
            36f.getDp() + 14f.getDp(),
            w.toFloat() - 16f.getDp(),
            h.toFloat() - 29f.getDp()
        )
    }

    override fun onDraw(canvas: Canvas) {

    }

    /**
     * Only stores the flag; it neither invalidates nor requests a layout.
     */
    fun setFolded(folded: Boolean){
        this.folded = folded
    }
}
