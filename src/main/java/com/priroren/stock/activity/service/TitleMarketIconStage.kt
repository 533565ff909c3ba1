/*
 * Stage callback that wraps itself in a TitleMarketIconStyle, so the style can read this stage's
 * text.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object TitleMarketIconStage : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stage: SpannableTextStageConfig) {
        stage.textStyle(TitleMarketIconStyle(stage))
    }
}
