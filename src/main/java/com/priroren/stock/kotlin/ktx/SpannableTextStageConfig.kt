/*
 * Gives the block of one text stage its text and a way to style that range.
 */
package com.priroren.stock.kotlin.ktx

interface SpannableTextStageConfig {

    val text: String

    fun textStyle(block: SpannableTextStyleConfig.() -> Unit)
}
