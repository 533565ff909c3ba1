/*
 * Drops any hot news result for which isOk() is false and forwards the rest unchanged;
 * HotNewsMapper's cast to RequestResult.OK depends on this check running first.
 */
package com.priroren.stock.activity.viewmodel

import com.priroren.stock.data.entity.JsonRespHotNews
import com.priroren.stock.kotlin.ktx.RequestResult
import com.priroren.stock.kotlin.ktx.isOk
import kotlinx.coroutines.flow.FlowCollector

internal class HotNewsFilterCollector(
    private val downstream: FlowCollector<RequestResult<JsonRespHotNews>>,
    private val parent: HotNewsFilter
) : FlowCollector<RequestResult<JsonRespHotNews>> {
    override suspend fun emit(value: RequestResult<JsonRespHotNews>) {
        if (!value.isOk()) {
            return
        }
        downstream.emit(value)
    }
}
