/*
 * Declares the builder DSL that the spannable function runs: stages append pieces in call order
 * and then toSpannable returns the result.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

interface SpannableConfig {

    fun stageText(text: String, block: SpannableTextStageConfig.() -> Unit)

    fun stageCustom(block: SpannableStringBuilder.() -> Unit)

    /**
     * When width or height is null, the implementation falls back to the drawable's intrinsic
     * size.
     */
    fun stageDrawable(drawable: Drawable, width: Int? = null, height: Int? = null, block: SpannableDrawableStageConfig.() -> Unit)

    fun toSpannable(): CharSequence
}
