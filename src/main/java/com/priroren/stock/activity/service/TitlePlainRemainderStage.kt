/*
 * Stage callback that does nothing, so the title remainder is staged with no style of its own.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object TitlePlainRemainderStage : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stage: SpannableTextStageConfig) = Unit
}
