/*
 * Draws a text run as a rounded rectangle in backgroundColor with the text in textColor, padded on
 * each side. The layout reserves the width that getSize reports, and draw paints a box of that
 * same width, so both methods must keep the same horizontal padding sum.
 */
package com.priroren.stock.kotlin.ktx

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * @desc: 圆角背景Span
 *
 */
class RoundedBackgroundSpan(
    context: Context, val backgroundColor: Int
    , val textColor: Int
    , val radius: Float
    , val paddingLeft: Int = 0
    , val paddingRight: Int = 0
    , val paddingTop: Int = 0
    , val paddingBottom: Int = 0
) : ReplacementSpan() {

    private fun measureText(paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int
        , bottom: Int, paint: Paint
    ) {
        val descent = paint.fontMetrics.descent
        // The box is anchored at the line bottom minus descent. It extends paddingBottom below
        // that point and text height plus paddingTop above it. Its width is the measured text plus
        // both horizontal paddings, starting at x.
        val alertRect =
            RectF(x, bottom - text.toString().measureTextHeight(paint) - descent - paddingTop,
                measureText(
                    paint, text, start, end
                ) + x + paddingLeft + paddingRight, bottom - descent + paddingBottom);
        // The paint passed in is recolored in place and remains set to textColor after drawing.
        paint.color = backgroundColor
        canvas.drawRoundRect(alertRect, radius, radius, paint)
        paint.color = textColor
        // The text is inset by paddingLeft and drawn on the line's baseline y.
        canvas.drawText(text, start, end, x + paddingLeft, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // The reported width must match the drawn box: text width + paddingLeft + paddingRight,
        // e.g. 40 + 4 + 4 = 48.
        return Math.round(paint.measureText(text, start, end)) + paddingLeft + paddingRight
    }

}
