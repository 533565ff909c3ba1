/*
 * Projects each technical-index payload onto its list of pivot point items, with one emission per
 * upstream value.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.PivotpointBean.Item
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
class PivotpointItemsFlow(
        private val upstream: Flow<JsonResultTechIndexData>
) : Flow<List<Item>?> {
    override suspend fun collect(collector: FlowCollector<List<Item>?>) {
        upstream.collect(object : FlowCollector<JsonResultTechIndexData> {
            override suspend fun emit(value: JsonResultTechIndexData) {
                // Null is emitted, not an empty list, when data or pivotpoint is absent, so
                // collectors see those two cases as distinct values.
                collector.emit(value.data?.pivotpoint?.data)
            }
        })
    }
}
