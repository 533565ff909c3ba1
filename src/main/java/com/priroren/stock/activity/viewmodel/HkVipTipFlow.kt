/*
 * Turns each metadata item into a triple of a flag, a position and the stock code, asking the view
 * model's service for the position and sometimes for the flag. Items that fail the market and
 * status test yield false with a null position and code.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.activity.pager.StockQuotaDetailV2Activitiy.StockQuotaDetailMetaData
import com.priroren.stock.data.manager.StockMarketUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HkVipTipFlow(
    private val source: Flow<StockQuotaDetailMetaData>,
    private val viewModel: StockQuotaDetailViewModel
) : Flow<Triple<Boolean, Int?, String?>> {
    override suspend fun collect(collector: FlowCollector<Triple<Boolean, Int?, String?>>) {
        source.collect { metaData ->
            val needShow = StockMarketUtil.getMarketType(metaData.stockMarket) == 1
                && "6" != metaData.stockMarket
                && "0" != metaData.beforetradingstatus
            // A null beforetradingstatus passes the test above, because only "0" is excluded.
            if (needShow) {
                val shown = viewModel.service.isOneFlag(metaData.beforetradingstatus)
                val stockCode = metaData.stockCode
                val position = if (shown) 1 else 2
                if ("1" == metaData.beforetradingstatus) {
                    collector.emit(Triple(true, position, stockCode))
                } else {
                    if (metaData.beforetradingstatus != null &&
                        "2" != metaData.beforetradingstatus
                    ) {
                        collector.emit(Triple(false, position, stockCode))
                    } else {
                        // Reached only when the status is null or "2"; a missing response or isLv2
                        // field counts as false, and any non-zero isLv2 counts as true.
                        val kpVipData = viewModel.service.getHKVIPTipStatus(2)
                        val isVip = kpVipData?.data?.isLv2?.let { it != 0 } ?: false
                        collector.emit(Triple(isVip, position, stockCode))
                    }
                }
            } else {
                collector.emit(Triple(false, null, null))
            }
        }
    }
}
