/*
 * Stage callback that applies CodeBoldNameStyle, so the staged stock name is bold.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object CodeBoldNameStage : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stage: SpannableTextStageConfig) {
        stage.textStyle(CodeBoldNameStyle)
    }
}
