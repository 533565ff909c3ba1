/*
 * Draws four date labels, datas[0] to datas[3], along a chart's base line so that they neither
 * overlap nor run past the view's edges. The two end labels are pinned to the left and right
 * edges. Each middle label is centered on its given x when it fits, and otherwise pushed against
 * the nearest bound left by labels already placed. Entries of type 3 are drawn instead on the
 * mViewWidthY line in firstTextColor. Every draw goes through drawAlignedText, which borrows the
 * shared textPaint and puts its align and color back afterwards.
 */
package com.priroren.stock.quotes.view.rangedate

import android.graphics.Canvas
import android.graphics.Paint
import com.priroren.stock.data.entity.StockPriceKeyValueData
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.measureTextWidth
import com.priroren.stock.kotlin.ktx.sandBox

object RangeDatePainter {
    /**
     * Both measuring and drawing use this one paint, so the widths that decide placement match the
     * text actually drawn.
     */
    val textPaint = Paint().apply {
        textSize = 10f.dp
        isAntiAlias = true
    }

    /**
     * Reads indexes 0 to 3, so datas needs at least four entries. Which branch runs depends on
     * whether the first entry, then the last, is type 3. centerX1 and centerX2 are the wanted
     * centers of datas[1] and datas[2].
     */
    fun drawDateLabels(
        canvas: Canvas,
        datas: List<StockPriceKeyValueData>,
        centerX1: Float,
        centerX2: Float,
        baseDataLineY: Float,
        firstTextColor: Int,
        secondTextColor: Int,
        mViewWidth: Float,
        mViewWidthY: Float
    ) = sandBox {
        // First entry goes on the upper line, and labels 3, 2 and 1 are placed right to left, each
        // bounded by the one placed before it.
        if (datas.first().isTypeThree()) {
            canvas.drawAlignedText(datas.first().desc(), 0f, mViewWidthY, textPaint, Paint.Align.LEFT, firstTextColor)
            datas[3].run {
                canvas.drawAlignedText(desc(), mViewWidth, baseDataLineY, textPaint, Paint.Align.RIGHT, secondTextColor)
                // noMoveX starts as datas[3]'s left edge: with mViewWidth 300 and a 40 px label it
                // is 260.
                var noMoveX = mViewWidth - desc().measureTextWidth(textPaint)
                // Left bound that the next label must not cross
                var startX = 0f
                datas[2].run {
                    val textWidth = desc().measureTextWidth(textPaint)
                    val halfWidth = textWidth / 2
                    // Example: a 60 px label at centerX2 250 would end at 280, past 260, so the
                    // third case centers it at 230 and noMoveX drops to its left edge, 200.
                    if (centerX2 - halfWidth >= 0f && centerX2 + halfWidth <= noMoveX) {
                        canvas.drawAlignedText(desc(), centerX2, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                        noMoveX = centerX2 - halfWidth
                    } else if (centerX2 - halfWidth < 0f) {
                        canvas.drawAlignedText(desc(), 0f + halfWidth, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                        // Pushed to the view's left edge, the label spans 0 to its width, so
                        // startX becomes its right edge while noMoveX stays at datas[3]'s edge.
                        startX = halfWidth * 2 + 0f
                    } else if (centerX2 + halfWidth > noMoveX) {
                        canvas.drawAlignedText(desc(), noMoveX - halfWidth, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                        noMoveX -= textWidth
                    }
                }
                datas[1].run {
                    val halfWidth = desc().measureTextWidth(textPaint) / 2
                    // Continuing the example, a 50 px label at centerX1 190 would end at 215, past
                    // 200, so it is centered at 175 and ends exactly at datas[2]'s left edge.
                    if (centerX1 - halfWidth >= startX && centerX1 + halfWidth <= noMoveX) {
                        canvas.drawAlignedText(desc(), centerX1, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                    } else if (centerX1 - halfWidth < startX) {
                        canvas.drawAlignedText(desc(), startX + halfWidth, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                    } else if (centerX1 + halfWidth > noMoveX) {
                        canvas.drawAlignedText(desc(), noMoveX - halfWidth, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                    }
                }
            }
        } else if (datas.last().isTypeThree()) {
            // Right bound that the labels must not cross
            var endX = mViewWidth
            // Last entry goes on the upper line at the right edge, so no base-line label occupies
            // the right end and endX starts at mViewWidth. Labels 0, 1 and 2 are then placed left
            // to right.
            canvas.drawAlignedText(datas.last().desc(), mViewWidth, mViewWidthY, textPaint, Paint.Align.RIGHT, firstTextColor)
            datas[0].run {
                canvas.drawAlignedText(desc(), 0f, baseDataLineY, textPaint, Paint.Align.LEFT, secondTextColor)
                // noMoveX is datas[0]'s right edge, the left bound for datas[1].
                var noMoveX = 0f + desc().measureTextWidth(textPaint)
                datas[1].run {
                    val halfWidth = desc().measureTextWidth(textPaint) / 2
                    if (centerX1 - halfWidth >= noMoveX && centerX1 + halfWidth <= endX) {
                        canvas.drawAlignedText(desc(), centerX1, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                        // When datas[1] fits, its right edge becomes the left bound for datas[2].
                        noMoveX = centerX1 + halfWidth
                    } else if (centerX1 - halfWidth < noMoveX) {
                        // noMoveX becomes this label's right edge. So a later clamp of datas[2]
                        // at noMoveX + halfWidth starts after datas[1].
                        noMoveX += halfWidth
                        canvas.drawAlignedText(desc(), noMoveX, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                        noMoveX += halfWidth
                    } else if (centerX1 + halfWidth > endX) {
                        // endX becomes this label's left edge, so datas[2] is then bounded by that
                        // edge.
                        endX -= halfWidth
                        canvas.drawAlignedText(desc(), endX, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                        endX -= halfWidth
                    }
                }
                datas[2].run {
                    val halfWidth = desc().measureTextWidth(textPaint) / 2
                    // Tested against the bounds left by datas[1]; only one case applies, and the
                    // left check comes before the right one.
                    if (centerX2 - halfWidth >= noMoveX && centerX2 + halfWidth <= endX) {
                        canvas.drawAlignedText(desc(), centerX2, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                    } else if (centerX2 - halfWidth < noMoveX) {
                        // Like the other clamps, the text is centered at noMoveX + halfWidth, so
                        // it starts at noMoveX.
                        canvas.drawAlignedText(desc(), noMoveX + halfWidth, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                    } else if (centerX2 + halfWidth > endX) {
                        canvas.drawAlignedText(desc(), endX - halfWidth, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                    }
                }
            }
        } else {
            // Neither end is type 3, so both end labels sit on the base line and datas[1] and
            // datas[2] must fit between their inner edges.
            datas[0].run {
                canvas.drawAlignedText(desc(), 0f, baseDataLineY, textPaint, Paint.Align.LEFT, secondTextColor)
                var noMoveX = 0f + desc().measureTextWidth(textPaint)
                var endX = mViewWidth
                datas[3].run {
                    canvas.drawAlignedText(desc(), mViewWidth, baseDataLineY, textPaint, Paint.Align.RIGHT, secondTextColor)
                    // endX becomes datas[3]'s left edge: mViewWidth 300 and a 40 px label give
                    // 260.
                    endX = mViewWidth - desc().measureTextWidth(textPaint)
                }
                datas[1].run {
                    // A type 3 middle label is drawn on the upper line and changes neither noMoveX
                    // nor endX, so it never pushes datas[2].
                    if (isTypeThree()) {
                        val widthHalf = desc().measureTextWidth(textPaint) / 2
                        // Anchors to the view edge instead of clamping: a 20 px label at centerX1
                        // 295 would end at 305, past 300, so it is right-aligned at 300. The right
                        // check wins if both edges overflow.
                        val (align, x) = when {
                            centerX1 + widthHalf > mViewWidth -> Paint.Align.RIGHT to mViewWidth
                            centerX1 - widthHalf < 0f -> Paint.Align.LEFT to 0f
                            else -> Paint.Align.CENTER to centerX1
                        }
                        canvas.drawAlignedText(desc(), x, mViewWidthY, textPaint, align, firstTextColor)
                    } else {
                        val halfWidth = desc().measureTextWidth(textPaint) / 2
                        // Left and right bounds come from the two end labels. When datas[1] is
                        // clamped, noMoveX or endX moves to its far edge and narrows the space for
                        // datas[2].
                        if (centerX1 - halfWidth >= noMoveX && centerX1 + halfWidth <= endX) {
                            // When the label fits, the bounds are left unchanged, so datas[2] is
                            // tested only against the end labels.
                            canvas.drawAlignedText(desc(), centerX1, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                        } else if (centerX1 - halfWidth < noMoveX) {
                            noMoveX += halfWidth
                            canvas.drawAlignedText(desc(), noMoveX, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                            noMoveX += halfWidth
                        } else if (centerX1 + halfWidth > endX) {
                            endX -= halfWidth
                            canvas.drawAlignedText(desc(), endX, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                            endX -= halfWidth
                        }
                    }
                }
                datas[2].run {
                    if (isTypeThree()) {
                        val widthHalf = desc().measureTextWidth(textPaint) / 2
                        // Same edge anchoring as datas[1], using centerX2.
                        val (align, x) = when {
                            centerX2 + widthHalf > mViewWidth -> Paint.Align.RIGHT to mViewWidth
                            centerX2 - widthHalf < 0f -> Paint.Align.LEFT to 0f
                            else -> Paint.Align.CENTER to centerX2
                        }
                        canvas.drawAlignedText(desc(), x, mViewWidthY, textPaint, align, firstTextColor)
                    } else {
                        val halfWidth = desc().measureTextWidth(textPaint) / 2
                        // The first matching case wins, so a label too wide for the space between
                        // both bounds is pushed right of noMoveX.
                        when {
                            centerX2 - halfWidth >= noMoveX && centerX2 + halfWidth <= endX -> {
                                canvas.drawAlignedText(desc(), centerX2, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                            }
                            centerX2 - halfWidth < noMoveX -> {
                                canvas.drawAlignedText(desc(), noMoveX + halfWidth, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                            }
                            centerX2 + halfWidth > endX -> {
                                canvas.drawAlignedText(desc(), endX - halfWidth, baseDataLineY, textPaint, Paint.Align.CENTER, secondTextColor)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the entry's type field equals 3. This decides which line and color a label
     * gets.
     */
    fun StockPriceKeyValueData.isTypeThree(): Boolean = type == 3

    // Draws text with its bottom on y, temporarily applying the given align and color to the paint
    private fun Canvas.drawAlignedText(text: String, x: Float, y: Float, paint: Paint, align: Paint.Align, color: Int) {
        // fontMetrics.bottom is the distance from the baseline down to the lowest glyph extent.
        // Subtracting it puts the text's bottom on y: with bottom 3 and y 100, the baseline is at
        // 97.
        val fontMetrics = paint.fontMetrics
        val oldAlign = paint.textAlign
        val oldColor = paint.color
        paint.textAlign = align
        paint.color = color
        // save and restoreToCount bracket the draw, so the canvas returns to its prior save depth
        // afterwards.
        val checkpoint = save()
        try {
            drawText(text, x, y + -fontMetrics.bottom, paint)
        } finally {
            restoreToCount(checkpoint)
        }
        // Putting back the old align and color leaves the shared textPaint as it was for the next
        // call.
        paint.textAlign = oldAlign
        paint.color = oldColor
    }
}
