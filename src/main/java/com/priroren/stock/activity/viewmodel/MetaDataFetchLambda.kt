/*
 * Suspending function object that requests the before-trade status for the stock in its captured
 * metadata. It delegates to the view model's service and returns that service's possibly null data
 * bean.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy
import com.priroren.stock.data.entity.BeforeTradingStatusData
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda for meta data fetching
 */
class MetaDataFetchLambda(
    private val viewModel: StockQuotaDetailViewModel,
    private val metaData: StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData
) : suspend (CoroutineScope) -> BeforeTradingStatusData.DataBean? {
    
    override suspend fun invoke(scope: CoroutineScope): BeforeTradingStatusData.DataBean? {
        // Code and market come from the metadata given at construction, not from the scope
        // argument.
        return viewModel.service.requestBeforeTradeStatus(metaData.stockCode, metaData.stockMarket)
    }
}
