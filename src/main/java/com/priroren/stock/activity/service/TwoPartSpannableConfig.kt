/*
 * Builds a text from two consecutive styled stages, the first colored with C906_skin and the
 * second with C905_skin. Each stage and style is a function object holding the service, and the
 * context is fetched from the service only when a style is applied.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.SpannableConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStyleConfig
import com.priroren.stock.kotlin.ktx.getSkinColor

internal class TwoPartSpannableConfig(
    private val firstText: String,
    private val secondText: String?,
    private val service: YlTradeService,
) : Function1<SpannableConfig, Unit> {

    override fun invoke(spannable: SpannableConfig) {
        // The first text is non-null by type, so it always produces a stage, even when it is
        // empty.
        spannable.stageText(firstText, FirstTextStage(service))
        // A null second text becomes an empty stage, so only the first text is shown.
        spannable.stageText(secondText ?: "", SecondTextStage(service))
    }

    private class FirstTextStage(
        private val service: YlTradeService,
    ) : Function1<SpannableTextStageConfig, Unit> {

        override fun invoke(stage: SpannableTextStageConfig) {
            stage.textStyle(FirstTextColorStyle(service))
        }

        private class FirstTextColorStyle(
            private val service: YlTradeService,
        ) : Function1<SpannableTextStyleConfig, Unit> {

            override fun invoke(style: SpannableTextStyleConfig) {
                val context = service.getContext2()
                style.setTextColor(context.getSkinColor(R.color.C906_skin))
            }
        }
    }

    private class SecondTextStage(
        private val service: YlTradeService,
    ) : Function1<SpannableTextStageConfig, Unit> {

        override fun invoke(stage: SpannableTextStageConfig) {
            stage.textStyle(SecondTextColorStyle(service))
        }

        private class SecondTextColorStyle(
            private val service: YlTradeService,
        ) : Function1<SpannableTextStyleConfig, Unit> {

            override fun invoke(style: SpannableTextStyleConfig) {
                // The second part only gets a color; unlike the holding value, it is not reset to
                // normal style.
                val context = service.getContext2()
                style.setTextColor(context.getSkinColor(R.color.C905_skin))
            }
        }
    }
}
