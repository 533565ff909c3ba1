/*
 * Fills a SpannableConfig for a stock line in a fixed order: the bean's market code with the icon
 * stage, then either the bold stock name and the rest of the text, or the whole text in bold.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.kotlin.ktx.SpannableConfig

class CodeSpannableBuilder(
    private val stockBean: JsonRespCalendarNews.DataBean.ListBean.StockListBean?,
    private val text: String
) : (SpannableConfig) -> Unit {
    override fun invoke(spannable: SpannableConfig) {
        // A null stockBean skips the icon and also sends control to the whole-text branch.
        stockBean?.let {
            spannable.stageText(it.marketCode, CodeMarketIconStage)
        }
        val stockName: String? = stockBean?.stockName
        if (stockName != null && text.contains(stockName)) {
            // replace removes every occurrence. With text "Foo up" and name "Foo", " Foo" is
            // staged in bold and then " up", so the remainder always comes after the name.
            val preStockName: String = text.replace(stockName, "")
            spannable.stageText(" $stockName", CodeBoldNameStage)
            spannable.stageText("$preStockName", CodeRemainderStage)
        } else {
            spannable.stageText(" $text", CodeSpacedNameStage)
        }
    }
}
