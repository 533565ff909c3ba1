/*
 * For each metadata value from the source, builds an array of tab titles and a list of detail
 * fragments with StockMarketUtil, then emits both as one pair.
 */
package com.priroren.stock.activity.viewmodel

import android.app.Application
import com.priroren.stock.data.manager.StockMarketUtil
import com.priroren.stock.fragment.basic.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FragmentsAndTabsFlow(
    private val source: Flow<StockQuotaDetailViewModel.FragmentMetaData>,
    private val application: Application,
): Flow<Pair<List<BaseFragment>, Array<String>>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<BaseFragment>, Array<String>>>) {
        source.collect(object: FlowCollector<StockQuotaDetailViewModel.FragmentMetaData> {
            override suspend fun emit(value: StockQuotaDetailViewModel.FragmentMetaData) {

                // The anpan and ipo fields arrive as strings, and null, non-numeric text and zero
                // all count as false, so "0" gives false and "2" gives true.
                val tab = StockMarketUtil.getTabHintArray(
                    application,
                    value.stockMarket,
                    value.innerCode,
                    value.usEtf,
                    value.isHst,
                    value.isShowDetail,
                    (value.anpan?.toIntOrNull() ?: 0) != 0,
                    (value.ipo?.toIntOrNull() ?: 0) != 0
                )

                // Takes the same flag values as the tab call above, worked out the same way, so
                // any change to that flag logic must be made in both places.
                val list = StockMarketUtil.createDetailFragments(
                    value.stockMarket,
                    value.innerCode,
                    value.stockName,
                    value.stockCode,
                    value.usEtf,
                    value.isHst,
                    value.isShowDetail,
                    (value.anpan?.toIntOrNull() ?: 0) != 0,
                    (value.ipo?.toIntOrNull() ?: 0) != 0
                )

                // Emits one pair for each source value, with the fragments first and the tab
                // titles second.
                collector.emit( Pair(list, tab) )
            }
        })
    }
}
