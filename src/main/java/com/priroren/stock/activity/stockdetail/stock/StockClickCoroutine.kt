/*
 * Opens the tapped stock by handing it to the fragment's financialService.navigateToStock.
 */
package com.priroren.stock.activity.stockdetail.stock

import com.priroren.stock.data.entity.JsonRespCalendarNews

suspend fun StockClickCoroutine(
    fragment: FinancialDalendarFragment2,
    stockInfo: JsonRespCalendarNews.DataBean.ListBean.StockListBean
) {
    fragment.financialService.navigateToStock(stockInfo)
}
