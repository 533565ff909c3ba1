/*
 * Span that draws its text over a padded drawable background. getSize reserves the text width plus
 * left and right padding. draw sizes the drawable to that width and to a frame whose height is set
 * by the measured text height, font descent and vertical padding. It then draws the text centred
 * in that frame in textColor.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

class DrawableBackgroundSpan(
  val textColor: Int,
  val drawable: Drawable,
  val paddingLeft: Int = 0,
   val paddingRight: Int = 0,
  val paddingTop: Int = 0,
  val paddingBottom: Int = 0
) : ReplacementSpan() {
  override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
    val textWidth: Int = Math.round(paint.measureText(text, start, end))
    // Width is the text width plus left and right padding, so a width of 40 with right padding
    // 4 gives 44.
    val totalWidth = textWidth + paddingLeft + paddingRight
    return totalWidth
  }

  override fun draw(
    canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
    top: Int, y: Int, bottom: Int, paint: Paint
  ) {
    val fm = paint.fontMetrics;
    val descent = fm.descent


    // Top is bottom minus text height, descent and paddingTop; bottom is bottom minus descent plus
    // paddingBottom, so bottom 100, descent 5, height 20 and both paddings 2 give 73 to 97.
    val frame = RectF(
      x, (bottom - text.toString().measureTextHeight(paint).toFloat() - descent.toFloat() - paddingTop
        ), x + measureText(paint, text, start, end) + paddingLeft.toFloat()+paddingRight.toFloat(), bottom - descent + paddingBottom.toFloat()
    )
    // Frame edges are truncated to ints, so a top of 73.6 becomes 73.
    drawable.bounds = Rect(frame.left.toInt(), frame.top.toInt(), frame.right.toInt(), frame.bottom.toInt())
    drawable.draw(canvas)

    // 在背景区域内居中绘制文字
    paint.color=textColor
    canvas.drawTextVerticalCenter(paint, frame.centerX(), frame.centerY(), text.subSequence(start,end).toString(), Paint.Align.CENTER)
  }

  private fun measureText( paint: Paint, text: CharSequence, start: Int, end: Int): Float {
    return paint.measureText(text, start, end)
  }

}
