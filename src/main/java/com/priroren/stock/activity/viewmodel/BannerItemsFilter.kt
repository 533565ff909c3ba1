/*
 * Outermost stage of the banner chain in LocalSearchViewModel: collecting it collects BannerMapper
 * through a BannerItemsFilterCollector and hands the resulting item lists to the caller.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBanner2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BannerItemsFilter(
    private val source: Flow<List<JsonRespBanner2.ItemlistBean>>
) : Flow<List<JsonRespBanner2.ItemlistBean>> {
    override suspend fun collect(collector: FlowCollector<List<JsonRespBanner2.ItemlistBean>>) {
        source.collect(BannerItemsFilterCollector(collector, this))
    }
}
