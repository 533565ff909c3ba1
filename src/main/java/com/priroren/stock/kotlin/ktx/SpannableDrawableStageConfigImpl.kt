/*
 * Holds the placeholder range and the resolved size of one drawable stage, and turns an alignment
 * choice into a DrawableSpan.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

internal class SpannableDrawableStageConfigImpl(
    val sb: SpannableStringBuilder,
    val start: Int,
    val end: Int,
    val drawable: Drawable,
    val width: Int,
    val height: Int
) : SpannableDrawableStageConfig {
    /**
     * Each call adds another DrawableSpan over the same one-character range; earlier spans are not
     * removed.
     */
    override fun setAlign(align: SpannableDrawableStageConfig.Align) {
        val span = DrawableSpan(drawable, width, height, align)
        sb.setSpan(span, start, end)
    }

}
