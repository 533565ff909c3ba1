/*
 * Text-style callback that sets the staged text size to 10.getDp(), then looks up a drawable for
 * the stage's text and sets it as the background with Color.WHITE and sizes 3, 3, 0 and 0 passed
 * through getDp.
 */
package com.priroren.stock.activity.service

import android.graphics.Color
import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStyleConfig
import com.priroren.stock.kotlin.ktx.getDp
import com.priroren.stock.kotlin.ktx.marketIconDrawable

class AltMarketIconStyle(
    private val stageConfig: SpannableTextStageConfig
) : (SpannableTextStyleConfig) -> Unit {
    override fun invoke(textStyle: SpannableTextStyleConfig) {
        textStyle.setTextSize(10.getDp())
        // When marketIconDrawable returns null, no background is set and only the size change
        // applies.
        marketIconDrawable(stageConfig.text)?.let { drawable ->
            textStyle.setDrawableBackground(
                drawable,
                Color.WHITE,
                3.getDp(),
                3.getDp(),
                0.getDp(),
                0.getDp()
            )
        }
    }
}
