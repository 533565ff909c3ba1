/*
 * Stage-text configurer that applies no settings to the staged text.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig

object EmptyStageText : (SpannableTextStageConfig) -> Unit {
    override fun invoke(stageText: SpannableTextStageConfig) {}
}
