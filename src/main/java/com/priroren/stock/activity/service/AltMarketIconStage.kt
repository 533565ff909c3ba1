/*
 * Stage callback that wraps itself in an AltMarketIconStyle, so the style can read this stage's
 * text.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object AltMarketIconStage : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stage: SpannableTextStageConfig) {
        stage.textStyle(AltMarketIconStyle(stage))
    }
}
