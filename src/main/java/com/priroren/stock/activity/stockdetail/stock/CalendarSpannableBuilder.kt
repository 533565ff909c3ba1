/*
 * Builds the styled title of a calendar entry as a function applied to a SpannableConfig. First
 * comes an optional small market label with an icon background. Then the stock name appears in
 * bold followed by the rest of the full name, or the whole full name appears in bold when the
 * stock name is absent or not found in it.
 */
package com.priroren.stock.activity.stockdetail.stock

import com.priroren.stock.data.entity.JsonRespCalendarNews
import com.priroren.stock.kotlin.ktx.SpannableConfig
import com.priroren.stock.kotlin.ktx.dp
import com.priroren.stock.kotlin.ktx.marketIconDrawable

class CalendarSpannableBuilder(
    private val fragment: FinancialDalendarFragment2,
    private val bean: JsonRespCalendarNews.DataBean.ListBean,
    private val stock: JsonRespCalendarNews.DataBean.ListBean.StockListBean?,
    private val fullName: String
) : (SpannableConfig) -> Unit {
    override fun invoke(spannable: SpannableConfig) {
        fragment.financialService.getMarketCode(bean)?.let { eventTitle ->
            spannable.stageText(eventTitle) {
                textStyle {
                    setTextSize(10.dp)
                    marketIconDrawable(this@stageText.text)?.let { drawable ->
                        setDrawableBackground(drawable, -1, 3.dp, 3.dp, 0.dp, 0.dp)
                    }
                }
            }
        }
        if (null != stock?.stockName && fullName.contains(stock.stockName)) {
            // The replace call removes every occurrence of the stock name, and the name is moved
            // to the front, so fullName "ABC ABC Ltd" with stockName "ABC" becomes a bold " ABC"
            // followed by a plain "  Ltd".
            val restOfString = fullName.replace(stock.stockName, "")
            spannable.stageText(" ${stock.stockName}") {
                textStyle { setBold() }
            }
            spannable.stageText(restOfString) {}
        } else {
            spannable.stageText(" $fullName") {
                textStyle { setBold() }
            }
        }
    }
}
