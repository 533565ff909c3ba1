/*
 * Turns a flow of banner results into a flow of banner item lists; each collect subscribes to the
 * source once and maps every value through a BannerMapCollector.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBanner2
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BannerMapper(
    private val source: Flow<RequestResult<JsonRespBanner2>>
) : Flow<List<JsonRespBanner2.ItemlistBean>> {
    override suspend fun collect(collector: FlowCollector<List<JsonRespBanner2.ItemlistBean>>) {
        return source.collect(BannerMapCollector(collector, this))
    }
}
