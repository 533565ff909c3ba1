/*
 * Projects each nullable technical-index payload onto the date of its technical section. A null
 * payload, data or tech yields a null emission rather than being skipped.
 */
package com.priroren.stock.ui.component

import com.priroren.stock.data.entity.JsonResultTechIndexData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
class TechDateFlow(
        private val upstream: Flow<JsonResultTechIndexData?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(object : FlowCollector<JsonResultTechIndexData?> {
            override suspend fun emit(value: JsonResultTechIndexData?) {
                collector.emit(value?.data?.tech?.date)
            }
        })
    }
}
