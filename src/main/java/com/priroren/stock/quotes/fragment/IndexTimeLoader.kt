/*
 * Fetches intraday data for up to three HK index entries and hands each to the fragment's matching
 * index view. load suspends on the market service's request, capped at one second, then pairs each
 * of the first three index entries with the first returned record whose symbol contains its stock
 * code.
 */
package com.priroren.stock.quotes.fragment

import com.priroren.stock.data.entity.MarketIndexTimeData
import com.priroren.stock.quotes.model.MarketHKEntity
import com.teldavan.library.rx.CommonUtils
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 指数分时图加载器。
 */
internal class IndexTimeLoader(
    private val entity: MarketHKEntity?,
    private val fragment: MarketOfHKFragment2
) {
    /**
     * 请求指数分时图数据
     */
    suspend fun load() {
        // Without an entity or index list nothing is requested or bound.
        val indexInfos = entity?.indexlist ?: return
        // On timeout map is null, so each view below is still bound, but with a null bean.
        val map = withTimeoutOrNull(1000) {
            fragment.marketService
                .requestMarketIndexTimeData(
                    indexInfos.map { it.market to it.stockcode }
                )
        }

        if (!CommonUtils.isListEmpty(indexInfos)) {
            if (indexInfos.size >= 1) {
                val stockcode: String = indexInfos[0].stockcode
                var indexBean = findIndexBean(map, stockcode)
                fragment.bindIndexView(indexInfos[0].setMarketType(0), fragment.indexView1, indexBean)
            }
            if (indexInfos.size >= 2) {
                val stockcode: String = indexInfos[1].stockcode
                var indexBean = findIndexBean(map, stockcode)

                fragment.bindIndexView(indexInfos[1].setMarketType(0), fragment.indexView2, indexBean)
            }
            if (indexInfos.size >= 3) {
                val stockcode: String = indexInfos[2].stockcode
                var indexBean = findIndexBean(map, stockcode)
                fragment.bindIndexView(indexInfos[2].setMarketType(0), fragment.indexView3, indexBean)
            }
        }
    }

    /**
     * Returns the first record whose symbol contains stockcode, so code ABC matches symbol XABC;
     * returns null when map, its data or a match is missing.
     */
    private fun findIndexBean(
        map: MarketIndexTimeData?,
        stockcode: String,
    ): MarketIndexTimeData.DataBean? {
        var indexBean: MarketIndexTimeData.DataBean? = null
        map?.data?.let { list->
            for(item in list){
                if(item.symbol.contains(stockcode)){
                    indexBean = item
                    break
                }
            }
        }
        return indexBean
    }
}
