/*
 * Text-style callback that only sets the styled text bold and changes nothing else.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStyleConfig

object CodeBoldSpacedStyle : (SpannableTextStyleConfig) -> Unit {
    override fun invoke(textStyle: SpannableTextStyleConfig) {
        textStyle.setBold()
    }
}
