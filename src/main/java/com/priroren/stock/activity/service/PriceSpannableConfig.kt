/*
 * Builds a price line from an optional label and a price split into integer and fraction parts,
 * joined with a dot. The label is bold in C905_skin and the price is normal in C906_skin, both at
 * 18.dp, so label "现价", integer "12" and fraction "50" read as "现价 12.50".
 */
package com.priroren.stock.activity.service

import com.priroren.stock.R
import android.content.Context
import com.priroren.stock.kotlin.ktx.SpannableConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStageConfig
import com.priroren.stock.kotlin.ktx.SpannableTextStyleConfig
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.getSkinColor

internal class PriceSpannableConfig(
    private val label: String?,
    private val integerPart: String,
    private val fractionPart: String,
    private val context: Context,
) : Function1<SpannableConfig, Unit> {

    override fun invoke(spannable: SpannableConfig) {
        // A null label is omitted; the trailing space separates the label from the price.
        label?.let { spannable.stageText("$it ", BoldLabelStage(context)) }
        // The dot is always inserted, so an empty fraction part gives "12." rather than "12".
        spannable.stageText("$integerPart.$fractionPart", PriceValueStage(context))
    }

    private class BoldLabelStage(
        private val context: Context,
    ) : Function1<SpannableTextStageConfig, Unit> {

        override fun invoke(stage: SpannableTextStageConfig) {
            stage.textStyle(BoldLabelStyle(context))
        }

        private class BoldLabelStyle(
            private val context: Context,
        ) : Function1<SpannableTextStyleConfig, Unit> {

            /**
             * The label uses the same skin colors as the holding text but swapped: here the label
             * gets C905_skin and the value gets C906_skin.
             */
            override fun invoke(style: SpannableTextStyleConfig) {
                style.setBold()
                style.setTextColor(context.getSkinColor(R.color.C905_skin))
                style.setTextSize(18.dp)
            }
        }
    }

    private class PriceValueStage(
        private val context: Context,
    ) : Function1<SpannableTextStageConfig, Unit> {

        override fun invoke(stage: SpannableTextStageConfig) {
            stage.textStyle(PriceValueStyle(context))
        }

        private class PriceValueStyle(
            private val context: Context,
        ) : Function1<SpannableTextStyleConfig, Unit> {

            override fun invoke(style: SpannableTextStyleConfig) {
                style.setStypeNormal()
                style.setTextColor(context.getSkinColor(R.color.C906_skin))
                // The value uses the same size as the label, so both parts share one text height.
                style.setTextSize(18.dp)
            }
        }
    }
}
