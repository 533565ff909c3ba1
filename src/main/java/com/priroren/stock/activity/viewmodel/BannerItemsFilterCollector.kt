/*
 * Passes each item list produced by BannerMapper straight to the downstream collector, in order
 * and on the same coroutine, so the list reaches the LiveData unchanged.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespBanner2
import kotlinx.coroutines.flow.FlowCollector

internal class BannerItemsFilterCollector(
    private val downstream: FlowCollector<List<JsonRespBanner2.ItemlistBean>>,
    private val parent: BannerItemsFilter
) : FlowCollector<List<JsonRespBanner2.ItemlistBean>> {
    override suspend fun emit(value: List<JsonRespBanner2.ItemlistBean>) {
        if (value == null) {
            return
        }
        downstream.emit(value)
    }
}
