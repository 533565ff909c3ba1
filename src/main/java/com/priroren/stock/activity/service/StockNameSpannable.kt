/*
 * Builds spannable stock text. When a stock is given, its market code comes first. The stock name
 * and the remaining text follow, or else the whole text is styled bold.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.data.entity.JsonRespCalendarNews.DataBean.ListBean.StockListBean
import com.priroren.stock.kotlin.ktx.SpannableConfig

class StockNameSpannable(
    private val stock: StockListBean?,
    private val text: String
) : (SpannableConfig) -> Unit {

    override fun invoke(spannable: SpannableConfig) {
        stock?.also {
            spannable.stageText(it.marketCode, AltMarketIconStage)
        }
        val stockName = stock?.stockName
        // Every occurrence of the name is removed from text. For example, name "AB" with text "AB
        // Ltd" stages " AB" in bold, then " Ltd" unstyled.
        if (stockName != null && text.contains(stockName)) {
            val replace = text.replace(stockName, "")
            spannable.stageText(" $stockName", AltBoldNameStage)
            spannable.stageText(replace, EmptyStageText)
        } else {
            spannable.stageText(" $text", BoldSpaceStageText)
        }
    }
}
