/*
 * Pulls the inner data out of each hot news result. The cast throws ClassCastException for
 * anything but RequestResult.OK, so this collector must sit behind HotNewsFilter.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespHotNews
import com.priroren.stock.kotlin.ktx.RequestResult
import kotlinx.coroutines.flow.FlowCollector

internal class HotNewsMapCollector(
    private val downstream: FlowCollector<JsonRespHotNews.DataBean>,
    private val parent: HotNewsMapper
) : FlowCollector<RequestResult<JsonRespHotNews>> {
    override suspend fun emit(value: RequestResult<JsonRespHotNews>) {
        downstream.emit((value as RequestResult.OK<JsonRespHotNews>).data.data)
    }
}
