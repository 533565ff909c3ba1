/*
 * Fills a SpannableConfig for a title: the market code is fetched from the fragment service's
 * getMarketCode for listBean, not from stockBean, and staged with an icon, then the bold stock
 * name and remainder or the whole text follows.
 */
package com.priroren.stock.activity.service

import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.kotlin.ktx.SpannableConfig

class TitleSpannableBuilder(
    private val fragmentService: FinancialDalendarFragment2Service,
    private val listBean: JsonRespCalendarNews.DataBean.ListBean,
    private val stockBean: JsonRespCalendarNews.DataBean.ListBean.StockListBean?,
    private val text: String
) : (SpannableConfig) -> Unit {
    override fun invoke(spannable: SpannableConfig) {
        // A null market code stages no icon, and the text stages still run.
        fragmentService.service.getMarketCode(listBean)?.let { marketCode ->
            spannable.stageText(marketCode, TitleMarketIconStage)
        }
        val stockName: String? = stockBean?.stockName
        if (stockName != null && text.contains(stockName)) {
            // Every occurrence of the name is removed. Title "Foo beats" with name "Foo" stages "
            // Foo" in bold and then " beats" in plain text.
            val preStockName: String = text.replace(stockName, "")
            spannable.stageText(" $stockName", TitleBoldNameStage)
            spannable.stageText("$preStockName", TitlePlainRemainderStage)
        } else {
            spannable.stageText(" $text", TitleSpacedNameStage)
        }
    }
}
