/*
 * Stage callback that applies AltBoldNameStyle, so the staged text is set bold.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object AltBoldNameStage : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stage: SpannableTextStageConfig) {
        stage.textStyle(AltBoldNameStyle)
    }
}
