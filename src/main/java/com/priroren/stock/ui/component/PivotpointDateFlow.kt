/*
 * Projects each technical-index payload onto its pivot point date. It emits null whenever the data
 * or pivotpoint section is missing, so downstream sees one value for each upstream item.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
class PivotpointDateFlow(
        private val upstream: Flow<JsonResultTechIndexData>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(object : FlowCollector<JsonResultTechIndexData> {
            override suspend fun emit(value: JsonResultTechIndexData) {
                collector.emit(value.data?.pivotpoint?.date)
            }
        })
    }
}
