/*
 * Stage callback that applies TitleBoldSpacedStyle, so the whole fallback title is bold.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object TitleSpacedNameStage : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stage: SpannableTextStageConfig) {
        stage.textStyle(TitleBoldSpacedStyle)
    }
}
