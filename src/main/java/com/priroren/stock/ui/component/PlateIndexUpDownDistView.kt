/*
 * Draws a horizontal bar split into up to three slanted, filled segments in up, flat and down
 * colors, each as wide as its share of the sum of three values. setValues stores the values and
 * schedules a redraw. onDraw counts how many values are above zero and picks a layout: three
 * parallelograms with two gaps, two parallelograms with one gap, or a single full rectangle.
 * Widths are recomputed on every draw from the current view width, and nothing is drawn when no
 * value is positive. onMeasure keeps an exact size when given, and otherwise keeps super's size
 * but never less than the padding total.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class PlateIndexUpDownDistView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Fill colors for the up, flat and down segments, drawn in that order from left to right.
     */
    private val upColor = Color.parseColor("#ff4d4d")
    private val flatColor = Color.parseColor("#919cad")
    private val downColor = Color.parseColor("#14af68")

    private var paint: Paint? = null
    /**
     * Pixel offset between a segment's top edge and its bottom edge, which gives each segment its
     * slant; gapWidth is the pixel space between neighbouring segments' top edges.
     */
    private val slantWidth = 18
    private val gapWidth = 12
    private var firstWidth = 0f //绘制：上涨的宽度
    private var secondWidth =
        0f //绘制：平盘的宽度 下跌的宽度=width-gapWidth*2-firstWidth-secondWidth
    /**
     * Default counts shown before setValues is called; only their ratios, and whether each is
     * above zero, affect the drawing.
     */
    private var firstValue = 40f //上涨数
    private var secondValue = 15f //平盘数
    private var thirdValue = 45f //下跌数

    /**
     * The one Paint is reused for every segment, and only its color changes between paths.
     */
    init {
        paint = Paint()
        paint!!.isAntiAlias = true //设置画笔的锯齿效果。 true是去除，
        paint!!.style = Paint.Style.FILL //填充
        paint!!.strokeWidth = 5f //画笔粗细

    }

    //赋值
    fun setValues(firstValue: Float, secondValue: Float, thirdValue: Float) {
        // Values are stored as given, with no check of sign or size; postInvalidate schedules
        // onDraw and may be called off the UI thread.
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.thirdValue = thirdValue
        postInvalidate()
    }

    /**
     * Counts only values strictly above zero, so a negative value counts like zero; onDraw uses
     * this count to choose the layout.
     */
    public fun getNotZeroNum(): Int {
        // 大于0的值的个数
        var notZeroNum = 0
        if (firstValue > 0)
            notZeroNum++
        if (secondValue > 0)
            notZeroNum++
        if (thirdValue > 0)
            notZeroNum++
        return notZeroNum
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A count of zero matches no branch and leaves the view blank.
        when (getNotZeroNum()) {
            3 -> {

                //计算宽度
                val validWidth = width - gapWidth * 2
                // Example: width 324 gives validWidth 300, and values 40, 15, 45 (sum 100) give
                // firstWidth 120 and secondWidth 45; the down segment then fills 189 to 324, which
                // is 135 wide. These results are stored in the fields.
                firstWidth =
                    firstValue / (firstValue + secondValue + thirdValue) * validWidth.toFloat()
                secondWidth =
                    secondValue / (firstValue + secondValue + thirdValue) * validWidth.toFloat()

                //绘制上涨的四边形
                var path = Path()
                path.moveTo(0f, 0f) // 此点为多边形的起点
                path.lineTo(firstWidth, 0f)
                // The bottom-right corner sits slantWidth to the right of the top-right corner, so
                // the right edge leans.
                path.lineTo((firstWidth + slantWidth).toFloat(), height.toFloat())
                path.lineTo(0f, height.toFloat())
                path.close() // 使这些点构成封闭的多边形
                paint!!.color = upColor
                if (firstWidth > 0)
                    canvas.drawPath(path, paint!!)

                //绘制平盘的四边形
                path = Path()
                // Starts gapWidth after the up segment's top edge, with both bottom corners
                // shifted by slantWidth, so both edges run parallel to the up segment's right edge
                // and the gap stays even.
                path.moveTo((firstWidth + gapWidth).toFloat(), 0f) // 此点为多边形的起点
                path.lineTo((firstWidth + gapWidth + secondWidth), 0f)
                path.lineTo((firstWidth + gapWidth + secondWidth + slantWidth).toFloat(), height.toFloat())
                path.lineTo((firstWidth + gapWidth + slantWidth).toFloat(), height.toFloat())
                path.close() // 使这些点构成封闭的多边形
                paint!!.color = flatColor
                if (secondWidth > 0)
                    canvas.drawPath(path, paint!!)

                //绘制下跌的四边形
                path = Path()
                // Begins after both segments and both gaps and runs to the right edge, so only its
                // left edge is slanted.
                path.moveTo((firstWidth + secondWidth + gapWidth * 2).toFloat(), 0f) // 此点为多边形的起点
                path.lineTo(width.toFloat(), 0f)
                path.lineTo(width.toFloat(), height.toFloat())
                path.lineTo(
                    (firstWidth + secondWidth + gapWidth * 2 + slantWidth).toFloat(), height.toFloat()
                )
                path.close() // 使这些点构成封闭的多边形
                paint!!.color = downColor
                if (thirdValue > 0)
                    canvas.drawPath(path, paint!!)
            }

            2 -> {
                //计算宽度
                val validWidth = width - gapWidth * 1
                // These locals shadow the fields, so the stored widths keep the values from the
                // last three-segment draw; the zero value adds nothing to the sum.
                var firstWidth =
                    firstValue / (firstValue + secondValue + thirdValue) * validWidth.toFloat()
                var secondWidth =
                    secondValue / (firstValue + secondValue + thirdValue) * validWidth.toFloat()

                //取出不为零的两个值来绘制
                var firstColor = upColor
                // If up is zero the pair is flat and down, so the first segment takes the flat
                // width and color; if down is zero the pair is up and flat; if flat is zero it is
                // up and down, each using firstWidth as computed.
                if (firstValue == 0.0f) {
                    firstColor = flatColor
                    firstWidth = secondWidth
                }
                var secondColor = downColor
                if (thirdValue == 0.0f)
                    secondColor = flatColor

                //绘制第一个四边形
                var path = Path()
                path.moveTo(0f, 0f) // 此点为多边形的起点
                path.lineTo(firstWidth, 0f)
                path.lineTo(firstWidth + slantWidth, height.toFloat())
                path.lineTo(0f, height.toFloat())
                path.close() // 使这些点构成封闭的多边形
                paint!!.color = firstColor
                canvas.drawPath(path, paint!!)

                //绘制第二个四边形
                path = Path()
                // The second segment starts two gapWidths after the first one's top edge and runs
                // to the right edge. Example: width 112 with values 40, 0, 60 gives validWidth 100
                // and firstWidth 40, so the down segment spans 64 to 112.
                path.moveTo(firstWidth + gapWidth * 2, 0f) // 此点为多边形的起点
                path.lineTo(width.toFloat(), 0f)
                path.lineTo(width.toFloat(), height.toFloat())
                path.lineTo((firstWidth + gapWidth * 2 + slantWidth), height.toFloat())
                path.close() // 使这些点构成封闭的多边形
                paint!!.color = secondColor
                canvas.drawPath(path, paint!!)
            }

            1 -> {

                //绘制唯一一个值对应的整条矩形
                var path = Path()
                path.moveTo(0f, 0f) // 此点为多边形的起点
                path.lineTo(width.toFloat(), 0f)
                path.lineTo(width.toFloat(), height.toFloat())
                path.lineTo(0f, height.toFloat())
                // Color priority: up by default, replaced by flat if secondValue is nonzero, then
                // by down if thirdValue is nonzero; with one positive value and the others zero
                // this picks that value's color.
                paint!!.color = upColor
                if (secondValue != 0.0f)
                    paint!!.color = flatColor
                if (thirdValue != 0.0f)
                    paint!!.color = downColor
                canvas.drawPath(path, paint!!)

            }
        }
    }

    /****************************下面是确保对wrap_content做正确的测量****************************/
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure sets the default measured size first, and the code below reads it back
        // through measuredWidth and measuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        //处理wrap_content的情况
        var mWidth = (measuredWidth - paddingLeft - paddingRight).coerceAtLeast(0)
        var mHeight = (measuredHeight - paddingTop - paddingBottom).coerceAtLeast(0)
        // An exact spec size is used unchanged, with padding already inside it.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize
        } else {
            mWidth += paddingLeft + paddingRight
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize
        } else {
            mHeight += paddingTop + paddingBottom
        }
        setMeasuredDimension(mWidth, mHeight)
    }

}
