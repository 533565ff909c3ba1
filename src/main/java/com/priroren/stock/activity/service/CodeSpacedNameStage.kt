/*
 * Stage callback that applies CodeBoldSpacedStyle, so the whole fallback text is bold.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object CodeSpacedNameStage : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stage: SpannableTextStageConfig) {
        stage.textStyle(CodeBoldSpacedStyle)
    }
}
