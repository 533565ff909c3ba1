/*
 * Stage-text configurer that applies BoldTextStyle, so the staged text gets bold styling.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object BoldSpaceStageText : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stageText: SpannableTextStageConfig) {
        stageText.textStyle(BoldTextStyle)
    }
}
