/*
 * Builds the "当前持仓: " line as two styled stages: a label colored with C906_skin, then the holding
 * text in normal style colored with C905_skin. Each stage and style is a small function object
 * holding the service, and the context is read from the service only when a style is applied, not
 * at construction.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.R
import com.priroren.stock.kotlin.ktx.SpannableConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStyleConfig
import com.priroren.stock.kotlin.ktx.getSkinColor

internal class HoldingSpannableConfig(
    private val holding: String?,
    private val service: YlTradeService,
) : Function1<SpannableConfig, Unit> {

    override fun invoke(spannable: SpannableConfig) {
        spannable.stageText("当前持仓: ", HoldingLabelStage(service))
        // The value is staged after the label, so its styling starts right after the colon and
        // space.
        spannable.stageText(holding.toString(), HoldingValueStage(service))
    }

    private class HoldingLabelStage(
        private val service: YlTradeService,
    ) : Function1<SpannableTextStageConfig, Unit> {

        override fun invoke(stage: SpannableTextStageConfig) {
            stage.textStyle(HoldingLabelStyle(service))
        }

        private class HoldingLabelStyle(
            private val service: YlTradeService,
        ) : Function1<SpannableTextStyleConfig, Unit> {

            override fun invoke(style: SpannableTextStyleConfig) {
                val context = service.getContext2()
                style.setTextColor(context.getSkinColor(R.color.C906_skin))
            }
        }
    }

    private class HoldingValueStage(
        private val service: YlTradeService,
    ) : Function1<SpannableTextStageConfig, Unit> {

        override fun invoke(stage: SpannableTextStageConfig) {
            stage.textStyle(HoldingValueStyle(service))
        }

        private class HoldingValueStyle(
            private val service: YlTradeService,
        ) : Function1<SpannableTextStyleConfig, Unit> {

            override fun invoke(style: SpannableTextStyleConfig) {
                // The value resets to normal style before it is colored, which the label style
                // does not do.
                style.setStypeNormal()
                val context = service.getContext2()
                style.setTextColor(context.getSkinColor(R.color.C905_skin))
            }
        }
    }
}
