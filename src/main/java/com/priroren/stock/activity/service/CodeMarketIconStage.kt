/*
 * Stage callback that wraps itself in a CodeMarketIconStyle, so the style can read this stage's
 * text.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object CodeMarketIconStage : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stage: SpannableTextStageConfig) {
        stage.textStyle(CodeMarketIconStyle(stage))
    }
}
