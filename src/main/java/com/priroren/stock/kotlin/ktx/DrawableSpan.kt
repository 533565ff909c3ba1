/*
 * Span that replaces its text with a drawable of fixed width and height. getSize reserves only
 * that width, whatever the text. draw sets the drawable's bounds starting at x, aligned to the
 * line's top, vertical centre or bottom as chosen by align.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

class DrawableSpan (val drawable: Drawable, val width: Int, val height: Int, val align: SpannableDrawableStageConfig.Align) : ReplacementSpan() {


    private fun measureText( paint: Paint, text: CharSequence, start: Int, end: Int): Float {
        return paint.measureText(text, start, end)
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // Every branch spans x to x + width horizontally and differs only in the vertical band.
        var rect = when (align) {
            SpannableDrawableStageConfig.Align.TOP -> {
                Rect(x.toInt(), top, x.toInt() + width, top + height)
            }

            SpannableDrawableStageConfig.Align.VERTICAL_CENTER -> {
                // The centre is the midpoint of top and bottom; top 10 and bottom 30 give 20.
                val centerY = ((top + bottom).toFloat() / 2).toInt()
                // Integer halving drops odd remainders, so centre 20 with height 15 gives 13 to
                // 27, 14 pixels tall.
                Rect(x.toInt(), centerY - height / 2, x.toInt() + width, centerY + height / 2)
            }

            SpannableDrawableStageConfig.Align.BOTTOM -> {
                Rect(x.toInt(), bottom - height, x.toInt() + width, bottom)
            }
        }

        drawable.bounds = rect

        drawable.draw(canvas)
    }

    /**
     * fm is left untouched, so the drawable does not change the line's font metrics.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return width
    }


}
