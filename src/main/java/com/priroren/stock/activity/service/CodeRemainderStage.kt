/*
 * Stage callback that does nothing, so its text is staged with no style of its own.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object CodeRemainderStage : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stage: SpannableTextStageConfig) = Unit
}
