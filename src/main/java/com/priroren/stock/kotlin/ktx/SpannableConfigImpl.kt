/*
 * Implements the builder on one SpannableStringBuilder. Each stage appends its content, records
 * the start and end offsets of what it added, and hands them to a stage object so that later spans
 * cover exactly that piece.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

internal class SpannableConfigImpl: SpannableConfig {

    val sb = SpannableStringBuilder()

    override fun stageText(text: String, block: SpannableTextStageConfig.() -> Unit) {
        // Empty text returns before anything is appended, so the block never runs and no span is
        // set on a zero-length range.
        if (text.isEmpty()) return
        // Offsets are taken before appending: with "ab" already in sb and text "cde", start is 2
        // and end is 5.
        val start = sb.length
        val end = start + text.length
        sb.append(text)

        SpannableTextStageConfigImpl(sb, start, end, text).block()
    }

    override fun stageCustom(block: SpannableStringBuilder.() -> Unit) {
        sb.block()
    }

    override fun stageDrawable(
        drawable: Drawable, width: Int?, height: Int?, block: SpannableDrawableStageConfig.() -> Unit
    ) {
        val start = sb.length
        // A one-character placeholder that the drawable span covers. If the block never calls
        // setAlign, no span is set and the character stays as plain text.
        sb.append("1")
        val end = start + 1
        val w = width ?: drawable.intrinsicWidth
        val h = height ?: drawable.intrinsicHeight

        SpannableDrawableStageConfigImpl(sb, start, end, drawable, w, h).block()
    }

    /**
     * Returns the live builder itself, not a snapshot.
     */
    override fun toSpannable(): CharSequence {
        return sb
    }

}
