/*
 * Carries the offsets of one appended text into its style configuration.
 */
package com.priroren.stock.kotlin.ktx

import android.text.SpannableStringBuilder

internal class SpannableTextStageConfigImpl(
    val sb: SpannableStringBuilder,
    val start: Int,
    val end: Int,
    override val text: String
) : SpannableTextStageConfig {

    /**
     * textStyle may be called more than once; each call adds spans to the same range rather than
     * replacing earlier ones.
     */
    override fun textStyle(block: SpannableTextStyleConfig.() -> Unit) {
        SpannableTextStyleConfigImpl(sb, start, end).block()
    }

}
