/*
 * Text-style configurer that only calls setBold on the style config it receives.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStyleConfig

object BoldTextStyle : (SpannableTextStyleConfig) -> Unit {
    override fun invoke(textStyle: SpannableTextStyleConfig) {
        textStyle.setBold()
    }
}
