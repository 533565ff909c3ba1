/*
 * Passes the quote bean through unchanged, including null; the index does not affect the result.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.StockQuoteInfoData

internal class StopProfitPriceLambda {
    suspend fun invokeWith(dataBean: StockQuoteInfoData.DataBean?, index: Int): StockQuoteInfoData.DataBean? =
        dataBean
}
